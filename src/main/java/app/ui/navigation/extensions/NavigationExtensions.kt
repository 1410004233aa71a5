package app.ui.navigation.extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.navigation.FragmentHost
import app.ui.navigation.FragmentNavigator

/** Hides the view (FragmentNavigator.hide). */
fun View.hide() = FragmentNavigator.hide(this)

/** Shows the view (FragmentNavigator.show). */
fun View.show() = FragmentNavigator.show(this)

/** Adds a screen with the side-slide animation. */
fun FragmentHost.addFragment(fragment: Fragment, withAnimation: Boolean) = addFragment(fragment, withAnimation, 2)
