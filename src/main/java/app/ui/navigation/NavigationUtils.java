package app.ui.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The navigation helpers under the name the printer and report screens call them by. */
public final class NavigationUtils {

    public static final class Actions {

        public static void showKeyboard(Context context) {
            FragmentNavigator.showKeyboard(context);
        }

        /** The default-argument form: bit 4 of mask leaves animType at its default, the side slide. */
        public static void addFragment(FragmentHost host, Fragment fragment, boolean withAnimation, int animType, int mask, Object marker) {
            host.addFragment(fragment, withAnimation, (mask & 4) != 0 ? 2 : animType);
        }
    }
}
