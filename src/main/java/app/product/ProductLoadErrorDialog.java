/*
 * Runs as the callback given to the product-load error dialog. It records a fixed exception for
 * crash reporting, then finishes the host activity and removes its task. The typed invoke does the
 * work, and the generic invoke casts its argument to DialogInterface and returns Unit. It reaches
 * the fragment through the ProductLoadErrorHandler that created it.
 */
package app.product;

import android.content.DialogInterface;

import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

import common.util.LayoutUtils;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductLoadErrorDialog
extends Lambda
implements Function1 {
    public final ProductLoadErrorHandler this$0;

    public ProductLoadErrorDialog(ProductLoadErrorHandler productLoadErrorHandler) {
        super(1);
        this.this$0 = productLoadErrorHandler;
    }

    public final void invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter((Object)dialogInterface, (String)"it");
        // The original load failure is not passed to this callback, so a new exception with a
        // fixed message is built. The report therefore carries this message and the current
        // thread's stack.
        Exception exception = new Exception("Error load product in SaleFragment");
        Intrinsics.checkNotNullParameter(exception, "throwable");
        // report the failure to Crashlytics
        b.g.d.c firebaseApp = b.g.d.c.b();
        firebaseApp.a();
        b.g.d.h.d crashlytics = firebaseApp.g.a(b.g.d.h.d.class);
        // Objects.requireNonNull throws NullPointerException with this message if the component
        // lookup returns null, and in that case the activity is not finished.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        u controller = crashlytics.a.g;
        Thread thread = Thread.currentThread();
        Date date = LayoutUtils.currentDate(controller);
        LayoutUtils.submit(controller.m, new n_2(controller, date, exception, thread));
        // finishAndRemoveTask closes the activity and removes it from the recent tasks, so the
        // user has to launch the app again.
        this.this$0.this$0.requireActivity().finishAndRemoveTask();
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((DialogInterface)object);
        return Unit.INSTANCE;
    }
}
