/*
 * Robolectric tests that drive the app's start as Android would and check what it leaves behind:
 * seeded rows, the main screen and its tabs, the what's-new and offline dialogs, the drawer's
 * share action, key handling and the chosen UI language. launch() takes the package's launcher
 * intent, builds the splash with it, runs the main looper so the splash forwards, then builds
 * MainActivity from the intent the splash started. The tests share the AppPreferences.INSTANCE and
 * SalesDataAccess.INSTANCE singletons, so each test writes preferences before it starts an
 * activity, because the start reads them during setup. startOffline skips the splash and builds
 * MainActivity directly.
 */
package com.draredor.mybase.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.main.menu.MainFragment;

import com.draredor.mybase.common.core.MyApplication;
import com.draredor.mybase.common.views.customview.TabBarGroup;
import com.draredor.mybase.screen.main.MainActivity;
import com.draredor.mybase.screen.splash.SplashActivity;
import com.pos.mosa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** Start from the launcher, the UI language, the offline block, the drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher as Android would and returns the MainActivity it opens. */
    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Pins the manifest's launcher to the splash, so a changed launcher fails here rather than
        // as a missing intent further down.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs every main-looper task due within two seconds; if the splash waits longer before
        // forwarding, getNextStartedActivity gives null and the next assertion throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the splash's own intent, so any extras the splash puts on it
        // reach the main screen as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks posted during setup, such as fragment transactions, so the caller sees
        // the settled screen and its current fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launcherSeedsTheDatabaseAndOpensTheMainScreenWithFourTabs() {
        MainActivity main = launch();
        // Six units, two categories and one customer are what a first start on an empty database
        // seeds; the same three counts are checked again after the second launch.
        assertEquals(6, SalesDataAccess.INSTANCE.getProductUnitDao().count());
        assertEquals(2, SalesDataAccess.INSTANCE.getProductCategoryDao().count());
        assertEquals(1, SalesDataAccess.INSTANCE.getCustomerDao().count());
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof MainFragment);
        TabBarGroup tabs = main.findViewById(R.id.tabGroup);
        assertEquals(4, tabs.getChildCount());

        // a second start finds the seeded rows and seeds nothing again
        launch();
        assertEquals(6, SalesDataAccess.INSTANCE.getProductUnitDao().count());
        assertEquals(2, SalesDataAccess.INSTANCE.getProductCategoryDao().count());
        assertEquals(1, SalesDataAccess.INSTANCE.getCustomerDao().count());
    }

    @Test
    public void aStartAfterAnUpdateShowsWhatsNewAndItsOkClosesIt() {
        // Both preferences are written before launch because the start reads them while setting
        // up, and a later write would not affect which dialog appears.
        AppPreferences.INSTANCE.isFirstInstall(false);
        AppPreferences.INSTANCE.prefs.edit().putString("oldVersion", "1.9.0").commit();
        MainActivity main = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.new_feature), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click only posts the dismissal, so the looper must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerShareSendsTheShareLink() {
        MainActivity main = launch();
        main.findViewById(R.id.layoutShare).performClick();
        // The share row starts a chooser, and the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void keysOtherThanBackAreLeftToTheirDefaultHandling() {
        MainActivity main = launch();
        KeyEvent volumeUp = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // False means MainActivity did not consume volume-up; only the back key takes the
        // activity's own path.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volumeUp));
        assertFalse(main.isFinishing());
    }

    private static MainActivity startOffline(long daysSinceOnline) {
        Context context = RuntimeEnvironment.getApplication();
        // No active default network and no registered networks together make the device look fully
        // offline to any connectivity check made during setup.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).clearAllNetworks();
        // The last-online time is moved back by whole days in milliseconds; for 6 days that is 6 *
        // 86,400,000 = 518,400,000 ms before now.
        AppPreferences.INSTANCE.putLastDateOnline(System.currentTimeMillis() - daysSinceOnline * 24 * 60 * 60 * 1000L);
        // Built without an intent, so the splash is skipped and MainActivity's own setup makes the
        // offline check.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offlineForSixDaysBlocksTheAppUntilConnected() {
        MainActivity main = startOffline(6);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Confirming the blocking dialog is expected to close the app, so after the looper runs
        // the activity must be finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineForTwoDaysDoesNotBlock() {
        MainActivity main = startOffline(2);
        // Robolectric clears the recorded dialogs between tests, so null here means no dialog
        // appeared during this start; the block threshold lies somewhere above two days and at or
        // below six.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void languageFollowsTheSimCountryThenTheDevice() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // Clearing the preferences removes any stored language, which would otherwise take
        // precedence and hide the SIM and device rules.
        AppPreferences.INSTANCE.prefs.edit().clear().commit();
        shadowOf(telephony).setSimCountryIso("vn");
        // onCreate is called again by hand so the application reruns its language choice with the
        // new SIM country.
        app.onCreate();
        assertEquals("vi", AppPreferences.INSTANCE.getLanguage());

        AppPreferences.INSTANCE.prefs.edit().clear().commit();
        shadowOf(telephony).setSimCountryIso("");
        shadowOf(telephony).setNetworkCountryIso("");
        // With both the SIM and the network country blank, only the device locale is left to
        // choose from, so English here must give "en".
        Locale.setDefault(Locale.ENGLISH);
        app.onCreate();
        assertEquals("en", AppPreferences.INSTANCE.getLanguage());
    }
}
