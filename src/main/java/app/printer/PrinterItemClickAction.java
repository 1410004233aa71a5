package app.printer;

import android.os.Bundle;

import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavigationUtils;

import com.draredor.mybase.common.models.model.PrinterModel;

import j.n.b.m_2;

import p.n.a.p_2;

public final class PrinterItemClickAction extends p.n.b.h_2 implements p_2<PrinterModel, Integer, p.i_2> {
    public final PrinterListFragment fragment;

    public PrinterItemClickAction(PrinterListFragment printerListFragment) {
        super(2);
        this.fragment = printerListFragment;
    }

    @Override
    public p.i_2 d(PrinterModel printerModel, Integer num) {
        invoke(printerModel, num.intValue());
        return p.i_2.a;
    }

    public final void invoke(PrinterModel printerModel, int i) {
        p.n.b.g.d(printerModel, "item");
        FragmentNavigator fragmentNavigator = this.fragment.navigator;
        if (fragmentNavigator != null) {
            m_2 printerEditFragment = new PrinterEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("printerModel", printerModel);
            bundle.putInt("position", i);
            printerEditFragment.z0(bundle);
            NavigationUtils.Actions.addFragment(fragmentNavigator, printerEditFragment, true, 0, 4, null);
        }
    }
}
