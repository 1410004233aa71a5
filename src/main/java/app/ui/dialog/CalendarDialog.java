/*
 * A plain Dialog built from dialog_calendar whose CalendarView starts on selectedDate; each tapped
 * day overwrites selectedDate. OK passes the latest value to the callback and closes, while Cancel
 * closes without calling back, so the caller only hears about a confirmed day.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;

import com.pos.mosa.R;

import java.util.Calendar;
import java.util.Date;

/** A month calendar that hands the tapped-and-confirmed day to its {@link DateCallback}. */
public class CalendarDialog extends Dialog {
    public final DateCallback callback;
    public Date selectedDate;

    public CalendarDialog(Context context, DateCallback callback, Date date) {
        super(context);
        this.callback = callback;
        // A null start date falls back to now, so selectedDate is never null and OK has a value to
        // pass even when no day is tapped.
        this.selectedDate = date != null ? date : new Date();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendar);
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setDate(selectedDate.getTime());
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // Only year, month and day are set, so the time of day stays that of the tap;
                // CalendarView reports a zero-based month just as Calendar.set expects, so month 0
                // is January.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                selectedDate = calendar.getTime();
            }
        });
        findViewById(R.id.btCancelCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btOkCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDateSelected(selectedDate);
                dismiss();
            }
        });
    }
}
