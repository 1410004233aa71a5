package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.actionbar.ActionBarView

/**
 * The screen's action bar slot: inflates the layout of the given [ActionBarView] into itself and
 * lets the bar bind its views. Screens name the one setup call differently; the other names delegate.
 */
class CustomActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setup(context: Context, actionBarView: ActionBarView) {
        removeAllViews()
        LayoutInflater.from(context).inflate(actionBarView.layoutId, this, true)
        actionBarView.bind(context, this)
    }

    fun setupActions(context: Context, actionBarView: ActionBarView) = setup(context, actionBarView)

    fun setUp(context: Context, actionBarView: ActionBarView) = setup(context, actionBarView)

    fun init(context: Context, actionBarView: ActionBarView) = setup(context, actionBarView)

    fun setupActionBar(context: Context, actionBarView: ActionBarView) = setup(context, actionBarView)

    fun i(context: Context, actionBarView: ActionBarView) = setup(context, actionBarView)
}
