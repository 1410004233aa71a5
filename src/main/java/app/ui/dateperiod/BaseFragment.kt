/*
 * Gives every screen one lifecycle: onCreateView inflates getLayoutId, and onViewCreated calls
 * setupActionBar, whose default runs on into initActionBar and then onViewPostActions, so a
 * subclass may override any one link. One CompositeDisposable holds the screen's Rx subscriptions
 * under several names and is cleared in onDestroy. A lazily made view cache serves view lookups
 * and is emptied when the view is destroyed. The navigation properties read the FragmentNavigator
 * of a BaseActivity host, and every message helper ends in a toast, an OK dialog or a yes/no
 * dialog.
 */
package app.ui.dateperiod

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.base.activity.BaseActivity
import app.ui.navigation.FragmentNavigator
import com.pos.mosa.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen: inflates [getLayoutId], sets up the action bar, reaches the activity's
 * [FragmentNavigator], holds the screen's Rx subscriptions and shows its messages.
 * Several callers name the same member differently; those names delegate to one implementation.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Cleared in onDestroy, not onDestroyView, so subscriptions keep running while the view is
     * gone; subscribers check the view before binding.
     */
    @JvmField
    val compositeDisposable = CompositeDisposable()

    /**
     * Null until the first findCachedView; it holds views of the current view only.
     */
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    abstract fun getLayoutId(): Int

    open fun getTitle(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
    }

    /**
     * An override that does not call super skips initActionBar and onViewPostActions.
     */
    open fun setupActionBar() = initActionBar()

    open fun initActionBar() = onViewPostActions()

    open fun onViewPostActions() {}

    /** Clears the screen's cached views; screens that keep their own view cache override it. */
    open fun onPostResume() {
        // Runs from onDestroyView; if an override skips this, views of a destroyed layout stay
        // cached and are returned after the view is recreated.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onPostResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /** True when the screen consumed the back key. */
    open fun onBackPressed(): Boolean = false

    fun handleBackPressed(): Boolean = onBackPressed()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result array counts as denied; granted only when every permission was granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // All three callbacks get the same flag, so a subclass overrides whichever one it uses.
        onPermissionsGranted(granted)
        onPermissionResult(granted)
        onCameraPermissionResult(granted)
    }

    open fun onPermissionsGranted(granted: Boolean) {}

    open fun onPermissionResult(granted: Boolean) {}

    open fun onCameraPermissionResult(isGranted: Boolean) {}

    // navigation
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Null while detached or when the host is not a BaseActivity, so navigator?. calls then do
     * nothing.
     */
    val navigator: FragmentNavigator?
        get() = baseActivity?.screenNavigator

    val fragmentNavigator: FragmentNavigator?
        get() = navigator

    val fragmentHost: FragmentNavigator?
        get() = navigator

    /**
     * requireContext throws while the fragment is detached.
     */
    val fragmentContext: Context
        get() = requireContext()

    fun requireBaseContext(): Context = requireContext()

    // Rx
    val disposables: CompositeDisposable
        get() = compositeDisposable

    fun disposables(): CompositeDisposable = compositeDisposable

    val mCompositeDisposable: CompositeDisposable
        get() = compositeDisposable

    // views
    fun findCachedView(id: Int): View? {
        // The map is created on first use.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A miss is searched in the current view and stored only when found, so an absent id is
        // searched again on every call, and the result is null while there is no view.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    open fun findViewCached(id: Int): View? = findCachedView(id)

    fun getCachedView(id: Int): View? = findCachedView(id)

    fun findChildView(id: Int): View? = findCachedView(id)

    /**
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST") fun <T : View> findView(id: Int): T = findCachedView(id) as T

    // messages
    fun showToast(message: String?) {
        // Does nothing while the fragment is detached.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Snack bar and error calls show the same short toast.
     */
    fun showSnackBar(message: String?) = showToast(message)

    fun showErrorToast(message: String?) = showToast(message)

    /** An information dialog with an OK button; [onOk] runs when it is pressed. */
    @JvmOverloads
    fun showMessage(message: String?, cancelable: Boolean = true, onOk: DialogInterface.OnClickListener? = null) {
        // Without a context no dialog is built.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.title_dialog_info)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.ok, onOk ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .show()
    }

    @JvmOverloads
    fun showMessageDialog(message: String?, cancelable: Boolean = true, onOk: DialogInterface.OnClickListener? = null) =
        showMessage(message, cancelable, onOk)

    @JvmOverloads
    fun showDialog(message: String?, cancelable: Boolean = true) = showMessage(message, cancelable)

    fun showDialogWithAction(message: String?, cancelable: Boolean, onOk: DialogInterface.OnClickListener?) =
        showMessage(message, cancelable, onOk)

    @JvmOverloads
    fun showAlert(message: String?, cancelable: Boolean = true) = showMessage(message, cancelable)

    fun showWarning(message: String?) = showMessage(message)

    fun showError(message: String?) = showMessage(message)

    fun showErrorDialog(message: String?) = showMessage(message)

    fun showInfoDialog(message: String?) = showMessage(message)

    fun showSuccess(message: String?) = showMessage(message)

    fun showSuccessMessage(message: String?) = showMessage(message)

    /** A yes/no dialog: [onConfirm] or [onCancel] gets the dialog and the button pressed. */
    fun showConfirmDialog(
        message: String?,
        title: String? = null,
        onConfirm: (DialogInterface, Int) -> Unit,
        onCancel: (DialogInterface, Int) -> Unit
    ) {
        // As with showMessage, nothing is shown while the fragment is detached.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(title ?: getString(R.string.title_dialog_info))
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, which -> onConfirm(dialog, which) }
            .setNegativeButton(R.string.cancel) { dialog, which -> onCancel(dialog, which) }
            .show()
    }
}
