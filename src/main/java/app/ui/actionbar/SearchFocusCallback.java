/*
 * Holds a MainToolbarHolder and, when YoYo invokes call, asks its search bar for focus.
 */
package app.ui.actionbar;

import android.animation.Animator;
import android.widget.EditText;

import com.daimajia.androidanimations.library.YoYo;

// Focuses the search bar once the animation has finished.
public final class SearchFocusCallback implements YoYo.AnimatorCallback {
    public final MainToolbarHolder holder;

    public SearchFocusCallback(MainToolbarHolder toolbarHolder) {
        this.holder = toolbarHolder;
    }

    @Override
    public final void call(Animator it) {
        // The search bar is read when call runs, not at construction; if it is null, nothing
        // happens.
        EditText searchBar = this.holder.searchBar;
        if (searchBar != null) {
            searchBar.requestFocus();
        }
    }
}
