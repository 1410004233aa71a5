package app.customer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app's screens in tests: taps, typing, rows of lists and waiting for background work. */
public final class Screens {
    /**
     * Static helpers only.
     */
    private Screens() {}

    /** The screen on top of the main activity's navigator. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(MainActivity main) {
        // Unchecked: a wrong T shows up as a ClassCastException where the result is assigned.
        return (T) main.screenNavigator.getCurrentFragment();
    }

    /** Taps the Other tab, then its item called [title], and returns the screen it opens. */
    public static <T extends Fragment> T openOtherItem(MainActivity main, int title) {
        click(main.findViewById(R.id.tabOther));
        // The item is found by its displayed title, not its position.
        clickRow(main.findViewById(R.id.rcvSetting), main.getString(title));
        return current(main);
    }

    /** [screen]'s [key] argument as Android hands it back once it has parcelled the arguments (app in the background). */
    public static <T extends Parcelable> T argumentThroughParcel(Fragment screen, String key) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(screen.requireArguments());
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        // The test's class loader lets the Parcelable classes in the bundle be resolved.
        Bundle arguments = parcel.readBundle(Screens.class.getClassLoader());
        parcel.recycle();
        return arguments.getParcelable(key);
    }

    /** Taps [view] (after a pause longer than the app's double-tap guards). */
    public static void click(View view) {
        // Advances only Robolectric's main-looper clock; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick returns true only when a click listener ran, so a tap on a view with no
        // listener fails here.
        assertTrue(view.performClick());
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Fragment screen, int id) {
        click(screen.requireView().findViewById(id));
    }

    public static void type(Fragment screen, int id, String text) {
        EditText edit = screen.requireView().findViewById(id);
        // setText fires the field's text watchers; idle runs anything they post.
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** The texts shown in each row of [list], one string per row. */
    public static List<String> rows(RecyclerView list) {
        // RecyclerView creates child views only in layout, so rows are read after one. Only
        // laid-out children are counted.
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectText(list.getChildAt(i), row);
            rows.add(row.toString());
        }
        return rows;
    }

    /** Taps the row of [list] that shows [text]. */
    public static void clickRow(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectText(list.getChildAt(i), row);
            // Substring match, first row wins: "Anna" also matches "Anna Tran", so the order of
            // rows matters.
            if (row.toString().contains(text)) {
                // Taps the row's item view, so the row's listener must sit on that view.
                click(list.getChildAt(i));
                return;
            }
        }
        fail("no row shows " + text + " in " + rows(list));
    }

    /** Runs the main looper (and lets background threads work) until [condition] holds, at most 5 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 100 rounds of 50 ms looper time plus a 50 ms real sleep, about 5 s in all. The sleep
        // lets background threads run. The condition is checked only after the first idle, never
        // before.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets background work that shows nothing to wait for finish (half a second). */
    public static void settle() {
        // 10 rounds of the same 50 ms + 50 ms, about half a second.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs what background work posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // An exact 1080 × 20000 px box, so every row that fits in 20000 px is laid out at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static void collectText(View view, StringBuilder out) {
        // Views that are not visible are skipped along with their children. A hidden empty-state
        // text therefore never shows up in a row.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditTexts and buttons are TextViews too, so their text is collected. Each text, even an
        // empty one, is followed by '|', in depth-first order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
