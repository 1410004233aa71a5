package app.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import p.n.b.g;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        g.d(view, "itemView");
    }
}
