package app.report.ui;

import com.draredor.mybase.common.models.event.TimeEvent;
import com.draredor.mybase.common.models.model.FilterModel;

import p.n.a.l_2;

public final class TimeSelectListener extends p.n.b.h_2 implements l_2<FilterModel, p.i_2> {
    public final FilterTimeDialog dialog;

    public TimeSelectListener(FilterTimeDialog filterTimeDialog) {
        super(1);
        this.dialog = filterTimeDialog;
    }

    @Override
    public p.i_2 e(FilterModel filterModel) {
        p.n.b.g.d(filterModel, "model");
        TimeEvent timeEvent = this.dialog.timeEvent;
        if (timeEvent != null) {
            timeEvent.setType(filterModel.getValue());
        }
        t.a.a.c.b().f(this.dialog.timeEvent);
        this.dialog.O0();
        return p.i_2.a;
    }
}
