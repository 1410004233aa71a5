/*
 * Binds a list of MediaModel items into a RecyclerView of square images loaded with Glide, and
 * forwards taps to the function given to the constructor. When a new list is submitted,
 * ListAdapter uses MediaDiffCallback to work out the row changes. onCreateViewHolder inflates
 * item_media. onBindViewHolder loads the item's content URI into imMedia and installs a
 * MediaClickListener, which reaches onItemClick through the holder's adapter reference. The
 * context field serves both inflation and the Glide requests.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.MediaModel;
import com.draredor.mybase.common.views.customview.SquareWidthImageView;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaAdapter extends ListAdapter<MediaModel, RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Set once in the constructor and called with the tapped item by MediaClickListener.
     */
    public Function1<? super MediaModel, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MediaViewHolder.
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaModel  media = getItem(position);
        Intrinsics.checkNotNullExpressionValue(media, "getItem(position)");
        Intrinsics.checkNotNullParameter(media, "media");

        // This is the context of the adapter that created the holder, which is the same object as
        // this.context.
        Context context = holder.adapter.context;
        Uri imageUri = media.getContentUri();
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        SquareWidthImageView imageView = (SquareWidthImageView) view.findViewById(R.id.imMedia);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imMedia");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> requestBuilder;
        RequestOptions requestOptions;
        // With no URI, the ic_photo drawable itself is loaded, with the memory cache skipped and a
        // disk cache strategy of ALL added below. Otherwise the URI is loaded with the same
        // caching, and ic_photo serves as the placeholder while it loads.
        if (imageUri == null) {
            requestBuilder = requestManager.load(R.drawable.ic_photo).apply(RequestOptions.skipMemoryCacheOf(true));
            requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        } else {
            RequestBuilder<Drawable> builder = requestManager.load(imageUri);
            requestBuilder = builder.apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
            requestOptions = RequestOptions.placeholderOf(R.drawable.ic_photo);
        }
        // Applies the option left over from the chosen branch and starts the load. Glide binds the
        // request to this view, so a recycled view receives the newly bound item's image.
        requestBuilder.apply(requestOptions).into(imageView);

        // A fresh listener is set on every bind, so a recycled view reports the item now bound to
        // it rather than the item from its earlier position.
        holder.itemView.setOnClickListener( new MediaClickListener( holder, media));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the root's layout params are resolved.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(inflate);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder{
        // The adapter that created this holder
        public final MediaAdapter adapter = MediaAdapter.this;

        public MediaViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

        }
    }


    public MediaAdapter(Context context, Function1<? super MediaModel, Unit> onClickItem) {
        // Must run before anything else in the constructor. It gives the list differ its rules for
        // matching items when submitList is called.
        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.context = context;
        this.onItemClick = onClickItem;

    }
}
