package app.ui.dateperiod;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;

import com.draredor.mybase.common.models.event.TimeEvent;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import app.data.prefs.AppPreferences;
import app.report.ui.FilterTimeDialog;
import app.ui.dialog.DatePickerDialog;
import app.util2.DateUtils;

/**
 * Base fragment for screens that filter their data by a date period
 * (today, this week, this month, a custom range, ...).
 *
 * Subclasses override [onPeriodChanged] to react to a newly selected period.
 * [showPeriodPicker] opens the period filter dialog.
 */
public abstract class DatePeriodFragment extends BaseClickFragment {

    public Date periodStart;
    public Date periodEnd;

    // ── Hook ──────────────────────────────────────────────────────────────────

    /** Called when a new date period is selected. Empty by default. */
    public void onPeriodChanged(int type, String fromDate, String toDate) {}

    // ── Period picker ─────────────────────────────────────────────────────────

    /**
     * Opens [FilterTimeDialog] for the given [type].
     */
    public final void showPeriodPicker(int type) {
        FilterTimeDialog dialog = new FilterTimeDialog();
        Bundle bundle = new Bundle();
        // Only the type varies between calls; "filterTime" is always 0 and "object" always null.
        bundle.putInt("filterTime", 0);
        bundle.putInt("type", type);
        bundle.putParcelable("object", null);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "");
    }

    /** Opens the picker with the default type (2). */
    public final void showPeriodPicker() {
        showPeriodPickerDefault(this, 0, 1, null);
    }

    /** Default-argument variant: uses type 2 when bit 1 of [mask] is set. */
    public static void showPeriodPickerDefault(DatePeriodFragment fragment, int type, int mask, Object marker) {
        // showPeriodPicker() passes mask 1, so the type becomes 2; with mask 0 the given type is
        // used unchanged.
        fragment.showPeriodPicker((mask & 1) != 0 ? 2 : type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** Hook run from onDestroyView(); empty by default. */
    @Override
    public void onPostResume() {}

    // ── Period label builder ──────────────────────────────────────────────────

    /**
     * Converts [type] + optional date range strings into a human-readable label
     * like "Today", "This Week" or "<from> - <to>".
     * Also updates [periodStart] and [periodEnd] in the process.
     */
    public final String buildPeriodLabel(int type, String fromDateStr, String toDateStr) {

        // Type 9 is a custom range: the start is the from day at 00:00:00 and the end the to day
        // at 23:59:59, so both days are included. Other types take their bounds from DateUtils.
        periodStart = type == 9
            ? parseDay(fromDateStr, 0, 0, 0)
            : DateUtils.startOfPeriod(type);

        periodEnd = type == 9
            ? parseDay(toDateStr, 23, 59, 59)
            : DateUtils.endOfPeriod(type);

        // Both fields are assigned before this switch, so even a type outside 1 to 9, which gets
        // an empty label, leaves them set to what DateUtils returned.
        switch (type) {
            case 9:
                // Input days arrive as yyyy-MM-dd and are shown as dd/MM/yyyy on both sides of the
                // dash.
                Object[] args = new Object[]{formatDay(periodStart), formatDay(periodEnd)};
                return String.format("%s - %s", args);
            case 1: return getString(com.pos.mosa.R.string.today);
            case 2: return getString(com.pos.mosa.R.string.yesterday);
            case 3: return getString(com.pos.mosa.R.string.this_week);
            case 4: return getString(com.pos.mosa.R.string.last_week);
            case 5: return getString(com.pos.mosa.R.string.this_month);
            case 6: return getString(com.pos.mosa.R.string.last_month);
            case 7: return getString(com.pos.mosa.R.string.this_year);
            case 8: return getString(com.pos.mosa.R.string.last_year);
            default: return "";
        }
    }

    /** The label of a period type without a custom range. */
    public final String buildPeriodLabel(int type) {
        return buildPeriodLabel(type, null, null);
    }

    /** Default-argument variant: always builds the label without a custom range. */
    public static String buildPeriodLabelDefault(DatePeriodFragment fragment, int type, String fromDateStr, String toDateStr, int mask, Object marker) {
        // fromDateStr, toDateStr, mask and marker are all ignored here.
        return fragment.buildPeriodLabel(type, null, null);
    }

    /**
     * Parses a "yyyy-MM-dd" date (today when missing or unparsable)
     * and sets the given time of day.
     */
    private static Date parseDay(String value, int hour, int minute, int second) {
        Date date;
        // Null, empty and unparsable input all fall back to the current day, and the caller cannot
        // tell which happened.
        if (value == null || value.length() == 0) {
            date = null;
        } else {
            Locale locale = new Locale(AppPreferences.INSTANCE.getLanguage());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
            try {
                date = format.parse(value);
            } catch (Exception e) {
                date = new Date();
            }
        }
        if (date == null) {
            date = new Date();
        }
        // MILLISECOND is not reset: a parsed day keeps 0 ms, but the current-day fallback keeps
        // the current milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTime();
    }

    /** Formats a date as "dd/MM/yyyy" in the app's language. */
    private static String formatDay(Date date) {
        Locale locale = new Locale(AppPreferences.INSTANCE.getLanguage());
        return new SimpleDateFormat("dd/MM/yyyy", locale).format(date);
    }

    /**
     * Throws UninitializedPropertyAccessException until buildPeriodLabel has assigned the field;
     * the throw null is never reached because the call before it throws.
     */
    public final Date getPeriodEnd() {
        Date end = this.periodEnd;
        if (end == null) {
            Intrinsics.throwUninitializedPropertyAccessException("periodEnd");
            throw null;
        }
        return end;
    }

    public final Date getPeriodStart() {
        Date start = this.periodStart;
        if (start == null) {
            Intrinsics.throwUninitializedPropertyAccessException("periodStart");
            throw null;
        }
        return start;
    }

    // ── EventBus registration ─────────────────────────────────────────────────

    @Override
    public void onStart() {
        super.onStart();
        // EventBus register requires at least one @Subscribe method, and onTimeEvent provides it
        // for every subclass. Pairing this with onStop limits delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no event arrives while the fragment is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Receives time events on the main thread.
     * For a custom date range (type 9), opens a DatePickerDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTimeEvent(TimeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Preset periods are forwarded with the event's own dates; for type 9 the event's dates
        // are ignored and the user picks a range.
        if (event.getPeriod() != 9) {
            this.onPeriodChanged(event.getPeriod(), event.getFromDate(), event.getToDate());
            return;
        }

        Context context = this.getContext();
        // With no context (fragment detached), a custom-range event is dropped without notice.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            final DateRangeCallback cb = new DateRangeCallback(this);
            new DatePickerDialog(context, null, null, false, cb).show();
        }
    }

}
