package app.barcode.ui;

import android.content.Context;

import com.draredor.mybase.screen.barcode.BarcodeScannerActivity;

import p.n.b.g;

import q.a.a.a.f;
import q.a.a.b.a;

public final class BarcodeScannerContextFactory extends a {
    public final BarcodeScannerActivity activity;

    public BarcodeScannerContextFactory(BarcodeScannerActivity barcodeScannerActivity, Context context) {
        this.activity = barcodeScannerActivity;
        super(context);
    }

    @Override
    public f a(Context context) {
        g.d(context, "context");
        return new BarcodeScannerActivity.FramingScannerView(this.activity, context);
    }
}
