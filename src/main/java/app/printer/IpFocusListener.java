/*
 * Focus listener for the IP field of the printer edit screen. It shows the floating label only
 * while the field is focused, swaps the field's placeholder text and opens the soft keyboard on
 * focus.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.ui.navigation.NavigationUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.pos.mosa.R;

public final class IpFocusListener implements View.OnFocusChangeListener {
    public final PrinterEditFragment fragment;

    public IpFocusListener(PrinterEditFragment printerEditFragment) {
        this.fragment = printerEditFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findChildView(R.id.inputLayoutIp);
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "inputLayoutIp");
        // The floating label is enabled only while focused, so an unfocused field shows just its
        // inner hint.
        textInputLayout.setHintEnabled(hasFocus);
        TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findChildView(R.id.inputLayoutIp);
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "inputLayoutIp");
        textInputLayout2.setHint(this.fragment.getString(R.string.ip_address_name));
        // On focus the inner hint becomes the address prompt. If there is no context, the keyboard
        // step is skipped but the hint still changes.
        if (hasFocus) {
            ((EditText) this.fragment.findChildView(R.id.edAddressMac)).setHint(R.string.ip_address);
            Context context = this.fragment.getContext();
            if (context != null) {
                NavigationUtils.Actions.showKeyboard(context);
            }
            return;
        }
        ((EditText) this.fragment.findChildView(R.id.edAddressMac)).setHint(R.string.ip_address_name);
    }
}
