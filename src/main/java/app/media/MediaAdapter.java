package app.media;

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

import p.i_2;
import p.n.a.l_2;

public final class MediaAdapter extends s_2 {
    public Context context;
    public l_2<? super MediaModel, i_2> onItemClick;

    @Override
    public void e(RecyclerView.z viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        p.n.b.g.d(holder, "holder");
        MediaModel  media = (MediaModel) c_3.g.get(position);
        p.n.b.g.c(media, "getItem(position)");
        p.n.b.g.d(media, "media");

        Context context = holder.adapter.context;
        Uri imageUri = media.getContentUri();
        View view = holder.f;
        p.n.b.g.c(view, "itemView");
        SquareWidthImageView imageView = (SquareWidthImageView) view.findViewById(R.id.imMedia);
        p.n.b.g.c(imageView, "itemView.imMedia");
        p.n.b.g.d(context, "context");
        p.n.b.g.d(imageView, "imageView");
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
    public RecyclerView.z f(ViewGroup parent, int viewType) {
        p.n.b.g.d(parent, "parent");
        View inflate = b.c.b.a.a.F(context, R.layout.item_media, parent, false, "LayoutInflater.from(cont…tem_media, parent, false)");
        return new MediaViewHolder(inflate);
    }

    public final class MediaViewHolder extends RecyclerView.z{
        // The adapter that created this holder
        public final MediaAdapter adapter = MediaAdapter.this;

        public MediaViewHolder(View view) {
            super(view);

            p.n.b.g.d(view, "view");

        }
    }


    public MediaAdapter(Context context, l_2<? super MediaModel, i_2> onClickItem) {
        super(new MediaDiffCallback());
        p.n.b.g.d(context, "context");
        p.n.b.g.d(onClickItem, "onClickItem");
        this.context = context;
        this.onItemClick = onClickItem;

    }
}
