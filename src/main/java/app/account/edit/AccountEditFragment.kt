/*
 * On view creation the fragment shows a logo at once, then runs AccountLoader on the io scheduler
 * and hands the result or the error to AccountLoadedCallback or AccountErrorCallback on the main
 * thread. The static bindAccount fills the form from accountModel and then refreshes the logo.
 * Tapping the logo opens MediaStoreActivity, and the returned "uri" is only previewed through
 * pickedImageUri until the action bar's save. Saving reads the five fields into the loaded model
 * or a new one, writes an AccountEntity under the SalesDataAccess lock, copies the picked image
 * over the logo file, publishes the model in AppState and leaves the screen.
 */
package app.account.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.backup.BackupHelper
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.ui.navigation.FragmentNavigator
import app.util.AppState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.draredor.mybase.common.models.entities.AccountEntity
import com.draredor.mybase.common.models.model.AccountModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.screen.media.MediaStoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

/**
 * The store profile printed on receipts: name, address, phone, website, e-mail and logo (kept at
 * `images/logo/<accountId>.jpg`). It is loaded with [AccountLoader]; saving stores the account row
 * and makes it the current [AppState.account].
 */
class AccountEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    companion object {
        /**
         * Request code for the logo picker; onActivityResult ignores results that carry any other
         * code.
         */
        const val REQUEST_LOGO = 5

        /** Shows [AccountEditFragment.accountModel] in the fields (empty when there is none). */
        @JvmStatic
        fun bindAccount(fragment: AccountEditFragment) {
            // Returns without effect when the fragment has no view, for example when a load
            // finishes after the view was destroyed, so a late call does nothing instead of
            // failing.
            val view = fragment.view ?: return
            val account = fragment.accountModel
            view.findViewById<EditText>(R.id.edAccountName).setText(account?.accountFullName)
            view.findViewById<EditText>(R.id.edAccountAddress).setText(account?.address)
            view.findViewById<EditText>(R.id.edAccountPhone).setText(account?.mobile)
            view.findViewById<EditText>(R.id.edAccountWebsite).setText(account?.website)
            view.findViewById<EditText>(R.id.edAccountEmail).setText(account?.email)
            // Runs after the fields are filled so that the logo path uses the id of the account
            // just bound rather than the AppState fallback.
            fragment.showLogo()
        }

        /**
         * Example: accountId 7 gives getImagePath("logo/7.jpg"), which is
         * <root>/mosa/<AppState.accountId>/images/logo/7.jpg. The folder always comes from
         * AppState.accountId and only the file name from the argument, so a null id yields
         * "null.jpg".
         */
        fun getLogoPath(accountId: Long?): String = BackupHelper.getImagePath("logo/$accountId.jpg")
    }

    /**
     * Null until a load or a save sets it; while it is null, onAction builds a fresh model instead
     * of updating this one.
     */
    @JvmField var accountModel: AccountModel? = null
    /**
     * Set from the picker result and only previewed until onAction copies it to the logo file. It
     * is not reset after saving, so each later save copies it again.
     */
    @JvmField var pickedImageUri: Uri? = null

    override fun getLayoutId(): Int = R.layout.fragment_account_edit

    override fun getTitle(): String = getString(R.string.info_profile)

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarSave(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imLogo).setOnClickListener(this)
        // Called before the load completes, so with accountModel still null the path falls back to
        // AppState.accountId.
        showLogo()
        // AccountLoader runs on the io scheduler and its result is delivered on the main thread,
        // where the views may be touched; the subscription is kept in compositeDisposable.
        compositeDisposable.add(
            Observable.fromCallable(AccountLoader.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountLoadedCallback(this), AccountErrorCallback(this))
        )
    }

    /** The picked logo, else the stored one, else the default image. */
    fun showLogo() {
        val imageView = view?.findViewById<ImageView>(R.id.imLogo) ?: return
        val picked = pickedImageUri
        val stored = getLogoPath(accountModel?.accountId ?: AppState.accountId)
        // An unsaved pick wins so the preview shows the new choice, then the file on disk, then
        // the placeholder drawable.
        val request = when {
            picked != null -> Glide.with(this).load(picked)
            File(stored).exists() -> Glide.with(this).load(File(stored))
            else -> Glide.with(this).load(R.drawable.ic_photo)
        }
        // Both caches are skipped because a save rewrites the same file path, and a cached image
        // for that path could still show the old logo.
        request.apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(imageView)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.imLogo) {
            startActivityForResult(Intent(requireContext(), MediaStoreActivity::class.java), REQUEST_LOGO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without data, leaves the current logo unchanged.
        if (requestCode == REQUEST_LOGO && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the chosen image's Uri under the "uri" extra; a missing extra
            // gives null, which showLogo treats as no pick.
            pickedImageUri = data.getParcelableExtra("uri")
            showLogo()
        }
    }

    override fun onAction(action: Int) {
        val view = view ?: return
        // Any exception from the database write or the file copy is reported to Crashlytics and
        // shown as a failure message, and the screen stays open.
        try {
            // With no loaded account, a new model is created for AppState.accountId, registered at
            // the current time.
            val account = accountModel ?: AccountModel().apply {
                accountId = AppState.accountId
                regDate = Date()
            }
            account.accountFullName = view.findViewById<EditText>(R.id.edAccountName).text.toString().trim()
            account.address = view.findViewById<EditText>(R.id.edAccountAddress).text.toString().trim()
            account.mobile = view.findViewById<EditText>(R.id.edAccountPhone).text.toString().trim()
            account.website = view.findViewById<EditText>(R.id.edAccountWebsite).text.toString().trim()
            account.email = view.findViewById<EditText>(R.id.edAccountEmail).text.toString().trim()

            // Every model field is copied, including ones this form does not edit such as
            // accountNo, accountType, companyName and regUser, so insertOrReplace keeps their
            // values.
            val entity = AccountEntity()
            entity.accountId = account.accountId
            entity.accountFullName = account.accountFullName
            entity.accountNo = account.accountNo
            entity.accountType = account.accountType
            entity.companyName = account.companyName
            entity.address = account.address
            entity.email = account.email
            entity.mobile = account.mobile
            entity.website = account.website
            entity.regDate = account.regDate
            entity.regUser = account.regUser
            // Locks the SalesDataAccess object, the same monitor its @Synchronized methods use, so
            // this write does not interleave with them.
            synchronized(SalesDataAccess) {
                SalesDataAccess.getAccountDao().insertOrReplace(entity)
            }
            // The image is copied only after the row is written; if the copy throws, the row stays
            // saved but the failure message is shown.
            pickedImageUri?.let { uri ->
                val file = File(getLogoPath(account.accountId))
                file.parentFile?.mkdirs()
                // A null stream from the resolver skips the copy without an error; use closes both
                // streams even when the copy throws.
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // The in-memory model and AppState change only after both writes have succeeded.
            accountModel = account
            AppState.account = account
            showToast(getString(R.string.save_account_success))
            onBack()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showMessage(getString(R.string.save_account_fail))
        }
    }

    override fun onBack() {
        // Hides the keyboard before popping so it does not stay over the previous screen.
        FragmentNavigator.hideKeyboard(requireContext())
        navigator?.popBackStackIfPossible()
    }
}
