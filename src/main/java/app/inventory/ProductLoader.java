/*
 * Background task that looks up one product with the code it was built with and returns it as a
 * ProductModel, or null.
 */
package app.inventory;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.entities.ProductEntity;

import java.util.concurrent.Callable;

public final class ProductLoader implements Callable {
    public final String productCode;

    @Override
    public Object call() {
        // A null code skips the lookup; no match, or an exception recorded to Crashlytics, also
        // yields null.
        if (this.productCode != null) {
            try {
                ProductEntity productById = SalesDataAccess.INSTANCE.findProductById(this.productCode);
                return productById != null ? (Object)EntityModelMapper.toProductModel(productById) : null;
            } catch (Exception th) {
                FirebaseCrashlytics.getInstance().recordException(th);
            }
        }
        return null;
    }

    public ProductLoader(StockInFragment stockInFragment, String str) {
        this.productCode = str;
    }
}
