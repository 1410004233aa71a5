/*
 * Handles a tap on a customer row in CustomerSelectFragment. In select mode it posts a
 * SelectCustomerEvent with the position and item on the default EventBus, then goes back. In other
 * cases it hides the keyboard and opens a CustomerEditFragment whose arguments hold the customer
 * and its position.
 */
package app.customer;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.SelectCustomerEvent;
import com.draredor.mybase.common.models.model.CustomerModel;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class CustomerItemClickListener extends Lambda<kotlin.Unit> implements Function2<CustomerModel, Integer, kotlin.Unit> {

    public final CustomerSelectFragment fragment;
    public final Context context;

    public CustomerItemClickListener(CustomerSelectFragment customerSelectFragment, Context context) {
        super(2);
        this.fragment = customerSelectFragment;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public kotlin.Unit invoke(CustomerModel itemArg, Integer positionArg) {
        CustomerModel item = (CustomerModel)itemArg;
        int position = ((Number)positionArg).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        // isSelectMode is read on every click, so changing it on the fragment affects later taps.
        if (this.fragment.isSelectMode) {
            EventBus.getDefault().post(new SelectCustomerEvent(position, item));
            this.fragment.onBack();
        } else {
            FragmentNavigator.hideKeyboard(this.context);
            FragmentHost host = this.fragment.getFragmentHost();
            // When the fragment has no host, nothing opens, but the keyboard has already been
            // hidden.
            if (host != null) {
                Fragment editFragment = new CustomerEditFragment();
                Bundle bundle = new Bundle();
                // The argument keys are plain strings, so whatever reads these arguments has to
                // use the same two keys.
                bundle.putParcelable("customerModel", item);
                bundle.putInt("customerPosition", position);
                editFragment.setArguments(bundle);
                host.addFragment(editFragment, false, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
