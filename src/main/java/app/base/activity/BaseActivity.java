/*
 * Base for the app's activities. attachBaseContext swaps in a context whose locale comes from the
 * saved language setting. onCreate then inflates the subclass layout, runs initViews and builds a
 * FragmentNavigator over containerId. The back key goes first to the current fragment, then to the
 * navigator's back stack, and finally to a double-press-to-exit prompt. isStateSaved records
 * whether state was saved since the last create or resume, and mainHandler carries the exit-prompt
 * timer until onDestroy clears it.
 */
package app.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.data.prefs.AppPreferences;
import app.ui.dateperiod.BaseFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.ext.UiExtensions;

import com.pos.mosa.R;
import com.draredor.mybase.screen.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set by the first unhandled back press and cleared by a runnable posted to mainHandler 2000
     * ms later.
     */
    public boolean backPressed;
    /**
     * Read only when the navigator is built in onCreate, after initViews, so a subclass can
     * reassign it there.
     */
    public int containerId = R.id.contentLayout;
    public boolean isStateSaved;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FragmentNavigator screenNavigator;
    /**
     * Kept so the second press can cancel the prompt before the activity finishes.
     */
    public Toast exitToast;

    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Hook that runs once the content view exists but before screenNavigator is created.
     */
    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending back-press reset so it cannot run after the activity is gone.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment baseFragment;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = false;
            // Only MainActivity consults fragments; any other subclass finishes on the first back
            // press.
            if (this instanceof MainActivity) {
                FragmentNavigator navigator = this.screenNavigator;
                // With no navigator or no current fragment, handled stays false and the exit
                // prompt applies. The current fragment is cast to BaseFragment, so it must be one.
                if (navigator == null || (baseFragment = (BaseFragment) navigator.getCurrentFragment()) == null) {
                    baseFragment = null;
                }
                if (baseFragment != null) {
                    // The fragment gets the first say; if it declines, the navigator pops its
                    // stack, and if nothing can be popped the exit prompt follows.
                    if (baseFragment.handleBackPressed()) {
                        handled = true;
                    } else {
                        FragmentNavigator currentNavigator = this.screenNavigator;
                        if (currentNavigator != null) {
                            handled = currentNavigator.popBackStackIfPossible();
                        }
                    }
                }
            } else {
                finish();
                handled = true;
            }
            if (!handled) {
                // A second back press within two seconds closes the activity
                if (this.backPressed) {
                    Toast toast = this.exitToast;
                    if (toast != null) {
                        toast.cancel();
                        this.exitToast = null;
                    }
                    finish();
                } else {
                    this.backPressed = true;
                    Toast toast = Toast.makeText(this, getString(R.string.warning_back), Toast.LENGTH_SHORT);
                    this.exitToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                    // Example: a press at 0 s shows the toast, a press at 1.5 s finishes, but a
                    // press at 2.5 s only shows the toast again.
                    this.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            BaseActivity.this.backPressed = false;
                        }
                    }, 2000L);
                }
            }
        }
        return true;
    }

    /**
     * Below API 30 it reaches into the default toast view to pad and centre the text; from API 30
     * the toast is shown unchanged.
     */
    public final void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT < 30) {
            Intrinsics.checkNotNullExpressionValue(toast, "toast");
            View view = toast.getView();
            // Each step sets view to null when the shape is not the expected ViewGroup holding a
            // TextView, so a different layout just skips the styling.
            if (!(view instanceof ViewGroup)) {
                view = null;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup != null) {
                view = viewGroup.getChildAt(0);
            } else {
                view = null;
            }
            if (!(view instanceof TextView)) {
                view = null;
            }
            TextView textView = (TextView) view;
            if (textView != null) {
                // 8 dp on the left and right, 5 dp on the top and bottom.
                textView.setPadding(UiExtensions.dpToPx(8), UiExtensions.dpToPx(5), UiExtensions.dpToPx(8),
                        UiExtensions.dpToPx(5));
            }
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews so its views can be found.
        setContentView(getLayoutId());
        initViews();
        this.screenNavigator = new FragmentNavigator(this, this.containerId);
        this.isStateSaved = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared again on resume, once the activity is back in the foreground.
        this.isStateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        this.isStateSaved = true;
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        Intrinsics.checkNotNullParameter(context, "context");
        // The stored language code builds the Locale used for every resource lookup in this
        // activity.
        Locale locale = new Locale(AppPreferences.settings.getLanguage());
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The localized context is handed to the superclass in place of the original.
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "context.createConfigurationContext(configuration)");
        super.attachBaseContext(localizedContext);
        // On API 25 and below, the localized configuration is also applied as an override
        // configuration.
        if (Build.VERSION.SDK_INT <= 25) {
            Resources localizedResources = localizedContext.getResources();
            Intrinsics.checkNotNullExpressionValue(localizedResources, "mContext.resources");
            applyOverrideConfiguration(localizedResources.getConfiguration());
        }
    }
}
