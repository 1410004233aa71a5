/*
 * Spinner adapter over FilterModel items that shows each item's name, using one row layout for the
 * closed spinner and another for the open list. Both views read from the models list held here,
 * which is the same list handed to the HintArrayAdapter base.
 */
package app.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.adapter.HintArrayAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.FilterModel;

import java.util.List;

public final class FilterSpinnerAdapter extends HintArrayAdapter {

    public List<FilterModel> models;

    public FilterSpinnerAdapter(Context context, List<FilterModel> list) {
        super(context, list);
        this.models = list;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed view is not reused, which the lint
        // suppression above covers; the index must be inside models.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_holder, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvSpinnerName);
        textView.setText(this.models.get(i).getName());
        return inflate;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The drop-down layout differs, but it uses the same text view id, so the name lookup
        // matches getView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_nornal, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvSpinnerName);
        textView.setText(this.models.get(i).getName());
        return inflate;
    }
}
