/*
 * Touch listener for a custom keyboard key. A down event schedules a reset of the keyboard amount
 * to "0" after 1000 ms, and an up or cancel event clears the handler before that. It returns false
 * for every event, so the view's own handling still runs.
 */
package app.ui.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.draredor.mybase.common.views.customview.CustomKeyboard;

import kotlin.jvm.internal.Intrinsics;

public final class CustomKeyboardTouchListener implements View.OnTouchListener {
    public final CustomKeyboard keyboard;
    public final Handler handler;

    public CustomKeyboardTouchListener(CustomKeyboard keyboard, Handler handler) {
        this.keyboard = keyboard;
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Move events and other actions leave the pending reset untouched.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // Clears every callback on the shared handler, not just the reset posted here.
            this.handler.removeCallbacksAndMessages(null);
            return false;
        }
        // Holding the key for a second resets the amount to zero
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CustomKeyboardTouchListener.this.keyboard.setCurrentAmount("0");
            }
        }, 1000L);
        // Not consuming the down event lets the key's normal click still fire on a short tap.
        return false;
    }
}
