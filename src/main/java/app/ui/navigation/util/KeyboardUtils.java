package app.ui.navigation.util;

import android.content.Context;

import app.ui.navigation.FragmentNavigator;

/** Keyboard helper under the name SummaryInventoryFragment calls it by. */
public final class KeyboardUtils {

    public static void hideKeyboard(Context context) {
        FragmentNavigator.hideKeyboard(context);
    }
}
