package app.report.ui;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.draredor.mybase.common.models.event.TimeEvent;
import com.draredor.mybase.common.models.model.FilterModel;

import kotlin.jvm.functions.Function1;

public final class TimeSelectListener extends kotlin.jvm.internal.Lambda implements l_2<FilterModel, p.i_2> {
    public final FilterTimeDialog dialog;

    public TimeSelectListener(FilterTimeDialog filterTimeDialog) {
        super(1);
        this.dialog = filterTimeDialog;
    }

    @Override
    public p.i_2 e(FilterModel filterModel) {
        Intrinsics.checkNotNullParameter(filterModel, "model");
        TimeEvent timeEvent = this.dialog.timeEvent;
        if (timeEvent != null) {
            timeEvent.setType(filterModel.getValue());
        }
        EventBus.getDefault().post(this.dialog.timeEvent);
        this.dialog.O0();
        return kotlin.Unit.INSTANCE;
    }
}
