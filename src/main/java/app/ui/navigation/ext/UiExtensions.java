/*
 * Converts dp to pixels by the system display density, rounded to nearest: 10 dp at density 1.5
 * gives 15.
 */
package app.ui.navigation.ext;

import android.content.res.Resources;

public final class UiExtensions {
    private UiExtensions() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
