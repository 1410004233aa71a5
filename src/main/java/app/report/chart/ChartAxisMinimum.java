/*
 * Fill formatter for ChartFragment's line chart. It puts the lower edge of the area fill at the
 * minimum of the left axis.
 */
package app.report.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChartAxisMinimum implements IFillFormatter {

    public final ChartFragment fragment;

    public ChartAxisMinimum(final ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    // Fill position taken from the chart's left axis.
    @Override
    public final float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // The chart is looked up through the fragment's view cache on every call. The dataset and
        // provider arguments are not used, so all datasets fill to the same position.
        LineChart chart = (LineChart) this.fragment.findCachedViewById(R.id.chart);
        Intrinsics.checkNotNullExpressionValue(chart, "chart");
        YAxis axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "chart.axisLeft");
        // The minimum is read when the chart draws, so the fill follows axis changes: with a
        // minimum of 0 it reaches 0, and with -50 it reaches -50.
        return axisLeft.getAxisMinimum();
    }

}
