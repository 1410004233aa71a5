/*
 * Measures an image view normally, then sets its height to its measured width, so it stays square
 * in grid cells.
 */
package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView as high as it is wide (grid cells). */
class SquareWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored here.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
