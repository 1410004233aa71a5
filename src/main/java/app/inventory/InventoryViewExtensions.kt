package app.inventory

import android.view.View
import app.ui.navigation.FragmentNavigator
import java.io.File

/** Hides the view (FragmentNavigator.hide); used by the spinner adapters of this package. */
fun View.hide() = FragmentNavigator.hide(this)

/** Shows the view (FragmentNavigator.show). */
fun View.show() = FragmentNavigator.show(this)

/** True when a file exists at this path. */
fun String.isFileExist(): Boolean = File(this).exists()
