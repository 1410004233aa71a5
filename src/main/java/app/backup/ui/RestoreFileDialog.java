/*
 * Dialog that asks the user to confirm a database restore and drives a two-step flow: pick a file,
 * then confirm it. Its message depends on sourceType, while the title and button labels are fixed.
 * Tapping the confirm view calls onSelectFile while selectedUri is null; once a caller sets
 * selectedUri, the same tap passes it to onConfirm and closes the dialog. The dismiss icon just
 * closes it.
 */
package app.backup.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;

import com.pos.mosa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreFileDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set from outside; null means no file has been chosen yet, and it decides what the confirm
     * tap does.
     */
    public Uri selectedUri;
    public Function0<Unit> onSelectFile;
    public Function1<? super Uri, Unit> onConfirm;
    /**
     * 1, 2 and 3 pick the message; any other value gets the same text as 1.
     */
    public int sourceType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_restore_file);
        setCanceledOnTouchOutside(true);

        TextView tvMessage;
        String message;
        switch (sourceType) {
            case 1:
                tvMessage = findViewById(R.id.tvMessage);
                Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
                message = getContext().getString(R.string.confirm_restore_database_from_file);
                break;
            case 2:
                tvMessage = findViewById(R.id.tvMessage);
                Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
                message = getContext().getString(R.string.confirm_restore_database_email);
                break;
            case 3:
                tvMessage = findViewById(R.id.tvMessage);
                Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
                message = getContext().getString(R.string.confirm_restore_database_from_memory);
                break;
            default:
                tvMessage = findViewById(R.id.tvMessage);
                Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
                message = getContext().getString(R.string.confirm_restore_database_from_file);
                break;
        }
        tvMessage.setText(message);

        TextView tvTitle = findViewById(R.id.tvTitleDialog);
        // The title and confirm label stay the same for every sourceType.
        tvTitle.setText(R.string.restore_via_file);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText(R.string.select_file);
        ImageView imDismiss = findViewById(R.id.imDismiss);
        // Both clickable views share this class's onClick, which tells them apart by view id.
        imDismiss.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public RestoreFileDialog(
        Context context,
        int sourceType,
        Function0<Unit> selectFileCallback,
        Function1<? super Uri, Unit> confirmCallback
    ) {
        super(context, R.style.CustomDialog);
        // Each check throws for a null argument, so construction fails early instead of onClick
        // failing later.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectFileCallback, "onSelectFile");
        Intrinsics.checkNotNullParameter(confirmCallback, "onConfirm");

        this.sourceType = sourceType;
        onSelectFile = selectFileCallback;
        onConfirm = confirmCallback;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.imDismiss:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (selectedUri == null) {
                    // The dialog stays open here so the caller can store the chosen Uri in
                    // selectedUri before the next tap.
                    onSelectFile.invoke();
                } else {
                    onConfirm.invoke(selectedUri);
                    // Dismissed only after the callback returns, so an exception in onConfirm
                    // leaves the dialog showing.
                    dismiss();
                }
                break;
        }
    }
}
