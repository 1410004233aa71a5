/*
 * Callback receiving the picker wheel and its new date string.
 */
package app.ui.listener;

import com.draredor.mybase.common.views.customview.DatePickerWheel;

public interface DateChangeListener {
    void onDateChanged(DatePickerWheel datePickerWheel, String date);
}
