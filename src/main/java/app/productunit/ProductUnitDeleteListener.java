/*
 * Confirmation callback that deletes the product unit held by a ProductUnitEditFragment. When the
 * fragment holds a unit, it deletes the unit by id through the product unit DAO. It then posts a
 * ProductUnitEvent with code 7, the fragment's position and the model on the default EventBus, and
 * navigates back. If the delete throws, the exception goes to Crashlytics and neither the event
 * nor the navigation happens.
 */
package app.productunit;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.event.ProductUnitEvent;
import com.draredor.mybase.common.models.model.ProductUnitModel;

import org.greenrobot.eventbus.EventBus;

import app.data.SalesDataAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductUnitDeleteListener extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public final ProductUnitEditFragment owner;

    @Override
    public kotlin.Unit invoke(DialogInterface dialog, Integer which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        Number number = (Number) which;
        number.intValue();
        Intrinsics.checkParameterIsNotNull(dialogInterface, "<anonymous parameter 0>");
        ProductUnitEditFragment productUnitEditFragment = this.owner;
        ProductUnitModel productUnitModel = productUnitEditFragment.productUnit;
        if (productUnitModel != null) {
            String unitId = productUnitModel.getProductUnitId();
            try {
                SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
                // Locks on the shared SalesDataAccess instance so the delete cannot overlap with
                // other code that synchronizes on it.
                synchronized (dataAccess) {
                    // A null id skips the delete, yet the event is still posted and the fragment
                    // still closes.
                    if (unitId != null) {
                        dataAccess.getProductUnitDao().deleteByKey(unitId);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return Unit.INSTANCE;
            }
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new ProductUnitEvent(7, productUnitEditFragment.position, productUnitModel));
            productUnitEditFragment.onBack();
        }
        return Unit.INSTANCE;
    }

    public ProductUnitDeleteListener(ProductUnitEditFragment productUnitEditFragment) {
        super(2);
        this.owner = productUnitEditFragment;
    }
}
