/*
 * Handles clicks on a filter row's two date fields, where handle must be a FilterTimeHolder. Kind
 * 0 sets the adapter's pickerType to 1 and opens the picker at the stored from-date. Kind 1 sets
 * it to 2 and opens it at the stored to-date.
 */
package app.report.ui;

import android.view.View;

import app.data.prefs.AppPreferences;
import app.report.ui.FilterAdapter.FilterTimeHolder;

public final class FilterDateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object handle;

    public FilterDateClickListener(int kind, Object handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((FilterTimeHolder) this.handle).adapter.pickerType = 1;
            // pickerType is assigned before showDatePicker runs, so it already holds 1 while the
            // picker is open.
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            ((FilterTimeHolder) this.handle).showDatePicker(appPreferences.getFromDate());
        } else if (i == 1) {
            ((FilterTimeHolder) this.handle).adapter.pickerType = 2;
            AppPreferences appPreferences2 = AppPreferences.INSTANCE;
            ((FilterTimeHolder) this.handle).showDatePicker(appPreferences2.getToDate());
        } else {
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
