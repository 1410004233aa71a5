package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draredor.mybase.common.models.model.MediaModel;
import com.draredor.mybase.screen.media.MediaStoreActivity;

import p.i_2;
import p.n.a.l_2;
import p.n.b.g;
import p.n.b.h_2;

public final class MediaPickedHandler extends h_2 implements l_2 {
   public final MediaStoreActivity activity;


    @Override
    public Object e(Object var) {

        MediaModel media = (MediaModel)var;

        g.d(media, "it");

        Activity activity = this.activity;
        Uri uri = media.getContentUri();
        // Hand the picked media back to the caller
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        activity.setResult(-1, intent);
        activity.finish();
        return i_2.a;

    }

    public MediaPickedHandler(MediaStoreActivity activity) {
        super(1);
        this.activity = activity;
    }
}
