package app.util2

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.pos.mosa.R

/** Builds the app's alert dialogs; a negative button only with its listener, the positive one always (OK when no text is given; with no listener it closes the dialog). */
object DialogHelper {
    @JvmStatic
    @JvmOverloads
    fun createDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String? = null,
        positiveAction: DialogInterface.OnClickListener? = null,
        negativeText: String? = null,
        negativeAction: DialogInterface.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
        cancelable: Boolean = true,
        isHtml: Boolean = false
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(if (isHtml && message != null) HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) else message)
            .setCancelable(cancelable)
        builder.setPositiveButton(positiveText ?: context.getString(R.string.ok), positiveAction)
        if (negativeAction != null) {
            builder.setNegativeButton(negativeText ?: context.getString(R.string.cancel), negativeAction)
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener)
        }
        return builder.create()
    }
}
