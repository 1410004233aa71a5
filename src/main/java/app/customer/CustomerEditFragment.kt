/*
 * Arguments are read in onCreate, and onViewCreated then either builds a blank model with a fresh
 * time-based id or fills the form from the given customer and remembers its stored photo path. A
 * picked photo is only previewed until saving. Saving checks the name, updates the model, writes
 * it through EntityModelMapper and the customer DAO under the SalesDataAccess lock, copies the
 * photo, posts the event with mode and customerPosition, and leaves the screen. mode is set in
 * getTitle, so the event code depends on getTitle running before onViewCreated.
 */
package app.customer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.backup.BackupHelper
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.ui.navigation.FragmentNavigator
import app.util.AppState
import app.util2.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.draredor.mybase.common.models.event.CustomerEvent
import com.draredor.mybase.common.models.model.CustomerModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.screen.media.MediaStoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.Normalizer
import java.util.Date
import java.util.regex.Pattern

/**
 * Adds (no "customerModel" argument) or edits a customer: name, phone, address, e-mail, note and
 * photo (picked from the MediaStore, kept at [BackupHelper.getCustomerImagePath]). Saving posts
 * CustomerEvent 2 (added) or 3 (edited); deleting goes through [DeleteCustomerListener].
 */
class CustomerEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    companion object {
        /**
         * Request code for the photo picker, matched in onActivityResult.
         */
        const val REQUEST_IMAGE = 5
    }

    @JvmField var customerModel: CustomerModel? = null
    /**
     * The list position passed in the arguments and returned unchanged in the CustomerEvent; it is
     * 0 when absent, because Bundle.getInt defaults to 0.
     */
    @JvmField var customerPosition: Int = 0
    /** The customer's stored photo, deleted with the customer. */
    @JvmField var imagePath: String? = null
    @JvmField var pickedImageUri: Uri? = null
    /**
     * 2 for add and 3 for edit, chosen in getTitle; null until getTitle has run.
     */
    private var mode: Int? = null

    override fun getLayoutId(): Int = R.layout.fragment_customer_edit

    override fun getTitle(): String {
        return if (customerModel == null) {
            // The choice rests on customerModel being null, so this must run before onViewCreated
            // assigns the blank model for a new customer; after that the test picks 3.
            mode = 2
            getString(R.string.add_customer)
        } else {
            mode = 3
            getString(R.string.edit_customer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "customerModel" argument leaves the field null, which makes the screen an
            // add.
            customerModel = it.getParcelable("customerModel")
            customerPosition = it.getInt("customerPosition")
        }
    }

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarSave(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = customerModel
        if (model == null) {
            // A new customer gets an id from AppUtils.generateTimeId, isDefault "0", status "1"
            // and the current time as regDate; the name and contact fields are filled only on
            // save.
            customerModel = CustomerModel().apply {
                accountId = AppState.accountId
                customerId = AppUtils.generateTimeId().toString()
                isDefault = "0"
                status = "1"
                regDate = Date()
            }
            // A customer not yet saved has nothing to delete, so the delete link is hidden.
            view.findViewById<TextView>(R.id.tvDeleteCustomer).visibility = View.GONE
        } else {
            // Only an existing customer has a stored photo path; for a new one imagePath stays
            // null until saveImage sets it.
            imagePath = BackupHelper.getCustomerImagePath(model.customerId)
            view.findViewById<EditText>(R.id.edCustomerName).setText(model.customerFullName)
            view.findViewById<EditText>(R.id.edCustomerPhone).setText(model.phone)
            view.findViewById<EditText>(R.id.edCustomerAddress).setText(model.address)
            view.findViewById<EditText>(R.id.edCustomerEmail).setText(model.email)
            view.findViewById<EditText>(R.id.edCustomerNote).setText(model.description)
            view.findViewById<TextView>(R.id.tvDeleteCustomer).visibility = View.VISIBLE
        }
        showImage()
        view.findViewById<CircleImageView>(R.id.imCustomer).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvDeleteCustomer).setOnClickListener(this)
    }

    /** The picked photo, else the stored one, else the default avatar. */
    private fun showImage() {
        val imageView = view?.findViewById<CircleImageView>(R.id.imCustomer) ?: return
        val picked = pickedImageUri
        val stored = imagePath
        val request = when {
            picked != null -> Glide.with(this).load(picked)
            // The null check lets a new customer fall through to the default avatar without
            // touching the file system.
            stored != null && File(stored).exists() -> Glide.with(this).load(File(stored))
            else -> Glide.with(this).load(R.drawable.ic_user_default)
        }
        // Caches are skipped because saving overwrites the same file path, and a cached image for
        // that path could show the previous photo.
        request.apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(imageView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imCustomer -> startActivityForResult(Intent(requireContext(), MediaStoreActivity::class.java), REQUEST_IMAGE)
            // Deletion is not immediate: DeleteCustomerListener runs only when the dialog is
            // confirmed, and DismissDialogListener handles the cancel.
            R.id.tvDeleteCustomer -> showConfirmDialog(
                getString(R.string.confirm_delete_customer),
                onConfirm = DeleteCustomerListener(this),
                onCancel = DismissDialogListener.INSTANCE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data keep the current image.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            pickedImageUri = data.getParcelableExtra("uri")
            showImage()
        }
    }

    override fun onAction(action: Int) {
        val view = view ?: return
        // There is nothing to save before onViewCreated has set a model.
        val model = customerModel ?: return
        val name = view.findViewById<EditText>(R.id.edCustomerName).text.toString().trim()
        // An empty or whitespace-only name is rejected before anything is written, and focus moves
        // to the name field.
        if (name.isEmpty()) {
            showMessage(getString(R.string.error_empty_customer_name))
            view.findViewById<EditText>(R.id.edCustomerName).requestFocus()
            return
        }
        try {
            model.customerFullName = name
            // An accent-free copy of the name is stored next to it; toAscii below shows how it is
            // built.
            model.customerFullNameASCII = toAscii(name)
            model.phone = view.findViewById<EditText>(R.id.edCustomerPhone).text.toString().trim()
            model.address = view.findViewById<EditText>(R.id.edCustomerAddress).text.toString().trim()
            model.email = view.findViewById<EditText>(R.id.edCustomerEmail).text.toString().trim()
            model.description = view.findViewById<EditText>(R.id.edCustomerNote).text.toString().trim()
            model.updDate = Date()
            val entity = EntityModelMapper.toCustomerEntity(model)
            // Uses the same SalesDataAccess monitor as its @Synchronized queries, so this write
            // does not interleave with them.
            synchronized(SalesDataAccess) {
                SalesDataAccess.getCustomerDao().insertOrReplace(entity)
            }
            // The photo is copied after the row is written; a copy failure still reaches the catch
            // and shows the failure message, with the row already saved.
            saveImage(model)
            // Posted only after both writes, carrying mode, the original list position and the
            // updated model.
            EventBus.getDefault().post(CustomerEvent(mode, customerPosition, model))
            onBack()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showMessage(getString(R.string.save_customer_fail))
        }
    }

    /** Copies the picked photo to the customer's image file. */
    private fun saveImage(model: CustomerModel) {
        val uri = pickedImageUri ?: return
        // Uses the same path formula as onViewCreated, so the saved file is where the next edit of
        // this customer looks for it.
        val path = BackupHelper.getCustomerImagePath(model.customerId)
        val file = File(path)
        file.parentFile?.mkdirs()
        // A null stream skips the copy silently; use closes both streams even if the copy throws.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        // Updated so that a later delete from this screen removes the new file.
        imagePath = path
    }

    private fun toAscii(text: String): String {
        return try {
            // NFD splits accented letters into a base letter and combining marks, and the pattern
            // then drops every non-ASCII char. "José" becomes "Jose", while "Đức" becomes "uc",
            // because Đ has no decomposition and is removed whole. Any exception yields an empty
            // string.
            Pattern.compile("[^\\p{ASCII}]").matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("")
        } catch (e: Exception) {
            ""
        }
    }

    override fun onBack() {
        // Hides the keyboard first so it does not linger over the previous screen.
        FragmentNavigator.hideKeyboard(requireContext())
        navigator?.popBackStackIfPossible()
    }
}
