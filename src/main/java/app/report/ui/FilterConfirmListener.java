/*
 * Dialog button handler that opens the holder's date picker, prefilled with the stored date that
 * matches the adapter's picker type. Type 1 uses the saved from-date and type 2 the saved to-date;
 * any other type does nothing.
 */
package app.report.ui;

import android.content.DialogInterface;

import app.data.prefs.AppPreferences;

public final class FilterConfirmListener implements DialogInterface.OnClickListener {
    public final FilterAdapter.FilterTimeHolder holder;

    public FilterConfirmListener(FilterAdapter.FilterTimeHolder filterTimeHolder) {
        this.holder = filterTimeHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FilterAdapter.FilterTimeHolder filterTimeHolder = this.holder;
        int pickerType = filterTimeHolder.adapter.pickerType;
        String str;
        if (pickerType != 1) {
            if (pickerType != 2) {
                return;
            }
            str = AppPreferences.INSTANCE.getToDate();
        } else {
            str = AppPreferences.INSTANCE.getFromDate();
        }
        filterTimeHolder.showDatePicker(str);
    }
}
