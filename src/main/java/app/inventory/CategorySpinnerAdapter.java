/*
 * Renders category names in a spinner. The closed view uses item_spinner_holder and drop-down rows
 * use item_spinner_nornal. Both read from the same list handed to HintArrayAdapter, so index 0 is
 * the hint entry prepended by loadCategories.
 */
package app.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import app.base.adapter.HintArrayAdapter;

import java.util.List;

/**
 * Adapter for category spinner with simple item rendering.
 *
 * @param context  host context
 * @param categories  list of categories
 */
public final class CategorySpinnerAdapter extends HintArrayAdapter {
    /**
     * This list is shared with the superclass, so the positions passed to getView and
     * getDropDownView index it directly.
     */
    public List<ProductCategoryModel> categories;

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates a fresh view, which is why the
        // ViewHolder lint check is suppressed.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_holder, parent, false);
        TextView tvSpinnerName = (TextView) view.findViewById(R.id.tvSpinnerName);
        styleItemText(position, tvSpinnerName);
        tvSpinnerName.setText(categories.get(position).getCategoryName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_nornal, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tvSpinnerName);
        tvName.setText(categories.get(position).getCategoryName());
        styleItemText(position, tvName);
        return view;
    }

    public CategorySpinnerAdapter(Context context, List<ProductCategoryModel> categories) {
        super(context, categories);
        this.categories = categories;
    }
}
