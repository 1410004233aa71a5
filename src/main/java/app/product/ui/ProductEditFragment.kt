/*
 * Adds or edits the product held in product. onCreate reads the arguments and registers on
 * EventBus. onViewCreated either builds a new model with defaults or fills the form from the
 * existing one. Category and unit choices come back as EventBus events while the list fragments
 * are open on top of this one. Saving in onAction checks the name, copies the form into the model,
 * and writes it with insertOrReplace while holding the SalesDataAccess lock. It then copies any
 * picked image, posts a ProductEvent and goes back. mode is only set inside getTitle, so the event
 * carries 2 or 3 only once getTitle has run.
 */
package app.product.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.backup.BackupHelper
import app.billing.EntityModelMapper
import app.category.ProductCategoryListFragment
import app.data.SalesDataAccess
import app.productunit.ProductUnitListFragment
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.ui.navigation.FragmentNavigator
import app.util.AppState
import app.util2.AppUtils
import app.util2.MoneyFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.draredor.mybase.common.models.event.ProductEvent
import com.draredor.mybase.common.models.event.SelectCategoryEvent
import com.draredor.mybase.common.models.event.SelectUnitEvent
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.screen.media.MediaStoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kyleduo.switchbutton.SwitchButton
import com.pos.mosa.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal
import java.text.Normalizer
import java.util.Date
import java.util.regex.Pattern

/**
 * Adds (no "productModel" argument) or edits a product: name, code, barcode, category and unit
 * (picked through their lists in select mode), sale and wholesale prices, stock quantity, active
 * flag and image (picked from the MediaStore and copied under [BackupHelper.getProductImagePath]).
 * Saving posts [ProductEvent] 2 (added) or 3 (edited); deleting goes through [DeleteProductAction].
 */
class ProductEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    companion object {
        /**
         * Matched in onActivityResult to recognise the image picker's result.
         */
        const val REQUEST_IMAGE = 5
    }

    /**
     * Null until onCreate reads the argument. onViewCreated replaces a null with a new model, so
     * it is non-null from then on.
     */
    @JvmField var product: ProductModel? = null
    /**
     * Passed through unchanged to ProductEvent; 0 when the argument is absent.
     */
    @JvmField var productPosition: Int = 0
    /** The product's stored image file, deleted with the product. */
    @JvmField var currentImagePath: String? = null
    /** The image picked in this session, copied over [currentImagePath] on save. */
    @JvmField var pickedImageUri: Uri? = null
    /**
     * 2 for add, 3 for edit, as sent in ProductEvent; null until getTitle runs.
     */
    private var mode: Int? = null

    override fun getLayoutId(): Int = R.layout.fragment_product_edit

    override fun getTitle(): String {
        // The choice rests on whether product is still null when the title is asked for.
        return if (product == null) {
            mode = 2
            getString(R.string.add_product)
        } else {
            mode = 3
            getString(R.string.edit_product)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "productModel" key yields null, which means add mode.
            product = it.getParcelable("productModel")
            productPosition = it.getInt("productPosition")
        }
        // stays registered while the category and unit lists are open on top of it
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate, so events are received for the fragment's whole
        // life.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarSave(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = product
        // A product that is not stored yet has nothing to delete, so the delete link is hidden.
        if (model == null) {
            product = newProduct()
            view.findViewById<TextView>(R.id.tvDeleteProduct).visibility = View.GONE
        } else {
            // The path is derived from the id whether or not the file exists; showImage checks
            // that the file exists.
            currentImagePath = BackupHelper.getProductImagePath(model.productId)
            view.findViewById<EditText>(R.id.edProductName).setText(model.productName)
            view.findViewById<EditText>(R.id.edProductCode).setText(model.productCode)
            view.findViewById<EditText>(R.id.edProductBarcode).setText(model.productBarCode)
            // Formatted with MoneyFormatter so that MoneyFormatter.parse in onAction can read the
            // text back.
            view.findViewById<EditText>(R.id.edSalePrice).setText(MoneyFormatter.format(model.salePrice))
            view.findViewById<EditText>(R.id.edWholePrice).setText(MoneyFormatter.format(model.wholePrice))
            view.findViewById<EditText>(R.id.edQuantity).setText(MoneyFormatter.format(model.quantity))
            view.findViewById<TextView>(R.id.tvDeleteProduct).visibility = View.VISIBLE
        }
        // Any status other than "0", including null, shows as active; a new product starts at "1".
        view.findViewById<SwitchButton>(R.id.swActive).isChecked = product?.status != "0"
        bindCategoryAndUnit()
        showImage()

        view.findViewById<ImageView>(R.id.imProduct).setOnClickListener(this)
        view.findViewById<View>(R.id.layoutCategory).setOnClickListener(this)
        view.findViewById<View>(R.id.layoutUnit).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvDeleteProduct).setOnClickListener(this)
    }

    /** A new product of the default category and unit, with no stock. */
    private fun newProduct(): ProductModel {
        val model = ProductModel()
        model.accountId = AppState.accountId
        // A time-based id; the product's image file path is also derived from it.
        model.productId = AppUtils.generateTimeId().toString()
        model.productType = "0"
        model.status = "1"
        model.salePrice = BigDecimal.ZERO
        model.wholePrice = BigDecimal.ZERO
        model.taxPercent = BigDecimal.ZERO
        model.quantity = BigDecimal.ZERO
        model.quantityDraft = BigDecimal.ZERO
        model.quantityOrder = BigDecimal.ZERO
        model.quantityOrderEdit = BigDecimal.ZERO
        model.quantitySold = BigDecimal.ZERO
        model.regDate = Date()
        // A failed lookup is recorded and the new product simply keeps no category or unit, so the
        // form still opens.
        try {
            SalesDataAccess.findDefaultProductCategory()?.let {
                model.productCategoryId = it.productCategoryId
                model.categoryName = it.categoryName
            }
            SalesDataAccess.findDefaultProductUnit()?.let {
                model.unitId = it.productUnitId
                model.unitName = it.unitName
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return model
    }

    private fun bindCategoryAndUnit() {
        // Events can arrive while this fragment has no view. The model still keeps the choice, and
        // the bindCategoryAndUnit call in onViewCreated shows it later.
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvCategory).text = product?.categoryName
        view.findViewById<TextView>(R.id.tvUnit).text = product?.unitName
    }

    /** The picked image, else the stored one, else the default image. */
    private fun showImage() {
        val imageView = view?.findViewById<ImageView>(R.id.imProduct) ?: return
        val picked = pickedImageUri
        val stored = currentImagePath
        // The picked image wins, so a new pick is visible before it is saved.
        val request = when {
            picked != null -> Glide.with(this).load(picked)
            stored != null && File(stored).exists() -> Glide.with(this).load(File(stored))
            else -> Glide.with(this).load(R.drawable.ic_image_default)
        }
        // Both caches are skipped, so an image file rewritten at the same path is read again
        // instead of an old copy being shown.
        request.apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(RequestOptions.placeholderOf(R.drawable.ic_image_default))
            .into(imageView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The result comes back in onActivityResult with REQUEST_IMAGE.
            R.id.imProduct -> startActivityForResult(Intent(requireContext(), MediaStoreActivity::class.java), REQUEST_IMAGE)
            R.id.layoutCategory -> {
                FragmentNavigator.hideKeyboard(requireContext())
                val fragment = ProductCategoryListFragment()
                fragment.arguments = Bundle().apply {
                    // The list opens in select mode with the current category preselected;
                    // onSelectCategoryEvent applies a SelectCategoryEvent to the model.
                    putBoolean("isSelectMode", true)
                    putString("idSelected", product?.productCategoryId)
                }
                navigator?.addFragment(fragment, true)
            }
            R.id.layoutUnit -> {
                FragmentNavigator.hideKeyboard(requireContext())
                val fragment = ProductUnitListFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("isSelectMode", true)
                    putString("idSelected", product?.unitId)
                }
                navigator?.addFragment(fragment, true)
            }
            // The product is only deleted after the user confirms.
            R.id.tvDeleteProduct -> showConfirmDialog(
                getString(R.string.confirm_delete_product),
                onConfirm = DeleteProductAction(this),
                onCancel = DismissDialogAction.INSTANCE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The URI is only remembered here and copied to disk on save. A cancelled pick leaves
            // any earlier pick in place.
            pickedImageUri = data.getParcelableExtra("uri")
            showImage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCategoryEvent(event: SelectCategoryEvent) {
        // An event without a category changes nothing.
        val category = event.productCategoryModel ?: return
        product?.productCategoryId = category.productCategoryId
        product?.categoryName = category.categoryName
        bindCategoryAndUnit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectUnitEvent(event: SelectUnitEvent) {
        val unit = event.productUnitModel ?: return
        product?.unitId = unit.productUnitId
        product?.unitName = unit.unitName
        bindCategoryAndUnit()
    }

    override fun onAction(action: Int) {
        // Without a view or a product there is nothing to save.
        val view = view ?: return
        val model = product ?: return
        val name = view.findViewById<EditText>(R.id.edProductName).text.toString().trim()
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (name.isEmpty()) {
            showMessage(getString(R.string.error_empty_product_name))
            view.findViewById<EditText>(R.id.edProductName).requestFocus()
            return
        }
        try {
            model.productName = name
            // Uses the same NFD-and-strip step that searchByProductCode applies to the typed
            // keyword; for example "Bánh" is stored as "Banh".
            model.productNameASCII = toAscii(name)
            model.productCode = view.findViewById<EditText>(R.id.edProductCode).text.toString().trim()
            model.productBarCode = view.findViewById<EditText>(R.id.edProductBarcode).text.toString().trim()
            // Any exception in this block, such as a parse failure, is recorded and shown as
            // save_product_fail. Fields set before the failure stay on the model.
            model.salePrice = MoneyFormatter.parse(view.findViewById<EditText>(R.id.edSalePrice).text.toString())
            model.wholePrice = MoneyFormatter.parse(view.findViewById<EditText>(R.id.edWholePrice).text.toString())
            // the stock on hand; what is held by open orders stays held
            val quantity = MoneyFormatter.parse(view.findViewById<EditText>(R.id.edQuantity).text.toString())
            // Null counts as zero. With 10 typed, quantityOrder 3 and quantityOrderEdit 1,
            // quantityDraft becomes 10 - 4 = 6.
            val ordered = (model.quantityOrder ?: BigDecimal.ZERO).add(model.quantityOrderEdit ?: BigDecimal.ZERO)
            model.quantity = quantity
            model.quantityDraft = quantity.subtract(ordered)
            model.status = if (view.findViewById<SwitchButton>(R.id.swActive).isChecked) "1" else "0"
            model.updDate = Date()

            val entity = EntityModelMapper.toProductEntity(model)
            // Other writers that lock on SalesDataAccess wait until this write finishes.
            synchronized(SalesDataAccess) {
                SalesDataAccess.getProductDao().insertOrReplace(entity)
            }
            // Runs after the row is written. An exception while copying therefore leaves the row
            // saved but skips the event and the return.
            saveImage(model)

            // mode is null here if getTitle has not run.
            EventBus.getDefault().post(ProductEvent(mode, productPosition, model))
            onBack()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showMessage(getString(R.string.save_product_fail))
        }
    }

    /** Copies the picked image to the product's image file. */
    private fun saveImage(model: ProductModel) {
        // Without a new pick, the stored image file is left as it is.
        val uri = pickedImageUri ?: return
        val path = BackupHelper.getProductImagePath(model.productId)
        val file = File(path)
        // Creates the image directory if needed. If openInputStream returns null nothing is
        // copied, but currentImagePath is still set.
        file.parentFile?.mkdirs()
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        currentImagePath = path
    }

    /** The text without diacritics, as the product search compares it. */
    private fun toAscii(text: String): String {
        // Falls back to an empty ASCII name if normalizing throws.
        return try {
            val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
            Pattern.compile("[^\\p{ASCII}]").matcher(normalized).replaceAll("")
        } catch (e: Exception) {
            ""
        }
    }

    override fun onBack() {
        // The keyboard is hidden before the fragment leaves the screen.
        FragmentNavigator.hideKeyboard(requireContext())
        navigator?.popBackStackIfPossible()
    }
}
