/*
 * RxJava consumer for search results. When the list holds at least one product, it posts a
 * SearchEvent with the first product on the default EventBus and leaves the search screen through
 * the navigator. A null or empty list shows the not-found toast instead.
 */
package app.search;

import app.ui.dateperiod.BaseFragment;
import app.ui.navigation.FragmentNavigator;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.event.SearchEvent;
import com.draredor.mybase.common.models.model.ProductModel;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultConsumer<T>
implements Consumer<List<? extends ProductModel>> {
    public final SearchFragment fragment;

    public SearchResultConsumer(SearchFragment searchFragment, String string) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(List<? extends ProductModel> productModelList) {
        List<? extends ProductModel> list = productModelList;
        if ((list == null || list.isEmpty() ? 1 : 0) == 0) {
            BaseFragment baseFragment = this.fragment;
            // Only the first match is used. For example, a query matching five products selects
            // whichever one searchProducts returned first.
            ProductModel productModel = list.get(0);
            EventBus.getDefault().post(new SearchEvent(productModel));
            FragmentNavigator navigator = baseFragment.getNavigator();
            // Without a navigator, the event is still posted but the search screen stays open.
            if (navigator != null) {
                navigator.popBackStackIfPossible();
            }
        } else {
            SearchFragment searchFragment = this.fragment;
            String string = searchFragment.getString(R.string.not_found_data);
            Intrinsics.checkNotNullExpressionValue(string, (String)"getString(R.string.not_found_data)");
            searchFragment.showToast(string);
        }
    }
}
