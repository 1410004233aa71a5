/*
 * Manages screen changes inside one container view of an activity through its support fragment
 * manager: adding a fragment on top of the back stack, replacing the whole stack with one
 * fragment, popping to the root or popping one step. Each stack change first checks
 * isActivityActive and does nothing when the activity is gone, finishing or has its isStateSaved
 * flag set. Fragments are tagged, and back-stack entries named, by their class's simple name.
 * Static helpers toggle view visibility, set a top margin, show or hide the soft keyboard, write a
 * preference and pass an Observable through RxJava's assembly hook.
 */
package app.ui.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import app.data.ext.common.CommonExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.base.activity.BaseActivity;

public final class FragmentNavigator implements FragmentHost {

    public BaseActivity activity;
    public FragmentManager fragmentManager;
    public int containerId;

    /**
     * The manager is read once here, so later calls keep using the manager the activity had at
     * construction.
     */
    public FragmentNavigator(BaseActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public void addFragment(Fragment fragment, boolean withAnimation, int animType) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // When the activity is not active, the call returns without showing the fragment.
        if (isActivityActive()) {
            FragmentTransaction transaction = null;
            FragmentManager manager = this.fragmentManager;
            if (manager != null) {
                transaction = manager.beginTransaction();
            }
            // animType 1 slides vertically, 2 uses the fragment enter, exit and pop set, and 3
            // fades with no pop animation; any other value, or withAnimation false, adds with no
            // custom animation.
            if (withAnimation) {
                if (animType == 1) {
                    if (transaction != null) {
                        transaction.setCustomAnimations(com.pos.mosa.R.anim.slide_in_up, com.pos.mosa.R.anim.slide_in_down, com.pos.mosa.R.anim.slide_out_down, com.pos.mosa.R.anim.slide_out_up);
                    }
                } else if (animType == 2) {
                    if (transaction != null) {
                        transaction.setCustomAnimations(com.pos.mosa.R.anim.fragment_enter, com.pos.mosa.R.anim.fragment_exit, com.pos.mosa.R.anim.fragment_pop_enter, com.pos.mosa.R.anim.fragment_pop_exit);
                    }
                } else if (animType == 3 && transaction != null) {
                    transaction.setCustomAnimations(com.pos.mosa.R.anim.fade_in, com.pos.mosa.R.anim.fade_out, 0, 0);
                }
            }
            if (transaction != null) {
                // The tag is the class's simple name, so two instances of the same class share a
                // tag.
                transaction.add(this.containerId, fragment, fragment.getClass().getSimpleName());
            }
            if (transaction != null) {
                String simpleName = fragment.getClass().getSimpleName();
                // Each add becomes a back-stack entry, which popBackStackIfPossible and popToRoot
                // later undo.
                transaction.addToBackStack(simpleName);
            }
            if (transaction != null) {
                transaction.commit();
            }
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fm = fragmentManager;
        // Returns the fragment now in the container, or null when there is none or no manager.
        return fm != null ? fm.findFragmentById(containerId) : null;
    }

    public final boolean isActivityActive() {
        BaseActivity act = activity;
        return (act != null) && (act != null && !act.isStateSaved && !act.isFinishing());
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean withAnimation, int animType) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (!isActivityActive()) {
            return;
        }
        FragmentManager fm = fragmentManager;
        FragmentTransaction transaction = null;
        if (fm != null) {
            FragmentTransaction newTransaction = fm.beginTransaction();
            transaction = newTransaction != null ? newTransaction : null;
        }
        if (transaction != null) {
            // A zero container id throws here, before the back stack is touched or anything is
            // committed.
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        }
        FragmentManager fm2 = fragmentManager;
        // With entries present, an inclusive pop to the first entry is queued before the replace
        // is committed, so the stack empties first; e.g. with A and B added, replacing with C
        // leaves only C, and the replace itself is not put on the back stack.
        if (!((fm2 != null && fm2.getBackStackEntryCount() <= 0) != false)) {
            FragmentManager fm3 = fragmentManager;
            FragmentManager.BackStackEntry m = fm3 != null ? fm3.getBackStackEntryAt(0) : null;
            if (m != null && fragmentManager != null) {
                fragmentManager.popBackStack(m.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    @Override
    public void popToRoot() {
        if (isActivityActive()) {
            FragmentManager fm = fragmentManager;
            // The inclusive pop to the first entry undoes every back-stacked add, leaving the
            // container as it was before the first addFragment.
            if (!((fm != null && fm.getBackStackEntryCount() <= 0) != false)) {
                FragmentManager fm2 = fragmentManager;
                FragmentManager.BackStackEntry m = fm2 != null ? fm2.getBackStackEntryAt(0) : null;
                if (m != null && fragmentManager != null) {
                    fragmentManager.popBackStack(m.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    @Override
    public boolean popBackStackIfPossible() {
        if (isActivityActive()) {
            FragmentManager fm = fragmentManager;
            // Returns true when at least one entry exists and a pop is queued; false means nothing
            // was popped.
            if (!((fm != null && fm.getBackStackEntryCount() == 0) != false)) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                return true;
            }
        }
        return false;
    }

    /** Adds a screen with the side-slide animation. */
    public void addFragment(Fragment fragment, boolean withAnimation) {
        // Uses animType 2, the fragment enter, exit and pop animations.
        addFragment(fragment, withAnimation, 2);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        hideView(view);
    }

    public static void show(View view) {
        showView(view);
    }

    public static void setTopMargin(View view, int topMargin) {
        // The cast throws ClassCastException when the view's layout params do not carry margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput toggles, so a keyboard already shown is hidden by this call.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the context is an Activity with a focused view, whose
        // window token is needed; otherwise it does nothing.
        if (imm != null && context instanceof android.app.Activity && ((android.app.Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((android.app.Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Writes one value to the preferences (the same writer as CommonExtensions.putPreference). */
    public static void putPreference(SharedPreferences prefs, String key, Object value) {
        CommonExtensions.putPreference(prefs, key, value);
    }

    public static <T> Observable<T> wrapSource(Observable<T> source) {
        // onAssembly returns the source unchanged unless a global assembly hook is set in
        // RxJavaPlugins.
        return RxJavaPlugins.onAssembly(source);
    }
}
