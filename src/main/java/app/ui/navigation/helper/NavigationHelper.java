package app.ui.navigation.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavigationUtils;

/** Navigation helpers under the name the product list calls them by. */
public final class NavigationHelper {

    /** Hides the keyboard before another screen opens. */
    public static void beforeNavigate(Context context) {
        FragmentNavigator.hideKeyboard(context);
    }

    public static void addFragment(FragmentHost host, Fragment fragment, boolean withAnimation, int animType, int mask, Object marker) {
        NavigationUtils.Actions.addFragment(host, fragment, withAnimation, animType, mask, marker);
    }
}
