/*
 * Reacts to a pick in the category spinner. It stores the chosen category on the fragment and
 * starts an asynchronous product reload through CategoryProductsCallable and ProductListConsumer.
 * It then reloads the summary, unless the fragment's ignoreCategorySelection flag asks to skip
 * this one call.
 */
package app.inventory;

import android.view.View;
import android.widget.AdapterView;

import app.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import com.draredor.mybase.common.models.model.ProductCategoryModel;

import java.util.ArrayList;

/**
 * Handles category selection: updates selectedCategory, loads products list,
 * then reloads summary unless ignoring initial call.
 */
public final class CategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final ArrayList<ProductCategoryModel> categories;
    public final SummaryInventoryFragment owner;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SummaryInventoryFragment owner = this.owner;
        ProductCategoryModel category;
        // Position 0 is the hint and becomes null, meaning all products. With [hint, A, B],
        // position 2 gives B.
        if (position > 0 && position <= this.categories.size() - 1 && !this.categories.isEmpty()) {
            category = this.categories.get(position);
        } else {
            category = null;
        }
        owner.selectedCategory = category;

        SummaryInventoryFragment fragment = this.owner;
        ProductCategoryModel selected = fragment.selectedCategory;
        if (fragment.getContext() != null) {
            CompositeDisposable disposables = fragment.compositeDisposable;
            CategoryProductsCallable callable = new CategoryProductsCallable<>(fragment, selected);
            Observable observable = Observable.fromCallable(callable);
            // A failed or null product load goes to ErrorIgnoreConsumer, so the product spinner
            // keeps its previous adapter.
            disposables.add(RxSchedulers.applySchedulers(observable).subscribe(new ProductListConsumer<>(fragment, selected), ErrorIgnoreConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }

        SummaryInventoryFragment target = this.owner;
        // The flag is raised by loadCategories, so the first callback after a rebind keeps
        // selectedProduct for ProductListConsumer to reselect and skips loadSummary. Otherwise the
        // product filter is cleared before the reload.
        if (target.ignoreCategorySelection) {
            target.ignoreCategorySelection = false;
        } else {
            target.selectedProduct = null;
            target.loadSummary();
        }
    }

    public CategorySelectListener(ArrayList<ProductCategoryModel> categories, SummaryInventoryFragment owner) {
        super();
        this.categories = categories;
        this.owner = owner;
    }
}
