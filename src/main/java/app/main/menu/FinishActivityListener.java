/*
 * Single-argument dialog callback that finishes the held MainActivity, whichever dialog triggers
 * it.
 */
package app.main.menu;

import android.content.DialogInterface;

import com.draredor.mybase.screen.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public FinishActivityListener(MainActivity activity) {
        // Arity one matches the lone DialogInterface argument of Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        activity.finish();
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
