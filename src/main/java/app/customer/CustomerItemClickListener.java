package app.customer;

import android.content.Context;
import android.os.Bundle;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.SelectCustomerEvent;
import com.draredor.mybase.common.models.model.CustomerModel;

import j.n.b.m_2;

import p.i_2;
import p.n.a.p_2;
import p.n.b.g;

import t.a.a.c;

public final class CustomerItemClickListener extends p.n.b.h_2 implements p_2 {

    public final CustomerSelectFragment fragment;
    public final Context context;

    public CustomerItemClickListener(CustomerSelectFragment customerSelectFragment, Context context) {
        super(2);
        this.fragment = customerSelectFragment;
        this.context = context;
    }

    @Override // p.n.a.p_2
    public Object d(Object itemArg, Object positionArg) {
        CustomerModel item = (CustomerModel)itemArg;
        int position = ((Number)positionArg).intValue();
        g.d(item, "item");
        if (this.fragment.isSelectMode) {
            c.b().f(new SelectCustomerEvent(position, item));
            this.fragment.onBack();
        } else {
            FragmentNavigator.Companion.hideKeyboard(this.context);
            FragmentHost host = this.fragment.fragmentHost;
            if (host != null) {
                CustomerEditFragment.Companion companion = CustomerEditFragment.Companion;
                m_2 editFragment = new CustomerEditFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("customerModel", item);
                bundle.putInt("customerPosition", position);
                editFragment.z0(bundle);
                FragmentNavigator.Companion.openFragment(host, editFragment, false, 0, 4, null);
            }
        }
        return i_2.a;
    }
}
