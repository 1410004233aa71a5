/*
 * Confirm action for deleting the product open in the product edit screen. It removes the screen's
 * current image file from disk and deletes the product row by its id. It then posts a ProductEvent
 * on the default EventBus and leaves the edit screen. The dialog button argument is unboxed and
 * ignored.
 */
package app.product.ui;

import android.content.DialogInterface;

import app.data.SalesDataAccess;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.event.ProductEvent;
import com.draredor.mybase.common.models.model.ProductModel;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class DeleteProductAction extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public final ProductEditFragment productFragment;

    public DeleteProductAction(ProductEditFragment productFragment) {
        super(2);
        this.productFragment = productFragment;
    }

    @Override
    public kotlin.Unit invoke(DialogInterface o, Integer o1) {
        DialogInterface dialog = (DialogInterface) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ProductModel product = this.productFragment.product;
        // With no product loaded, the click does nothing and the screen stays open.
        if (product != null) {
            String productId = product.getProductId();
            String filePath = this.productFragment.currentImagePath;
            try {
                // The image file is removed before the database row. A null path, or a file that
                // no longer exists, is skipped.
                if (filePath != null) {
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    File f = new File(filePath);
                    if (f.exists()) f.delete();
                }
                SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                // Deletion holds the lock on the shared SalesDataAccess instance, so it runs one
                // at a time with any other code that synchronizes on the same object; a null
                // product id deletes nothing.
                synchronized (salesDataAccess) {
                    if (productId != null) {
                        salesDataAccess.getProductDao().deleteByKey(productId);
                    }
                }
            } catch (Exception e) {
                // Any failure while deleting the file or the row is reported to Crashlytics and
                // ends the action early: no event is posted and the screen stays open. A file
                // already removed before the failure stays removed.
                FirebaseCrashlytics.getInstance().recordException(e);
                return Unit.INSTANCE;
            }

            // The event carries code 7, the position held by the edit screen, and the deleted
            // product model.
            EventBus.getDefault().post(new ProductEvent(7, this.productFragment.productPosition, product));
            this.productFragment.onBack();
        }
        return Unit.INSTANCE;
    }
}
