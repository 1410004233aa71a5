/*
 * Holds a SearchFragment and, when YoYo invokes call, asks the fragment's search input for focus.
 */
package app.ui.actionbar;

import android.animation.Animator;
import android.widget.EditText;

import com.daimajia.androidanimations.library.YoYo;

import app.search.SearchFragment;

// Focuses the search input once the animation has finished.
public final class FocusOnAnimationEnd implements YoYo.AnimatorCallback {
    public final SearchFragment fragment;

    public FocusOnAnimationEnd(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void call(Animator it) {
        // The field is read when call runs, not at construction, so an input set up after this
        // callback still gets focus; if it is null, nothing happens.
        EditText searchInput = this.fragment.searchInput;
        if (searchInput != null) {
            searchInput.requestFocus();
        }
    }
}
