/*
 * Each call to a makes a new SingleLiveEvent; BaseViewModel passes this factory to lazy for its
 * events.
 */
package app.viewmodel;

import app.billing.SingleLiveEvent;

import p.n.b.h_2;

public final class EventsFactory extends h_2 implements p.n.a.a {
    public static final EventsFactory INSTANCE = new EventsFactory();

    public EventsFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new SingleLiveEvent<Object>();
    }
}
