/*
 * Action bars report a layout resource and wire up its views in bind.
 */
package app.ui.actionbar;

import android.content.Context;
import android.view.ViewGroup;

public interface ActionBarView {
    void bind(Context context, ViewGroup viewGroup);

    int getLayoutId();
}
