/*
 * Each call to a returns a new n.a.g.a; BaseViewModel uses this factory to create its store
 * lazily.
 */
package app.viewmodel;

import p.n.b.h_2;

public final class StoreFactory extends h_2 implements p.n.a.a {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new n.a.g.a();
    }
}
