/*
 * Click handler for one filter row. It stores the row's value as the adapter's selected time when
 * the model's filter type is 1, and as its selected range otherwise. It then redraws every row so
 * that all of them reflect the new selection.
 */
package app.report.ui;

import android.view.View;

import com.draredor.mybase.common.models.model.FilterModel;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter.FilterTimeHolder holder;
    public final FilterModel filterModel;

    public FilterClickListener(FilterAdapter.FilterTimeHolder filterTimeHolder, FilterModel filterModel) {
        this.holder = filterTimeHolder;
        this.filterModel = filterModel;
    }

    @Override
    public final void onClick(View view) {
        if (this.filterModel.getFilterType() == 1) {
            this.holder.adapter.selectedTime = this.filterModel.getValue();
        } else {
            this.holder.adapter.selectedRange = this.filterModel.getValue();
        }
        this.holder.adapter.notifyDataSetChanged();
    }
}
