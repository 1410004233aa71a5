package app.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pos.mosa.R;

import java.util.List;

import p.n.b.g;

public class HintArrayAdapter extends ArrayAdapter<Object> {
    public List<? extends Object> items;

    @Override // android.widget.ArrayAdapter
    public int getCount() {
        return this.items.size();
    }

    public final Object getItemOrNull(int position) {
        if (position >= this.items.size() || position < 0) {
            return null;
        }
        return this.items.get(position);
    }

    public HintArrayAdapter(Context context, List<? extends Object> list) {
        super(context, 0, (List) list);
        g.d(context, "context");
        g.d(list, "objects");
        this.items = list;
    }

    public final void styleItem(int position, TextView textView) {
        g.d(textView, "textView");
        if (position == 0) {
            Context context = getContext();
            textView.setTextColor(j.i.c.a.b(context, (int) R.color.text_color_hint));
            return;
        }
        Context context2 = getContext();
        textView.setTextColor(j.i.c.a.b(context2, (int) R.color.primary_text));
    }
}
