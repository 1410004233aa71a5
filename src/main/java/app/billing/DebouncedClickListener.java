package app.billing;

import android.os.SystemClock;
import android.view.View;

/**
 * Purpose:To debounce the click listener for an action, within 1 second;
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first click is compared against boot time rather than against an earlier
     * click.
     */
    public long lastClickTime = 0L;

    public abstract void onSingleClick(View view);

    /**
     * Handles a call to the view onClick. If the last click was less than 1 second from the current
     * click time, do not allow a click to be handled.
     */
    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Clicks within 1000 ms of the last accepted click are dropped. Dropped clicks do not
        // extend the window, because only accepted clicks update lastClickTime.
        if (currentTime - this.lastClickTime < 1000L) {
            return;
        }

        this.lastClickTime = SystemClock.elapsedRealtime();
        this.onSingleClick(v);
    }

}
