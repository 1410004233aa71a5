/*
 * ArrayAdapter for a list whose first entry is a hint. The count and lookups come from items,
 * which is also handed to the superclass. getItemOrNull returns null for positions outside the
 * list instead of throwing. styleItem colours position 0 in the hint colour and every other
 * position in the primary text colour.
 */
package app.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pos.mosa.R;

import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public class HintArrayAdapter extends ArrayAdapter<Object> {
    /**
     * Same list passed to the superclass, so getCount and getItemOrNull see the same data as
     * ArrayAdapter.
     */
    public List<? extends Object> items;

    @Override // android.widget.ArrayAdapter
    public int getCount() {
        return this.items.size();
    }

    public final Object getItemOrNull(int position) {
        // With three items, positions 3 and -1 both return null, while 0 through 2 return entries.
        if (position >= this.items.size() || position < 0) {
            return null;
        }
        return this.items.get(position);
    }

    public HintArrayAdapter(Context context, List<? extends Object> list) {
        super(context, 0, (List) list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "objects");
        this.items = list;
    }

    public final void styleItem(int position, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Position 0 is treated as the hint regardless of its contents.
        if (position == 0) {
            Context context = getContext();
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_hint));
            return;
        }
        Context context2 = getContext();
        textView.setTextColor(ContextCompat.getColor(context2, R.color.primary_text));
    }

    /** Same as {@link #getItemOrNull}. */
    public final Object getItemAt(int position) {
        return getItemOrNull(position);
    }

    /** Same as {@link #styleItem}: the hint item (position 0) in the hint colour, the others in the text colour. */
    public final void styleItemText(int position, TextView textView) {
        styleItem(position, textView);
    }
}
