/*
 * Row-click handler of the printer list. It opens a PrinterEditFragment for the tapped printer and
 * passes the model under "printerModel" and its row index under "position" in the fragment
 * arguments.
 */
package app.printer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavigationUtils;

import com.draredor.mybase.common.models.model.PrinterModel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class PrinterItemClickAction extends Lambda<kotlin.Unit> implements Function2<PrinterModel, Integer, kotlin.Unit> {
    public final PrinterListFragment fragment;

    public PrinterItemClickAction(PrinterListFragment printerListFragment) {
        super(2);
        this.fragment = printerListFragment;
    }

    @Override
    public kotlin.Unit invoke(PrinterModel printerModel, Integer num) {
        invoke(printerModel, num.intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(PrinterModel printerModel, int i) {
        Intrinsics.checkNotNullParameter(printerModel, "item");
        FragmentNavigator fragmentNavigator = this.fragment.getNavigator();
        // If the list fragment has no navigator, the click is dropped without opening anything.
        if (fragmentNavigator != null) {
            Fragment printerEditFragment = new PrinterEditFragment();
            Bundle bundle = new Bundle();
            // The model travels in the Bundle as a Parcelable, so the edit screen receives it
            // through arguments, which survive the fragment being recreated.
            bundle.putParcelable("printerModel", printerModel);
            bundle.putInt("position", i);
            printerEditFragment.setArguments(bundle);
            NavigationUtils.Actions.addFragment(fragmentNavigator, printerEditFragment, true, 0, 4, null);
        }
    }
}
