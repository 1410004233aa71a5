/*
 * Loads product models in the background for one category, or for every product when no category
 * is given, and returns null instead of throwing. A call reads entities from the sales data layer,
 * converts them to models through EntityModelMapper, and reports any exception to Crashlytics.
 */
package app.inventory;

import androidx.fragment.app.Fragment;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryProductsLoader implements Callable {
    public final ProductCategoryModel category;

    @Override
    public Object call() {
        List<ProductModel> list = null;
        // A null category means no filter, so every product is read instead of the products of one
        // category.
        if (this.category == null) {
            try {
                List<ProductEntity> allProducts = SalesDataAccess.INSTANCE.getAllProducts();
                // A null list from the data layer stays null rather than becoming an empty list,
                // so callers must handle both.
                list = allProducts != null ? EntityModelMapper.toProductModels(allProducts) : null;
            } catch (Exception th) {
                // The failure is only recorded; the method still returns, with list left null.
                FirebaseCrashlytics.getInstance().recordException(th);
            }
            return list;
        }
        String productCategoryId = this.category.getProductCategoryId();
        try {
            List productsByCategory = SalesDataAccess.INSTANCE.getProductsByCategory(productCategoryId);
            list = productsByCategory != null ? EntityModelMapper.toProductModels(productsByCategory) : null;
        } catch (Exception th2) {
            FirebaseCrashlytics.getInstance().recordException(th2);
        }
        return list;
    }

    public CategoryProductsLoader(Fragment fragment, ProductCategoryModel productCategoryModel) {
        this.category = productCategoryModel;
    }
}
