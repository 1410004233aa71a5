/*
 * ZXing scanner view whose one change from the library is its viewfinder: it supplies the scanner
 * activity's FramingScannerView in place of the default overlay.
 */
package app.barcode.ui;

import android.content.Context;

import com.draredor.mybase.screen.barcode.BarcodeScannerActivity;

import kotlin.jvm.internal.Intrinsics;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class BarcodeScannerContextFactory extends ZXingScannerView {
    public final BarcodeScannerActivity activity;

    public BarcodeScannerContextFactory(BarcodeScannerActivity barcodeScannerActivity, Context context) {
        super(context);
        this.activity = barcodeScannerActivity;
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new BarcodeScannerActivity.FramingScannerView(this.activity, context);
    }
}
