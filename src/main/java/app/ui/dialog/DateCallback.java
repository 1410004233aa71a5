package app.ui.dialog;

import java.util.Date;

/** Receives the day picked in a {@link CalendarDialog}. */
public interface DateCallback {
    void onDateSelected(Date date);
}
