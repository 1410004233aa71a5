/*
 * Keeps a clear icon in the end slot of the field's compound drawables while the field holds text,
 * and empties the field when that icon is tapped. A text watcher added in init refreshes the icon
 * after each edit. Clearing through the icon therefore also removes the icon and reaches every
 * listener added through setCustomViewClickListener with an empty string.
 */
package com.draredor.mybase.common.views.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear button at its end, shown while it has text; tapping it empties the field.
 * [setCustomViewClickListener] receives the text after every change.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so it is already loaded when init first calls
     * updateClearIcon; its bounds are set here because setCompoundDrawables draws with the
     * drawable's existing bounds.
     */
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        updateClearIcon()
    }

    /** [listener] is called with the new text each time the text changes. */
    fun setCustomViewClickListener(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener(s?.toString() ?: "")
        })
    }

    private fun updateClearIcon() {
        val icons = compoundDrawables
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        setCompoundDrawables(icons[0], icons[1], icon, icons[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawables[2]
        // A tap counts on release within the icon's width of the right padding edge: width 400,
        // paddingRight 16 and a 48 px icon accept x from 336, and the event is consumed there.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
