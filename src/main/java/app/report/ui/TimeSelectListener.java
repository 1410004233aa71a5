/*
 * Period-selection callback of FilterTimeDialog. It writes the chosen model's value into the
 * dialog's TimeEvent, posts that event on the default EventBus and dismisses the sheet.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.draredor.mybase.common.models.event.TimeEvent;
import com.draredor.mybase.common.models.model.FilterModel;

import kotlin.jvm.functions.Function1;

public final class TimeSelectListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<FilterModel, kotlin.Unit> {
    public final FilterTimeDialog dialog;

    public TimeSelectListener(FilterTimeDialog filterTimeDialog) {
        super(1);
        this.dialog = filterTimeDialog;
    }

    @Override
    public kotlin.Unit invoke(FilterModel filterModel) {
        Intrinsics.checkNotNullParameter(filterModel, "model");
        TimeEvent timeEvent = this.dialog.timeEvent;
        if (timeEvent != null) {
            // The period is set before posting so subscribers receive the updated event. If the
            // dialog never got a TimeEvent, the post still happens, just without the update.
            timeEvent.setPeriod(filterModel.getValue());
        }
        EventBus.getDefault().post(this.dialog.timeEvent);
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
