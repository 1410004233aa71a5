/*
 * Adapts the two-argument function that the date range picker calls back into a custom-range
 * change: it casts both arguments to strings, rejects nulls and calls the fragment's
 * onPeriodChanged with period type 9 and the two dates.
 */
package app.ui.dateperiod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the custom date range picker; forwards the chosen range to the fragment.
 */
public final class DateRangeCallback extends Lambda implements Function2 {
    public final DatePeriodFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String fDate = (String) obj;
        String tDate = (String) obj2;
        Intrinsics.checkNotNullParameter(fDate, "fDate");
        Intrinsics.checkNotNullParameter(tDate, "tDate");
        this.fragment.onPeriodChanged(9, fDate, tDate);
        return Unit.INSTANCE;
    }

    public DateRangeCallback(DatePeriodFragment datePeriodFragment) {
        // The arity of 2 matches the two date strings that invoke expects.
        super(2);
        this.fragment = datePeriodFragment;
    }
}
