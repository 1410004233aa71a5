/*
 * Serves as the item-click function. It returns the picked media's content URI to whatever started
 * MediaStoreActivity, then closes that activity.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draredor.mybase.common.models.model.MediaModel;
import com.draredor.mybase.screen.media.MediaStoreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaPickedHandler extends Lambda implements Function1 {
   public final MediaStoreActivity activity;


    @Override
    public Object invoke(Object var) {

        MediaModel media = (MediaModel)var;

        Intrinsics.checkNotNullParameter(media, "it");

        Activity activity = this.activity;
        Uri uri = media.getContentUri();
        // Hand the picked media back to the caller
        Intent intent = new Intent();
        // The caller reads the result under the "uri" key. The value is null when the model has no
        // content URI.
        intent.putExtra("uri", uri);
        // -1 is Activity.RESULT_OK. The result is set before finish() so it travels back with the
        // closing activity.
        activity.setResult(-1, intent);
        activity.finish();
        return Unit.INSTANCE;

    }

    public MediaPickedHandler(MediaStoreActivity activity) {
        // Declares an arity of 1 for Kotlin's Lambda base class, matching Function1.
        super(1);
        this.activity = activity;
    }
}
