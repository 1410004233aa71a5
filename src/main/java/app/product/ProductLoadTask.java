/*
 * Background callable that loads products for the sale screen from SalesDataAccess and maps the
 * entities to ProductModel objects. A null category loads every product, and any other category
 * filters by its id. The constructor keeps the category and page number but not the fragment. Any
 * exception while loading or mapping is reported for crash analysis and the call returns null, as
 * it also does when the data access returns null, so consumers must accept a null list.
 */
package app.product;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import common.util.LayoutUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ProductLoadTask<V>
implements Callable<List<? extends ProductModel>> {
    public final ProductCategoryModel $category;
    public final int $page;

    public ProductLoadTask(SaleFragment saleFragment, ProductCategoryModel productCategoryModel, int n) {
        this.$category = productCategoryModel;
        this.$page = n;
    }

    @Override
    public List<? extends ProductModel> call() {
        ProductCategoryModel productCategoryModel = this.$category;
        // Stays null unless a query returns a non-null list that maps without error.
        List<ProductModel> list = null;
        // For example, a null category runs getAllProducts, while a category with id "X" runs
        // getProductsByCategory("X").
        if (productCategoryModel == null) {
            try {
                List<ProductEntity> list2 = SalesDataAccess.INSTANCE.getAllProducts();
                if (list2 != null) {
                    list = EntityModelMapper.toProductModels(list2);
                }
            }
            catch (Exception exception) {
                // report the failure to Crashlytics
                b.g.d.h.d crashlytics = LayoutUtils.firebaseApp(exception, "throwable").g.a(b.g.d.h.d.class);
                // If the component is missing, this throws NullPointerException, which escapes
                // call() instead of the null result.
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                u controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                Date date = LayoutUtils.currentDate(controller);
                LayoutUtils.submit(controller.m, new n_2(controller, date, exception, thread));
            }
        } else {
            // The id is read outside the try, so a failure in getProductCategoryId is not caught
            // or reported here.
            String string = productCategoryModel.getProductCategoryId();
            try {
                List<ProductEntity> list2 = SalesDataAccess.INSTANCE.getProductsByCategory(string);
                if (list2 != null) {
                    list = EntityModelMapper.toProductModels(list2);
                }
            }
            catch (Exception exception) {
                // report the failure to Crashlytics
                b.g.d.h.d crashlytics = LayoutUtils.firebaseApp(exception, "throwable").g.a(b.g.d.h.d.class);
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                u controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                Date date = LayoutUtils.currentDate(controller);
                LayoutUtils.submit(controller.m, new n_2(controller, date, exception, thread));
            }
        }
        // Null here can mean three things: no query result, a data-access null, or a caught
        // failure. The caller cannot tell them apart.
        return list;
    }
}
