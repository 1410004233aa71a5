/*
 * Dialog button callback that opens the app's own Google Play listing. It builds the details URL
 * from the held MainActivity's package name and starts a VIEW intent with it.
 */
package app.main.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draredor.mybase.screen.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenPlayStoreListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public OpenPlayStoreListener(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        // The button index is ignored, and whichever installed app handles the URL receives the
        // intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    public final MainActivity activity;
}
