package app.product.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: reach the Other tab's screens like a user, wait for background work, find list rows. */
public final class Screens {
    private Screens() {
    }

    /** Lets the main looper run for a little more than the app's 1 s click throttles. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Runs the main looper and waits (at most 5 s) for work on other threads until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Gives each test a fresh database: the holder is a static that outlives the Robolectric
     * application of the test before (whose files are gone).
     */
    public static void freshDatabase() {
        app.backup.DatabaseHolder holder = app.backup.DatabaseHolder.instance;
        if (holder != null && holder.session != null) {
            holder.session.getDatabase().close();
        }
        app.backup.DatabaseHolder.instance = null;
    }

    public static Fragment current(MainActivity main) {
        return main.screenNavigator.getCurrentFragment();
    }

    /** Opens the Other tab and taps its item with this title; answers the screen it opened. */
    public static Fragment openOther(MainActivity main, int titleRes) {
        main.findViewById(R.id.tabOther).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView settings = main.findViewById(R.id.rcvSetting);
        View item = row(settings, main.getString(titleRes));
        assertNotNull("Other tab item " + main.getString(titleRes), item);
        pause();
        item.performClick();
        pause();
        return current(main);
    }

    /** The list's row showing exactly this text, or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, text)) {
                return child;
            }
        }
        return null;
    }

    /** The texts of the list's rows (each row's first visible TextView), top to bottom. */
    public static java.util.List<String> rowTexts(RecyclerView list) {
        row(list, "\u0000");
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = firstText(list.getChildAt(i));
            texts.add(first == null ? null : first.getText().toString());
        }
        return texts;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && !(view instanceof EditText) && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row showing this text; fails when there is none. */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("row " + text, row);
        row.performClick();
        pause();
    }

    public static void type(Fragment screen, int id, String text) {
        EditText field = screen.requireView().findViewById(id);
        field.setText(text);
    }

    /** Taps a view of the screen, then lets the looper run past the click throttles. */
    public static void tap(Fragment screen, int id) {
        View view = screen.requireView().findViewById(id);
        assertTrue(view.isShown() || view.getVisibility() == View.VISIBLE);
        view.performClick();
        pause();
    }
}
