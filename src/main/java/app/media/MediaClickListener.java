/*
 * Passes a click on one item view to the owning adapter's onItemClick, together with the
 * MediaModel that was bound when this listener was created.
 */
package app.media;

import android.view.View;

import com.draredor.mybase.common.models.model.MediaModel;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;

    public final MediaModel media;

    @Override
    public final void onClick(View it) {

        // The clicked view is ignored. Only the media captured at bind time is passed on.
        this.holder.adapter.onItemClick.invoke(this.media);

    }

    public MediaClickListener(MediaAdapter.MediaViewHolder holder, MediaModel media) {
        this.holder = holder;
        this.media = media;
    }
}
