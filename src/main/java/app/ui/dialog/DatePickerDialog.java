/*
 * Builds dialog_date_picker with a from wheel and a to wheel, preset from the fromDate and toDate
 * strings. OK reads both wheels, or the from wheel twice in single-date mode. A from later than to
 * gets a toast and the dialog stays open; otherwise the pair goes to onDateSelected and the dialog
 * closes. Cancel closes without calling it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.draredor.mybase.common.views.customview.DatePickerWheel;
import com.pos.mosa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks a custom date range ("yyyy-MM-dd" strings) on two {@link DatePickerWheel}s and hands it to
 * {@code onDateSelected}. {@code singleDate} shows only the first wheel and gives that day as both ends.
 */
public class DatePickerDialog extends Dialog {
    public final String fromDate;
    public final String toDate;
    public final boolean singleDate;
    public final Function2<? super String, ? super String, Unit> onDateSelected;

    public DatePickerDialog(Context context, String fromDate, String toDate, boolean singleDate,
                            Function2<? super String, ? super String, Unit> onDateSelected) {
        super(context);
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.singleDate = singleDate;
        this.onDateSelected = onDateSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        final DatePickerWheel fromPicker = findViewById(R.id.pickerFromDate);
        final DatePickerWheel toPicker = findViewById(R.id.pickerToDate);
        // Null strings and strings shorter than ten characters, the length of yyyy-MM-dd, leave
        // the wheel at its own starting day.
        if (fromDate != null && fromDate.length() >= 10) {
            fromPicker.setDateSelected(fromDate);
        }
        if (toDate != null && toDate.length() >= 10) {
            toPicker.setDateSelected(toDate);
        }
        if (singleDate) {
            // Only the container is hidden; toPicker is still inflated, but OK ignores it when
            // singleDate is set.
            findViewById(R.id.layoutToDate).setVisibility(View.GONE);
        }
        findViewById(R.id.btCancelDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btOkDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String from = fromPicker.getDateSelected();
                String to = singleDate ? from : toPicker.getDateSelected();
                // "yyyy-MM-dd" strings compare in date order
                if (from.compareTo(to) > 0) {
                    Toast.makeText(getContext(), R.string.error_select_to_date, Toast.LENGTH_SHORT).show();
                    return;
                }
                onDateSelected.invoke(from, to);
                dismiss();
            }
        });
    }
}
