/*
 * Sale-screen action bar with four tappable images: one on the left, two on the right and a
 * product image. bind looks up each one in the view group. It gives each image it finds a
 * ViewClickHandler that carries this bar and a code from 0 to 3, so one listener class serves all
 * four.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarSale implements ActionBarView {

    public ActionBarActionHandler handle;
    public ImageView leftImage;
    public ImageView productImage;
    public ImageView rightImage;
    public ImageView rightImage2;

    public ActionBarSale(ActionBarActionHandler actionBarActionHandle) {
        Intrinsics.checkNotNullParameter(actionBarActionHandle, "actionBarActionHandle");
        this.handle = actionBarActionHandle;
    }

    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        TextView textView = (TextView) viewGroup.findViewById(R.id.tvTitleBar);
        // These fields stay null until bind runs, and any of them whose id the layout lacks stays
        // null after it.
        this.leftImage = (ImageView) viewGroup.findViewById(R.id.imBarLeft);
        this.rightImage = (ImageView) viewGroup.findViewById(R.id.imBarRight);
        this.rightImage2 = (ImageView) viewGroup.findViewById(R.id.imBarRight2);
        this.productImage = (ImageView) viewGroup.findViewById(R.id.imBarProduct);
        ImageView imageView = this.leftImage;
        if (imageView != null) {
            // Codes are assigned as left 0, first right 1, second right 2 and product 3. An image
            // missing from the layout gets no listener, and its code is never created.
            imageView.setOnClickListener(new ViewClickHandler(0, this));
        }
        ImageView imageView2 = this.rightImage;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new ViewClickHandler(1, this));
        }
        ImageView imageView3 = this.rightImage2;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new ViewClickHandler(2, this));
        }
        ImageView imageView4 = this.productImage;
        if (imageView4 != null) {
            imageView4.setOnClickListener(new ViewClickHandler(3, this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_sale;
    }

}
