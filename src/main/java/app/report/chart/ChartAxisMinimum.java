package app.report.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChartAxisMinimum implements b.f.a.a.e.d {

    public final ChartFragment fragment;

    public ChartAxisMinimum(final ChartFragment rechart) {
        this.fragment = rechart;
    }

    // Fill position taken from the chart's left axis.
    @Override // b.f.a.a.e.d
    public final float a(b.f.a.a.g.b.e entry, b.f.a.a.g.a.c dataSet) {
        LineChart chart = (LineChart) this.fragment.findCachedViewById(R.id.chart);
        Intrinsics.checkNotNullExpressionValue(chart, "chart");
        b.f.a.a.c.a axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "chart.axisLeft");
        return axisLeft.C;
    }

}
