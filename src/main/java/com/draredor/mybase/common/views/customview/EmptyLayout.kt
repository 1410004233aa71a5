package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listener.EmptyLayoutClickListener
import com.pos.mosa.R

/**
 * The empty state of a list: an image, a message and an optional button ([R.id.btEmpty], shown
 * only while a screen, the [callback], acts for it: the Sale tab's "add product"). Declare it in
 * layouts without children: it builds its own.
 */
class EmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The screen that owns this empty state. */
    interface Callback

    /** A screen that shows its list's empty state through [showEmpty]. */
    interface Listener : Callback

    @JvmField
    var callback: Callback? = null

    private val imEmpty = ImageView(context)
    private val tvEmpty = TextView(context)
    private val btEmpty = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)

        imEmpty.setImageResource(R.drawable.ic_boxes)
        addView(imEmpty, LayoutParams(dp(96), dp(96)))

        tvEmpty.gravity = Gravity.CENTER
        tvEmpty.setTextColor(context.resources.getColor(R.color.text_color_hint))
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tvEmpty.setText(R.string.empty_data)
        addView(tvEmpty, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })

        btEmpty.id = R.id.btEmpty
        btEmpty.setText(R.string.empty_add_product)
        btEmpty.visibility = View.GONE
        btEmpty.setOnClickListener(EmptyLayoutClickListener(this))
        addView(btEmpty, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
    }

    fun setTextEmpty(text: String?) {
        tvEmpty.text = text
    }

    /** Shows the empty state with [text] when [imgMode] is true (the list is empty), hides it otherwise. */
    fun showEmpty(text: String?, imgMode: Boolean) {
        setTextEmpty(text)
        btEmpty.visibility = if (callback != null) View.VISIBLE else View.GONE
        visibility = if (imgMode) View.VISIBLE else View.GONE
    }

    fun <T : View> getView(id: Int): T = findViewById<T>(id)!!

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
