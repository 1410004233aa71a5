package app.media;

import com.draredor.mybase.common.models.model.MediaModel;

import j.t.b.n_2;

import p.n.b.g;

public final class MediaDiffCallback extends n_2.d {
    @Override
    public boolean a(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        g.d(oldItem, "oldItem");
        g.d(newItem, "newItem");
        return g.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
        MediaModel oldItem = (MediaModel) oldObject;
        MediaModel newItem = (MediaModel) newObject;
        g.d(oldItem, "oldItem");
        g.d(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }


}
