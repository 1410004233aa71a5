/*
 * Behaves like the back-only bar but returns a different layout from getLayoutId. bind takes the
 * title and back image from the view group, shows the handler's title and sends back-image clicks
 * to onBack. Either view is skipped when absent.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarTransparent implements ActionBarView {
    public ImageView backImage;
    public ActionBarActionHandler handle;
    public TextView titleView;

    public ActionBarTransparent(ActionBarActionHandler actionBarActionHandle) {
        Intrinsics.checkNotNullParameter(actionBarActionHandle, "actionBarActionHandle");
        this.handle = actionBarActionHandle;
    }

    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        // The fields are reassigned on every bind, so binding a second view group points them at
        // the new views. The old back image keeps its listener.
        this.titleView = (TextView) viewGroup.findViewById(R.id.tvTitleBar);
        this.backImage = (ImageView) viewGroup.findViewById(R.id.imBack);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.handle.getTitle());
        }
        ImageView imageView = this.backImage;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionBarTransparent.this.handle.onBack();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_transparent;
    }
}
