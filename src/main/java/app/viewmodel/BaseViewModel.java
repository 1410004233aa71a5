package app.viewmodel;

import android.app.Application;

import app.ui.navigation.FragmentHost;

import p.b_2;
import p.n.b.g;

/**
 * Base view model that lazily creates a [store] and an [events] live event for its subclasses.
 */
public abstract class BaseViewModel extends j.q.a {

    /**
     * Each view model gets its own store and events objects, because both factories create a new
     * object on every call.
     */
    public final b_2 store = FragmentHost.FragmentNavigator.lazy(StoreFactory.INSTANCE);

    public final b_2 events = FragmentHost.FragmentNavigator.lazy(EventsFactory.INSTANCE);

    public BaseViewModel(Application application) {
        super(application);
        g.d(application, "application");
    }

}
