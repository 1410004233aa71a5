package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * One tab of a [TabBarGroup]: a label (android:text) with its icon above it (android:drawableTop).
 * It is checkable; the checked state is exposed as a drawable state (state_checked) and as
 * selected, so colour and drawable selectors follow it. `android:checked="true"` marks the tab
 * checked when the screen opens ([isDefaultChecked]).
 */
class TabBarItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Checkable {

    var isDefaultChecked: Boolean = false

    private var checked = false

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.checked))
        isDefaultChecked = a.getBoolean(0, false)
        a.recycle()
        isChecked = isDefaultChecked
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        isSelected = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
