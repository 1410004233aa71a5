package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout on Google Material Design that detects when the AppBarLayout has collapsed,
 * expanded, or is an intermediate state.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * 1 means expanded (offset 0), 2 means collapsed (offset magnitude reaches the total scroll
     * range) and 3 means intermediate.
     */
    public int currentState;

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset);

    /**
     * Setup the state of the AppBarLayout. Initial state is "3"
     */
    public AppBarStateListener() {
        // Starting at intermediate means the first expanded or collapsed offset reports a change,
        // while a first intermediate offset does not.
        this.currentState = 3;
    }

    /**
     * onStateChanged fires only on transitions. Repeated offsets within the same state are silent.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        int newState;
        if (verticalOffset == 0) {
            newState = 1;
            if (this.currentState != 1) {
                this.onStateChanged(appBarLayout, newState, verticalOffset);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = 2;
            if (this.currentState != 2) {
                this.onStateChanged(appBarLayout, newState, verticalOffset);
            }
        } else {
            newState = 3;
            if (this.currentState != 3) {
                this.onStateChanged(appBarLayout, newState, verticalOffset);
            }
        }

        this.currentState = newState;
    }


}
