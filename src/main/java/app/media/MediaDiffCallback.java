/*
 * Tells the ListAdapter's differ how to compare MediaModel entries between an old list and a new
 * one. An equal id means the two entries are the same item, and full equality means the row needs
 * no rebinding.
 */
package app.media;

import com.draredor.mybase.common.models.model.MediaModel;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is equals with null handling, so the outcome depends on MediaModel.equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // This check runs before areContentsTheSame. If the ids match but the contents differ, the
        // row is rebound in place instead of being removed and inserted again.
        return oldItem.getId() == newItem.getId();
    }


}
