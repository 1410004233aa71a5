/*
 * X-axis label formatter for ChartFragment that maps each axis value to an entry in the fragment's
 * dates list.
 */
package app.report.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChartAxisFormatter extends ValueFormatter {

    public final ChartFragment fragment;

    public ChartAxisFormatter(final ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    // Axis label: first five characters of the date at this index, else the raw value.
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Intrinsics.checkNotNullParameter(axis, "axis");
        // The float is cut to an index, so 2.7 reads dates[2]. getOrNull returns null for an index
        // out of range, for example -1.0, or 10.0 when there are 10 dates, and the raw value such
        // as "10.0" is shown instead.
        String label = CollectionsKt.getOrNull(this.fragment.dates, (int) value);
        return label != null ? label.substring(0, 5) : String.valueOf(value);
    }

}
