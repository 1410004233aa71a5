/*
 * Builds the add-screen action bar. bind finds the title, back and right views in the given view
 * group, sets the title from the handler, and puts a search icon and search label on the right. It
 * then gives both images one shared listener class, sending back clicks to onBack and right-image
 * clicks to onAction(0). Each lookup is null-checked, so a layout without one of these views just
 * skips that step.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarAdd implements ActionBarView {
    public ImageView backImage;
    public ActionBarActionHandler handle;
    public ImageView rightImage;
    public TextView titleView;

    public ActionBarAdd(ActionBarActionHandler actionBarActionHandle) {
        Intrinsics.checkNotNullParameter(actionBarActionHandle, "actionBarActionHandle");
        this.handle = actionBarActionHandle;
    }

    /**
     * The view fields stay null until bind runs, and each id the view group lacks stays null after
     * it.
     */
    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        this.titleView = (TextView) viewGroup.findViewById(R.id.tvTitleBar);
        this.backImage = (ImageView) viewGroup.findViewById(R.id.imBack);
        this.rightImage = (ImageView) viewGroup.findViewById(R.id.imRight);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.handle.getTitle());
        }
        ImageView imageView = this.rightImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_search);
        }
        // The right label is looked up only here and not kept in a field, so it cannot be changed
        // later through this object.
        TextView rightWord = (TextView) viewGroup.findViewById(R.id.tvRight);
        if (rightWord != null) {
            rightWord.setText(R.string.search);
            rightWord.setVisibility(View.VISIBLE);
        }
        // getDimension returns pixels as a float; the cast drops the fraction, so 12.75 becomes
        // 12. That one value pads all four sides of the right image.
        int dimension = (int) context.getResources().getDimension(R.dimen.padding_image_search);
        ImageView imageView2 = this.rightImage;
        if (imageView2 != null) {
            imageView2.setPadding(dimension, dimension, dimension, dimension);
        }
        ImageView imageView3 = this.backImage;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new ClickListener(0, this));
        }
        ImageView imageView4 = this.rightImage;
        if (imageView4 != null) {
            imageView4.setOnClickListener(new ClickListener(1, this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_add;
    }

    // Shared listener: 0 handles the back button, 1 the right image.
    public static final class ClickListener implements View.OnClickListener {
        public final int action;
        public final Object owner;

        public ClickListener(int action, Object owner) {
            this.action = action;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    ((ActionBarAdd) this.owner).handle.onBack();
                    return;
                case 1:
                    // Calls onAction with its default argument.
                    ((ActionBarAdd) this.owner).handle.onAction(0);
                    return;
                default:
                    // bind creates only codes 0 and 1; any other code throws a
                    // NullPointerException.
                    throw null;
            }
        }
    }
}
