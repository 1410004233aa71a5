/*
 * Positive-button handler for the delete-category dialog on the edit screen. It first asks
 * SalesDataAccess whether the category is in use, and if so it shows an error message and deletes
 * nothing. Otherwise it deletes the row by key while holding the SalesDataAccess lock, posts a
 * ProductCategoryEvent carrying the fragment's row position, and leaves the edit screen.
 */
package app.category;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.SalesDataAccess;
import app.ui.dateperiod.BaseFragment;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.event.ProductCategoryEvent;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCategoryAction extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public final ProductCategoryEditFragment fragment;

    public DeleteCategoryAction(ProductCategoryEditFragment productCategoryEditFragment) {
        super(2);
        this.fragment = productCategoryEditFragment;
    }

    @Override
    public kotlin.Unit invoke(DialogInterface o, Integer o1) {
        DialogInterface dialogInterface = (DialogInterface) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        ProductCategoryEditFragment editFragment = this.fragment;
        ProductCategoryModel productCategoryModel = editFragment.productCategory;
        // With no category loaded, the dialog click has no effect.
        if (productCategoryModel != null) {
            String productCategoryId = productCategoryModel.getProductCategoryId();
            Boolean bool;
            if (productCategoryId != null) {
                try {
                    bool = SalesDataAccess.INSTANCE.isCategoryInUse(productCategoryId);
                } catch (Exception unused) {
                    // A failed in-use lookup counts as in use, so a lookup error shows the error
                    // message and nothing is deleted.
                    bool = Boolean.TRUE;
                }
            } else {
                // A null id skips the lookup, and since null is not TRUE, the flow falls through
                // to the delete branch.
                bool = null;
            }
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                String message = editFragment.getString(R.string.error_delete_product_category);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_delete_product_category)");
                editFragment.showMessage(message);
            } else {
                String productCategoryId2 = productCategoryModel.getProductCategoryId();
                try {
                    SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                    synchronized (salesDataAccess) {
                        // A null id deletes nothing here, yet the event below is still posted and
                        // the screen still closes.
                        if (productCategoryId2 != null) {
                            salesDataAccess.getProductCategoryDao().deleteByKey(productCategoryId2);
                        }
                    }
                } catch (Exception exc) {
                    // Report the failure to Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(exc);
                    // On a failed delete the method returns early: no event is posted and the edit
                    // screen stays open.
                    return kotlin.Unit.INSTANCE;
                }
                EventBus.getDefault().post(new ProductCategoryEvent(7, editFragment.position, productCategoryModel));
                editFragment.onBack();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
