/*
 * Show listener for a Material bottom sheet dialog. It expands the sheet fully as soon as it
 * appears, instead of leaving it at its collapsed peek height.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pos.mosa.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the container id used by Material's BottomSheetDialog. If that
        // container is absent, the sheet keeps its default state.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(bottomSheet)");
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
