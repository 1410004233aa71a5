package app.media;

import com.draredor.mybase.common.models.model.MediaModel;

import j.t.b.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends n_2.d {
    @Override
    public boolean a(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }


}
