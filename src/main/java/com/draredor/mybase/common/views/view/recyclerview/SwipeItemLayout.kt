/*
 * Slides its first child left by scrolling the whole group horizontally, which brings the second
 * child, placed past the right edge, into view. Touch handling records the down point and starts a
 * drag only once a move is mostly sideways beyond the touch slop. While dragging it follows the
 * finger within 0 to the menu width. A release or cancel animates to open or closed with a
 * Scroller that computeScroll steps each frame.
 */
package com.draredor.mybase.common.views.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs

/**
 * A list row whose content (first child) can be swiped to the left to reveal a menu (second child)
 * laid out just right of it. Released past half the menu's width it opens, otherwise it closes;
 * a tap on the content of an open row closes it. [setSwipeEnable] turns swiping on or off.
 */
class SwipeItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    private var swipeEnable = true
    private var downX = 0f
    private var downY = 0f
    private var downScrollX = 0
    private var dragging = false

    /**
     * Zero without a second child, which pins every drag and open() at scroll 0.
     */
    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        if (!enable) close()
    }

    fun open() = smoothScrollTo(menuWidth)

    fun close() = smoothScrollTo(0)

    /**
     * Needs at least a content child. The content is measured once to learn its wanted size, then
     * again exactly to fill the resolved inner width and height; the menu gets the same height and
     * its fixed layout width, otherwise an unbounded width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(content.measuredWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(content.measuredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        val contentHeight = height - paddingTop - paddingBottom
        content.measure(
            MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
        if (childCount > 1) {
            val menu = getChildAt(1)
            val lp = menu.layoutParams
            menu.measure(
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val content = getChildAt(0)
        content.layout(paddingLeft, paddingTop, paddingLeft + content.measuredWidth, paddingTop + content.measuredHeight)
        if (childCount > 1) {
            val menu = getChildAt(1)
            menu.layout(content.right, paddingTop, content.right + menu.measuredWidth, paddingTop + menu.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // event.x ignores scrollX: with width 400 and an open 120 px menu the content sits
                // at x below 280, so a down there is taken over and its up closes the row.
                startTouch(event)
                // an open row takes a tap on its content to close itself
                return scrollX > 0 && event.x < width - scrollX
            }
            MotionEvent.ACTION_MOVE -> return startDragIfSideways(event)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(event)
            MotionEvent.ACTION_MOVE -> {
                if (dragging || startDragIfSideways(event)) {
                    // Offset from the scroll at down time: a row opened to 120 and dragged 50 px
                    // right gives 70; results are clamped to 0..menuWidth.
                    val x = downScrollX + (downX - event.x).toInt()
                    scrollTo(x.coerceIn(0, menuWidth), 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 120 px menu a release beyond 60 opens; a tap without dragging always
                // closes. The parent may intercept again afterwards.
                if (dragging && scrollX > menuWidth / 2) open() else close()
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    private fun startTouch(event: MotionEvent) {
        // Stopping a running animation lets the finger continue from the current offset.
        if (!scroller.isFinished) scroller.abortAnimation()
        downX = event.x
        downY = event.y
        downScrollX = scrollX
        dragging = false
    }

    private fun startDragIfSideways(event: MotionEvent): Boolean {
        val dx = event.x - downX
        val dy = event.y - downY
        // Once dragging, the parent is kept from intercepting so a vertical list cannot steal the
        // gesture; the flag holds until up or cancel.
        if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return dragging
    }

    private fun smoothScrollTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }
}
