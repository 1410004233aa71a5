/*
 * Variant of the add-screen action bar that uses the same layout but leaves the right image as the
 * layout defines it. bind only sets the title from the handler and routes clicks: back image to
 * onBack, right image to onAction(0). Views missing from the view group are skipped.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarAddPlain implements ActionBarView {
    public ActionBarActionHandler handle;
    public ImageView backImage;
    public ImageView rightImage;
    public TextView titleView;

    /**
     * The handler is checked for null here because bind and both click paths then call it with no
     * further checks.
     */
    public ActionBarAddPlain(ActionBarActionHandler handle) {
        Intrinsics.checkNotNullParameter(handle, "actionBarActionHandle");
        this.handle = handle;
    }

    /**
     * Call this once the view group holds the action_bar_add views; until then the view fields are
     * null.
     */
    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        titleView = viewGroup.findViewById(R.id.tvTitleBar);
        backImage = viewGroup.findViewById(R.id.imBack);
        rightImage = viewGroup.findViewById(R.id.imRight);
        TextView textView = this.titleView;
        if (textView != null) textView.setText(this.handle.getTitle());
        ImageView imageView = this.backImage;
        if (imageView != null) imageView.setOnClickListener(new ClickListener(0, this));
        ImageView imageView2 = this.rightImage;
        if (imageView2 != null) imageView2.setOnClickListener(new ClickListener(1, this));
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
            // The owner is cast to this class, so a listener built with a different owner throws a
            // ClassCastException on click.
            switch (this.action) {
                case 0:
                    ((ActionBarAddPlain) this.owner).handle.onBack();
                    return;
                case 1:
                    // Calls onAction with its default argument.
                    ((ActionBarAddPlain) this.owner).handle.onAction(0);
                    return;
                default:
                    // Codes other than 0 and 1 throw a NullPointerException.
                    throw null;
            }
        }
    }
}
