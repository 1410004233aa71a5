package app.report.chart;

import b.f.a.a.e.f;

import kotlin.jvm.internal.Intrinsics;

public final class ChartAxisFormatter extends f {

    public final ChartFragment fragment;

    public ChartAxisFormatter(final ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    // Axis label: first five characters of the date at this index, else the raw value.
    @Override // b.f.a.a.e.f
    public String a(float value, b.f.a.a.c.a axis) {
        Intrinsics.checkNotNullParameter(axis, "axis");
        String label = p.j.d.b(this.fragment.dates, (int) value);
        return label != null ? label.substring(0, 5) : String.valueOf(value);
    }

}
