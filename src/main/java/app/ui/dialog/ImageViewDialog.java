/*
 * Opens a full-screen, title-less dialog whose only content is an ImageView that fills it and
 * scales the picture to fit. The picture comes from the file at imagePath through Glide, or from
 * the default drawable when the path is null or no file exists there.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pos.mosa.R;

import java.io.File;

/**
 * Shows an image file full size over the screen; a tap anywhere closes it.
 * Without a file at imagePath the default product image is shown.
 */
public final class ImageViewDialog extends Dialog {
    public final String imagePath;

    public ImageViewDialog(Context context, String imagePath) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(getContext());
        // The view is created in code rather than inflated, so setting the id here is the only way
        // it gets one.
        imageView.setId(R.id.imDialogImage);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (this.imagePath != null && new File(this.imagePath).exists()) {
            // Memory and disk caching are both off, so each opening decodes the file as it is now;
            // an image replaced at the same path is not shown from an older cached copy.
            Glide.with(getContext())
                    .load(new File(this.imagePath))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_image_default);
        }
    }
}
