/*
 * Loads the product list for one category, or every product when the category is null, as the
 * source of an Observable.fromCallable stream. call() uses SalesDataAccess.getProductsByCategory
 * with the category id, or getAllProducts, and maps the entities to ProductModel through
 * EntityModelMapper. Failures are recorded to Crashlytics and leave the result null. RxJava 2
 * fromCallable turns a null return into an error signal rather than an item.
 */
package app.inventory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import java.util.List;
import java.util.concurrent.Callable;

/** Callable that fetches products by category or all when category == null. */
public final class CategoryProductsCallable<V> implements Callable {
    /**
     * Captured at construction. Null stands for the hint entry at spinner position 0, as mapped by
     * CategorySelectListener.
     */
    public final ProductCategoryModel category;

    @Override
    public Object call() {
        ProductCategoryModel category = this.category;
        List<ProductModel> list = null;
        if (category == null) {
            try {
                List<ProductEntity> entities = SalesDataAccess.INSTANCE.getAllProducts();
                if (entities != null) {
                    list = EntityModelMapper.toProductModels(entities);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            String categoryId = category.getProductCategoryId();
            try {
                List entities = SalesDataAccess.INSTANCE.getProductsByCategory(categoryId);
                if (entities != null) {
                    list = EntityModelMapper.toProductModels(entities);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return list;
    }

    public CategoryProductsCallable(SummaryInventoryFragment owner, ProductCategoryModel category) {
        super();
        this.category = category;
    }
}
