package app.ui.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.core.feature.base.fragment.navigation.FragmentNavigator;
import app.billing.DebouncedClickListener;

import com.pos.mosa.R;

import p.n.b.g;

public final class ActionBarSave implements ActionBarView {
    public ImageView backImage;
    public ActionBarActionHandler handle;
    public TextView saveView;
    public TextView titleView;

    public ActionBarSave(ActionBarActionHandler actionBarActionHandler) {
        g.d(actionBarActionHandler, "actionBarActionHandle");
        this.handle = actionBarActionHandler;
    }

    @Override
    public void bind(Context context, ViewGroup viewGroup) {
        g.d(context, "context");
        g.d(viewGroup, "view");
        this.titleView = (TextView) viewGroup.findViewById(R.id.tvTitleBar);
        View findViewById = viewGroup.findViewById(R.id.imBack);
        g.c(findViewById, "view.findViewById(R.id.imBack)");
        this.backImage = (ImageView) findViewById;
        View findViewById2 = viewGroup.findViewById(R.id.tvSave);
        g.c(findViewById2, "view.findViewById(R.id.tvSave)");
        this.saveView = (TextView) findViewById2;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.handle.getTitle());
        }
        ImageView imageView = this.backImage;
        if (imageView == null) {
            g.h("imBack");
            throw null;
        }
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View view) {
                ActionBarSave.this.handle.onBack();
            }
        });
        TextView textView2 = this.saveView;
        if (textView2 == null) {
            g.h("tvSave");
            throw null;
        }
        textView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View view) {
                // Calls onAction with its default argument.
                FragmentNavigator.onAction$default(ActionBarSave.this.handle, 0, 1, null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_bar_save;
    }
}
