/*
 * Base RecyclerView adapter that keeps its rows in a list, reports that list's size as the item
 * count, and gives subclasses inflateItem to build row views from the adapter's context.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<K, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;
    /**
     * Starts empty; subclasses fill it and must notify the adapter themselves, since getItemCount
     * only reads its size.
     */
    public final ArrayList<K> items;

    public BaseListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final View inflateItem(int layoutRes, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(this.context).inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…layoutRes, parent, false)");
        return view;
    }
}
