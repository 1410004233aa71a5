package app.ui.navigation;

import androidx.fragment.app.Fragment;

/** Shows screens in the activity's content container and walks back through them. */
public interface FragmentHost {
    /** Adds a screen on top; animType 1 slides up, 2 slides in from the side, 3 fades. */
    void addFragment(Fragment fragment, boolean withAnimation, int animType);

    void replaceFragment(Fragment fragment, boolean withAnimation, int animType);

    Fragment getCurrentFragment();

    void popToRoot();

    boolean popBackStackIfPossible();
}
