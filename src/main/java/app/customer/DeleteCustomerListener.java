/*
 * Dialog button handler that deletes the customer open in CustomerEditFragment. It removes the
 * stored image file when imagePath is set, then deletes the customer row by id through
 * SalesDataAccess. After that it posts a CustomerEvent carrying the fragment's customerPosition
 * and the model, and closes the fragment. When the fragment holds no customerModel, it does
 * nothing.
 */
package app.customer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import app.data.SalesDataAccess;


import com.draredor.mybase.common.models.event.CustomerEvent;
import com.draredor.mybase.common.models.model.CustomerModel;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DeleteCustomerListener extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {

    public final CustomerEditFragment fragment;

    public DeleteCustomerListener(CustomerEditFragment customerEditFragment) {
        super(2);
        this.fragment = customerEditFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public kotlin.Unit invoke(DialogInterface dialogArg, Integer whichArg) {
        DialogInterface dialogInterface = (DialogInterface)dialogArg;
        ((Number)whichArg).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        CustomerEditFragment customerEditFragment = this.fragment;
        CustomerModel customerModel = customerEditFragment.customerModel;
        if (customerModel != null) {
            String customerId = customerModel.getCustomerId();
            String str = customerEditFragment.imagePath;
            try {
                // The image goes before the database row, so if the row delete throws, the file is
                // already gone. The result of delete is not checked.
                if (str != null) {
                    Intrinsics.checkNotNullParameter(str, "filePath");
                    File file = new File(str);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
                // Locks the shared SalesDataAccess instance so the delete cannot interleave with
                // other code that synchronizes on it.
                synchronized (dataAccess) {
                    // A null id deletes no row, yet the event is still posted and the fragment
                    // still closes.
                    if (customerId != null) {
                        dataAccess.getCustomerDao().deleteByKey(customerId);
                    }
                }
            } catch (Exception e) {
                // Reported to Crashlytics as a non-fatal exception.
                FirebaseCrashlytics.getInstance().recordException(e);
                // On any exception no event is posted and the fragment stays open.
                return Unit.INSTANCE;
            }
            // Posted only after the file and row steps finished without throwing. Subscribers
            // receive the position and the removed model.
            EventBus.getDefault().post(new CustomerEvent(7, customerEditFragment.customerPosition, customerModel));
            customerEditFragment.onBack();
        }
        return Unit.INSTANCE;
    }

}
