package app.ui.dateperiod;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that ignores repeated clicks on the same view within one second.
 */
public abstract class BaseClickFragment extends BaseFragment
        implements View.OnClickListener {

    public long lastClickTime = 0L;
    public View lastClickedView = null;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** Hook run from onDestroyView(); empty by default. */
    @Override
    public void onPostResume() {}

    // ── Click throttling ──────────────────────────────────────────────────────

    @Override
    public void onClick(View view) {
        // A click is dropped only when it hits the same view as the last accepted click within
        // 1000 ms; a click on a different view is handled at once. elapsedRealtime is monotonic,
        // so changing the wall clock cannot unblock or block clicks.
        boolean sameDoubleClick = Intrinsics.areEqual(lastClickedView, view)
            && (SystemClock.elapsedRealtime() - lastClickTime < 1_000L);

        if (sameDoubleClick) return;
        lastClickTime = SystemClock.elapsedRealtime();
        onViewClicked(view);
        lastClickedView = view;
    }

    //return true if this click should be ignored; otherwise records the click time
    public final boolean isClickThrottled() {
        // Ignores which view was clicked and shares lastClickTime with onClick, so an accepted
        // onClick also throttles this check for one second.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1_000L) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /** Override to handle clicks instead of implementing View.OnClickListener. */
    public void onViewClicked(View view) {}
}
