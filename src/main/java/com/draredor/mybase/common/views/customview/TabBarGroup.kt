package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.ui.listener.TabSelectListener

/**
 * A bottom tab bar: a row of [TabBarItem]s, one checked at a time. The screen registers each
 * child's id in [childIds] and makes this group the children's click listener; a click checks the
 * tab, shows the pager page at the tab's index and tells the [TabSelectListener].
 * [setupWithViewPager] also keeps the checked tab in step with page swipes.
 */
class TabBarGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    private var listener: TabSelectListener? = null
    private var viewPager: ViewPager? = null

    /** The ids of the tabs, by position (the pager page index). */
    var childIds = IntArray(0)

    /** The id of the checked tab; setting it checks that tab and unchecks the others. */
    var checkedId: Int = View.NO_ID
        set(value) {
            field = value
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child is Checkable) child.isChecked = child.id == value
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        childIds = IntArray(childCount)
    }

    fun setOnCheckedChangeListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    override fun onClick(view: View) {
        check(view.id)
        val position = childIds.indexOf(view.id)
        if (position >= 0) viewPager?.currentItem = position
    }

    fun setupWithViewPager(viewPager: ViewPager, defaultTab: View) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position in childIds.indices) check(childIds[position])
            }
        })
        checkedId = defaultTab.id
        listener?.onTabSelected(this, defaultTab.id)
        val position = childIds.indexOf(defaultTab.id)
        if (position >= 0) viewPager.currentItem = position
    }

    private fun check(id: Int) {
        if (id == checkedId) return
        checkedId = id
        listener?.onTabSelected(this, id)
    }
}
