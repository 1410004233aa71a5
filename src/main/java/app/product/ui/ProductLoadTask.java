/*
 * Background loader for the product picker dialog. It reads every product when no category was
 * chosen, or otherwise the products of the chosen category's id, and maps the entities to
 * ProductModel objects. Exceptions from the queries are caught inside call, which then returns
 * null.
 */
package app.product.ui;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;
import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ProductLoadTask<V> implements Callable {
    public final ProductCategoryModel category;
    public final int page;

    public ProductLoadTask(ProductPickerDialog fragment, ProductCategoryModel category, int page) {
        this.category = category;
        this.page = page;
    }

    @Override
    public Object call() {
        ProductCategoryModel category = this.category;
        List<ProductModel> list = null;
        // A null category selects the unfiltered query.
        if (category == null) {
            try {
                List<ProductEntity> entities = SalesDataAccess.INSTANCE.getAllProducts();
                if (entities != null) {
                    list = EntityModelMapper.toProductModels(entities);
                }
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = GeneratedOutlineSupport.H(e, "throwable").g.a(FirebaseCrashlytics.class);
                // If the component lookup gives null, requireNonNull throws from inside the catch,
                // and that exception does leave call.
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                b.g.d.h.e.k.u controller = crashlytics.a.g;
                // The thread is read inside the catch, so it is the thread that ran call and hit
                // the failure.
                Thread thread = Thread.currentThread();
                Date date = GeneratedOutlineSupport.w(controller);
                GeneratedOutlineSupport.z(controller.m, new b.g.d.h.e.k.n_2(controller, date, e, thread));
            }
        } else {
            String categoryId = category.getProductCategoryId();
            try {
                List entities = SalesDataAccess.INSTANCE.getProductsByCategory(categoryId);
                if (entities != null) {
                    list = EntityModelMapper.toProductModels(entities);
                }
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = GeneratedOutlineSupport.H(e, "throwable").g.a(FirebaseCrashlytics.class);
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                b.g.d.h.e.k.u controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                Date date = GeneratedOutlineSupport.w(controller);
                GeneratedOutlineSupport.z(controller.m, new b.g.d.h.e.k.n_2(controller, date, e, thread));
            }
        }
        // Null means the query failed or returned null; the caller gets null, not an empty list.
        return list;
    }
}
