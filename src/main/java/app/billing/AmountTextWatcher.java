package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.MoneyFormatter;

import com.pos.mosa.R;

/**
 * Our amount text watcher listens to the edit text field and determines if the length of the amount
 * is equal to or less than the maximum length. If the length is larger, do not update the edit
 * text.
 * @param context is the context to use for querying resources from the UI thread.
 * @param editText is the edit text to listen to for changes.
 */
public final class AmountTextWatcher implements TextWatcher {
    public String previousText;
    public final int maxLength;
    public Context context;
    public EditText editText;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records the text before each edit. onTextChanged uses it to tell a real edit from an
        // unchanged one, and to restore the text on overflow.
        this.previousText = String.valueOf(s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!Intrinsics.areEqual(String.valueOf(s), this.previousText)) {
            // Raw input that is already longer than maxLength is left as typed and is not
            // formatted.
            if (String.valueOf(s).length() > this.maxLength) {
                return;
            }

            String text = MoneyFormatter.format(String.valueOf(s));
            // If the formatted text exceeds maxLength, the text from before this edit is restored
            // instead.
            if (text.length() > this.maxLength) {
                text = this.previousText;
            }

            // Detaches while replacing the text, because setText fires this watcher again and
            // would re-enter it recursively.
            this.editText.removeTextChangedListener((TextWatcher) this);
            this.editText.setText((CharSequence) text);
            if (text.length() <= this.maxLength) {
                // Puts the cursor at the end of the replaced text.
                this.editText.setSelection(text.length());
            }

            this.editText.addTextChangedListener((TextWatcher) this);
        }
    }

    public AmountTextWatcher(Context context, EditText editText) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.context = context;
        this.editText = editText;
        this.previousText = "";
        // Read once from resources, so later resource changes do not affect this watcher.
        this.maxLength = this.context.getResources().getInteger(R.integer.amount_length);
    }
}
