/*
 * Handles a tap on a search result. It posts a SearchEvent carrying the chosen product on the
 * default EventBus, then pops the search fragment off the back stack when a navigator exists. The
 * generic invoke unboxes the position and returns Unit.
 */
package app.search;

import app.ui.dateperiod.BaseFragment;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.SearchEvent;
import com.draredor.mybase.common.models.model.ProductModel;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchItemClickHandler
extends Lambda
implements Function2 {
    public final SearchFragment fragment;

    public SearchItemClickHandler(SearchFragment searchFragment) {
        super(2);
        this.fragment = searchFragment;
    }

    public final void invoke(ProductModel productModel, int n) {
        Intrinsics.checkNotNullParameter((Object)productModel, (String)"productModel");
        BaseFragment baseFragment = this.fragment;
        // The event is posted before navigating back, so it is sent even when no navigator is
        // available.
        EventBus.getDefault().post(new SearchEvent(productModel));
        FragmentNavigator navigator = baseFragment.getNavigator();
        // With a null navigator, the search screen stays open after the event is sent.
        if (navigator != null) {
            navigator.popBackStackIfPossible();
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((ProductModel)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
