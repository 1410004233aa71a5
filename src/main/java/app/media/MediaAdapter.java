package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.d.a.b_2;
import b.d.a.g;
import b.d.a.h_2;
import b.d.a.l.u.k_2;
import b.d.a.p.e;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.MediaModel;
import com.draredor.mybase.common.views.customview.SquareWidthImageView;

import j.t.b.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaAdapter extends s_2 {
    public Context context;
    public Function1<? super MediaModel, Unit> onItemClick;

    @Override
    public void e(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaModel  media = (MediaModel) c_3.g.get(position);
        Intrinsics.checkNotNullExpressionValue(media, "getItem(position)");
        Intrinsics.checkNotNullParameter(media, "media");

        Context context = holder.adapter.context;
        Uri imageUri = media.getContentUri();
        View view = holder.f;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        SquareWidthImageView imageView = (SquareWidthImageView) view.findViewById(R.id.imMedia);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imMedia");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        h_2 requestManager = b_2.d(context);
        g requestBuilder;
        e requestOptions;
        if (imageUri == null) {
            requestBuilder = requestManager.k(R.drawable.ic_photo).b(e.v(true));
            requestOptions = e.t(k_2.a_4);
        } else {
            g builder = requestManager.i();
            builder.J = imageUri;
            builder.M = true;
            requestBuilder = builder.b(e.v(true)).b(e.t(k_2.a_4));
            requestOptions = e.u(R.drawable.ic_photo);
        }
        requestBuilder.b(requestOptions).w(imageView);

        holder.f.setOnClickListener( new MediaClickListener( holder, media));

    }

    @Override
    public RecyclerView.ViewHolder f(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = b.c.b.a.a.F(context, R.layout.item_media, parent, false, "LayoutInflater.from(cont…tem_media, parent, false)");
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
        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.context = context;
        this.onItemClick = onClickItem;

    }
}
