package app.ui.dateperiod;

import p.i_2;
import p.n.a.p_2;
import p.n.b.g;
import p.n.b.h_2;

/**
 * Callback for the custom date range picker; forwards the chosen range to the fragment.
 */
public final class DateRangeCallback extends h_2 implements p_2 {
    public final DatePeriodFragment fragment;

    @Override // p.n.a.p_2
    public Object d(Object obj, Object obj2) {
        String fDate = (String) obj;
        String tDate = (String) obj2;
        g.d(fDate, "fDate");
        g.d(tDate, "tDate");
        this.fragment.onPeriodChanged(9, fDate, tDate);
        return i_2.a;
    }

    public DateRangeCallback(DatePeriodFragment datePeriodFragment) {
        super(2);
        this.fragment = datePeriodFragment;
    }
}
