/*
 * Action bar with a title, a back image and a save label. bind requires the back image and the
 * save label, failing at once if the view group lacks either; the title stays optional. Both
 * tappable views get DebouncedClickListener subclasses: back calls the handler's onBack and save
 * calls onAction(0). getTvSave exposes the save label.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.DebouncedClickListener;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarSave implements ActionBarView {
    public ImageView backImage;
    public ActionBarActionHandler handle;
    public TextView saveView;
    public TextView titleView;

    public ActionBarSave(ActionBarActionHandler actionBarActionHandler) {
        Intrinsics.checkNotNullParameter(actionBarActionHandler, "actionBarActionHandle");
        this.handle = actionBarActionHandler;
    }

    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        this.titleView = (TextView) viewGroup.findViewById(R.id.tvTitleBar);
        // checkNotNullExpressionValue throws a NullPointerException when the lookup returns null,
        // so a layout without imBack stops bind here instead of leaving the field null.
        View findViewById = viewGroup.findViewById(R.id.imBack);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imBack)");
        this.backImage = (ImageView) findViewById;
        // The same rule holds for tvSave: a missing save label throws before either listener is
        // attached.
        View findViewById2 = viewGroup.findViewById(R.id.tvSave);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvSave)");
        this.saveView = (TextView) findViewById2;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.handle.getTitle());
        }
        ImageView imageView = this.backImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imBack");
            throw null;
        }
        imageView.setOnClickListener(new DebouncedClickListener() {
            // Overriding onSingleClick leaves onClick to the DebouncedClickListener base class.
            @Override
            public void onSingleClick(View view) {
                ActionBarSave.this.handle.onBack();
            }
        });
        TextView textView2 = this.saveView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSave");
            throw null;
        }
        textView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Calls onAction with its default argument.
                ActionBarSave.this.handle.onAction(0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_save;
    }

    // Callers read the save button as tvSave.
    public TextView getTvSave() {
        return this.saveView;
    }
}
