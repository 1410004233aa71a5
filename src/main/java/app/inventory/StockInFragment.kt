/*
 * Records a stock-in entry for a product, or edits an existing one when an "inventory" argument is
 * passed. onCreate reads that argument, and onViewCreated then sets up one of two modes. The new
 * mode lets the user pick a product through category and product spinners, the search screen
 * (returned as a SearchEvent) or a barcode scan (request code 2). The edit mode hides search and
 * loads the already-chosen product. The save action (onAction) validates input, writes the
 * inventory and stock changes through InvoiceManager, posts refresh events, and pops the screen.
 * EventBus delivery is active only between onStart and onStop.
 */
package app.inventory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.billing.AmountTextWatcher
import app.billing.EntityModelMapper
import app.data.InvoiceManager.INSTANCE as InvoiceManager
import app.data.SalesDataAccess
import app.search.SearchFragment
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseClickFragment
import app.ui.navigation.FragmentNavigator
import app.util.AppState
import app.util.RxSchedulers
import app.util2.AppUtils
import app.util2.MoneyFormatter
import com.pos.mosa.R
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao
import com.draredor.mybase.common.models.event.ProductEvent
import com.draredor.mybase.common.models.event.RefreshInventory
import com.draredor.mybase.common.models.event.SearchEvent
import com.draredor.mybase.common.models.model.InventoryModel
import com.draredor.mybase.common.models.model.ProductCategoryModel
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.views.customview.ClearEditText
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.SquareImageView
import com.draredor.mybase.screen.barcode.BarcodeScannerActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockInFragment : BaseClickFragment(), ActionBarActionHandler {
    /**
     * Product being stocked in; its quantity is treated as the current stock in both the edit
     * check and the new entry's open and close stock.
     */
    @JvmField var product: ProductModel? = null
    /**
     * Non-null means edit mode: it is read in onCreate before any view work, so getTitle and
     * onViewCreated can branch on it.
     */
    @JvmField var inventory: InventoryModel? = null
    @JvmField var productAdapter: ProductSpinnerAdapter? = null
    /**
     * Set when a product arrives from the search screen.
     */
    @JvmField var productSelected = false
    /**
     * Derived from inventory in onViewCreated; onAction uses it to choose between updating the
     * existing entry and creating a new one.
     */
    private var editMode = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_in
    }

    override fun getTitle(): String {
        return if (inventory == null) getString(R.string.stock_in) else getString(R.string.edit_stock_in)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the mode is fixed by the time views are set up.
        arguments?.let { inventory = it.getParcelable("inventory") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let { FragmentNavigator.hideKeyboard(it) }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. A SearchEvent posted while this fragment is
        // stopped is not delivered, because the subscription has no sticky flag.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchEvent: SearchEvent) {
        val product = searchEvent.productModel
        productSelected = true
        this.product = product
        // Rebuilds the category spinner and its listener, so the product lists reload around the
        // newly chosen product.
        loadCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            if (inventory == null) {
                editMode = false
                // The search box is made non-focusable, so a tap reaches onViewClicked and opens
                // SearchFragment instead of accepting typed text.
                requireView().findViewById<ClearEditText>(R.id.editSearch).setHint(R.string.hint_search_product)
                requireView().findViewById<ClearEditText>(R.id.editSearch).isFocusable = false
                loadCategories()
                FragmentNavigator.hide(requireView().findViewById(R.id.tvDelete))
                FragmentNavigator.show(requireView().findViewById(R.id.layoutSearch))
            } else {
                editMode = true
                FragmentNavigator.setTopMargin(requireView().findViewById<LinearLayout>(R.id.layoutContent),
                        resources.getDimension(R.dimen.margin_top_item).toInt())
                // Hide search layout
                FragmentNavigator.hide(requireView().findViewById(R.id.layoutSearch))

                FragmentNavigator.show(requireView().findViewById(R.id.tvDelete))
                // Init category spinner
                context?.let {
                    // In edit mode the spinner holds only the placeholder and is disabled, and no
                    // selection listener is attached, so the product cannot be changed.
                    val categories = ArrayList<ProductCategoryModel>()
                    val category = ProductCategoryModel()
                    category.categoryName = getString(R.string.product_category)
                    categories.add(0, category)
                    requireView().findViewById<AppCompatSpinner>(R.id.spProductCategory).adapter = CategorySpinnerAdapter(it, categories)
                    requireView().findViewById<AppCompatSpinner>(R.id.spProductCategory).isEnabled = false
                }
                val productId = inventory?.productId
                context?.let {
                    // Loads the edited product by id; the result goes to SelectedProductConsumer
                    // and errors go to NoOpFailureConsumer.
                    disposables().add(
                            RxSchedulers.applySchedulers(Observable.fromCallable(ProductLoader(this, productId)))
                                    .subscribe(SelectedProductConsumer(this, productId), NoOpFailureConsumer.INSTANCE))
                }
            }
        }
        context?.let {
            // Both amount fields get an AmountTextWatcher; their text is later read back with
            // MoneyFormatter.parse in onAction.
            requireView().findViewById<EditText>(R.id.edWholePrice).addTextChangedListener(AmountTextWatcher(it, requireView().findViewById<EditText>(R.id.edWholePrice)))
            requireView().findViewById<EditText>(R.id.edQuantity).addTextChangedListener(AmountTextWatcher(it, requireView().findViewById<EditText>(R.id.edQuantity)))
        }
        // All five views share this fragment as click listener, and onViewClicked tells them apart
        // by comparing the view.
        requireView().findViewById<SquareImageView>(R.id.imBarcode).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imSearch).setOnClickListener(this)
        requireView().findViewById<ClearEditText>(R.id.editSearch).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imInfo).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
        if (inventory != null) {
            // Prefills the edit form with the stored entered quantity and whole price.
            requireView().findViewById<EditText>(R.id.edQuantity).setText(MoneyFormatter.format(inventory?.quantityInput))
            requireView().findViewById<EditText>(R.id.edWholePrice).setText(MoneyFormatter.format(inventory?.wholePrice))
        }
    }

    override fun onViewPostActions() {
        // Wires the action bar's save button with this fragment as the ActionBarActionHandler.
        context?.let { requireView().findViewById<CustomActionBar>(R.id.actionbar).setupActionBar(it, ActionBarSave(this)) }
    }

    override fun onPermissionResult(granted: Boolean) {
        // Completes a barcode tap that had to ask for the camera permission first.
        if (granted) openBarcodeScanner()
    }

    override fun onViewClicked(view: View) {
        if (view == requireView().findViewById<View>(R.id.imBarcode)) {
            val activity = requireActivity()
            val permissions = arrayOf(Manifest.permission.CAMERA)
            var permission = false
            // Below API 23 permissions are granted at install, so the scanner opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                // Request only the permissions that are not granted yet
                val notGranted = ArrayList<String>()
                for (item in permissions) {
                    if (ContextCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED) {
                        notGranted.add(item)
                    }
                }
                if (notGranted.size > 0) {
                    // Request code 7; the scanner is not opened here, and waits until the
                    // permission answer arrives.
                    ActivityCompat.requestPermissions(activity, notGranted.toTypedArray(), 7)
                } else {
                    permission = true
                }
            } else {
                permission = true
            }
            if (permission)
                openBarcodeScanner()
        } else if (view == requireView().findViewById<View>(R.id.editSearch) || view == requireView().findViewById<View>(R.id.imSearch)) {
            navigator?.let {
                val searchFragment = SearchFragment()
                val bundle = Bundle()
                // An explicitly null "search" query is passed to the search screen.
                bundle.putString("search", null)
                searchFragment.arguments = bundle
                it.addFragment(searchFragment, false)
            }
        } else if (view == requireView().findViewById<View>(R.id.imInfo)) {
            showInfoDialog(getString(R.string.info_whole_price_stock_in))
        } else if (view == requireView().findViewById<View>(R.id.tvDelete)) {
            showConfirmDialog(getString(R.string.confirm_delete_inventory), null,
                    DeleteStockConfirmListener(this), DismissListener.dismissAction)
        }
    }

    private fun openBarcodeScanner() {
        val activity = requireActivity()
        val intent = Intent(activity, BarcodeScannerActivity::class.java)
        // Started from the activity with request code 2, the same code handled in
        // onActivityResult.
        activity.startActivityForResult(intent, 2)
    }

    /**
     * Only a decrease of an existing entry can fail. The decrease is subtracted from the product's
     * current stock, and the result must stay at or above zero. Example: the entry had 10, stock
     * is now 3. A new quantity of 5 gives a change of -5, and 3 - 5 = -2, so false. A new quantity
     * of 8 gives 3 - 2 = 1, so true. An increase always returns true.
     */
    fun isQuantityAvailable(quantity: BigDecimal): Boolean {
        val quantityChanged: BigDecimal? = quantity.subtract(inventory?.quantityInput)
        if (quantityChanged != null && quantityChanged.compareTo(BigDecimal.ZERO) < 0) {
            val stockInQuantity = product?.quantity
            if (stockInQuantity != null && stockInQuantity.add(quantityChanged).compareTo(BigDecimal.ZERO) < 0) {
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> {
                if (data != null) {
                    // The scanned text is passed to the lookup and to both result handlers.
                    val contents = data.getStringExtra("barcode")
                    context?.let {
                        // The product lookup runs on the io scheduler; the found result or the
                        // error is delivered on the main thread.
                        disposables().add(Observable.fromCallable(ProductSearchTask(this, contents))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ProductFoundHandler(this, contents),
                                        ProductLoadErrorHandler(this, contents)))
                    }
                }
            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onAction(actionCode: Int) {
        // Only new entries need these checks; edit mode already has a product and a prefilled
        // quantity.
        if (!editMode) {
            if (product == null) {
                showErrorDialog(getString(R.string.error_select_product))
                return
            } else if (requireView().findViewById<EditText>(R.id.edQuantity).text.toString().isEmpty()) {
                showErrorDialog(getString(R.string.error_empty_product_quantity))
                requireView().findViewById<EditText>(R.id.edQuantity).requestFocus()
                context?.let { FragmentNavigator.showKeyboard(it) }
                return
            }
        }
        try {
            // A parse failure here, or any failure while saving, falls into the catch and shows
            // the stock-in failure dialog.
            var quantity: BigDecimal = MoneyFormatter.parse(requireView().findViewById<EditText>(R.id.edQuantity).text.toString())
            var wholePrice: BigDecimal = MoneyFormatter.parse(requireView().findViewById<EditText>(R.id.edWholePrice).text.toString())
            var message: String?
            if (editMode) {
                if (!isQuantityAvailable(quantity)) {
                    // This is the lowest quantity the entry can keep. With an entered quantity of
                    // 10 and a stock of 3, the message shows 7.
                    val quantityChanged = inventory?.quantityInput?.subtract(product?.quantity)
                    message = java.lang.String.format(getString(R.string.error_edit_quantity_stock_in), MoneyFormatter.format(quantityChanged))
                    showInfoDialog(message)
                    requireView().findViewById<EditText>(R.id.edQuantity).requestFocus()
                    return
                }
                inventory?.apply {
                    // Delta between the new and old entered quantity, taken before quantityInput
                    // is overwritten. Example: 10 changed to 15 gives +5, which is added to
                    // closeStock and passed to updateStockAndQuantity.
                    val quantityRemains = quantity.subtract(quantityInput)
                    this.wholePrice = wholePrice
                    this.quantityInput = quantity
                    // Amount is the rounded product of quantity and price. Example: 5 × 2.50 =
                    // 12.50.
                    amount = MoneyFormatter.round(quantity.multiply(wholePrice))
                    updDate = Date()
                    this.closeStock = this.closeStock.add(quantityRemains)
                    InvoiceManager.saveInventory(this)
                    // Adjusts stock by the delta rather than by the full quantity, so the original
                    // stock-in is not counted twice.
                    InvoiceManager.updateStockAndQuantity(inventoryId, productId, quantityRemains, 1)
                    // Tells inventory screens to reload after the edit.
                    EventBus.getDefault().post(RefreshInventory(true))
                    message = getString(R.string.edit_stock_in_success)
                    showSuccess(message)
                }
            } else {
                product?.apply {
                    // An entered price equal to BigDecimal.ZERO falls back to the product's own
                    // whole price.
                    if (wholePrice == BigDecimal.ZERO) wholePrice = this.wholePrice
                    val inventory = InventoryModel()
                    // A new entry gets a time-based id.
                    inventory.inventoryId = AppUtils.generateTimeId().toString()
                    inventory.accountId = AppState.accountId
                    inventory.productId = productId
                    inventory.productCode = productCode
                    inventory.productBarCode = productBarCode
                    inventory.productName = productName
                    inventory.productNameASCII = productNameASCII
                    inventory.productType = this.productType
                    inventory.productCategoryId = productCategoryId
                    inventory.productCategoryName = categoryName
                    inventory.unitId = unitId
                    inventory.unitName = this.unitName
                    // Stock-in entries carry no sale price and no output quantity.
                    inventory.salePrice = BigDecimal.ZERO
                    inventory.wholePrice = wholePrice
                    inventory.quantityInput = quantity
                    inventory.quantityOutput = BigDecimal.ZERO
                    inventory.amount = MoneyFormatter.round(quantity.multiply(wholePrice))
                    // Open stock is the product's stock before this entry, and close stock adds
                    // the entered quantity. Example: stock 3 plus 5 gives 8.
                    inventory.openStock = this.quantity
                    inventory.closeStock = this.quantity.add(quantity)
                    inventory.manufactureId = manufactureId
                    inventory.manufactureName = manufactureName
                    inventory.taxPercent = taxPercent
                    inventory.description = description
                    // The same value 1 is passed as the last argument of the stock update calls in
                    // both branches.
                    inventory.type = 1
                    inventory.regDate = Date()
                    inventory.updDate = Date()
                    InvoiceManager.saveInventory(inventory)
                    // For a new entry, the full entered quantity is applied to stock.
                    InvoiceManager.adjustStockQuantity(productId, quantity, 1)
                    message = getString(R.string.stock_in_success)
                    showSuccess(message)
                }
            }
            // Posted after either branch, before the screen is popped.
            EventBus.getDefault().post(ProductEvent(3))
            onBack()
        } catch (e: Exception) {
            val message = getString(R.string.stock_in_fail)
            showErrorDialog(message)
        }

    }

    /**
     * Called on first setup and after each search result. It replaces both the spinner's adapter
     * and its selection listener.
     */
    fun loadCategories() {
        context?.let {
            var categories = try {
                // The query runs under a lock on SalesDataAccess and is limited to the current
                // account's categories.
                val list = synchronized(SalesDataAccess) {
                    SalesDataAccess.getProductCategoryDao().queryBuilder()
                            .where(ProductCategoryEntityDao.Properties.AccountId.eq(AppState.accountId))
                            .list()
                }
                // If the mapper's result is not an ArrayList, the cast yields null and is treated
                // like a failed query.
                EntityModelMapper.toProductCategoryModels(list) as? ArrayList<ProductCategoryModel>
            } catch (e: Exception) {
                null
            }
            // A failed or empty query still leaves a spinner that holds just the placeholder.
            if (categories == null) categories = ArrayList()
            val defaultCategory = ProductCategoryModel()
            defaultCategory.categoryName = getString(R.string.product_category)
            // The placeholder sits at index 0, so spinner positions line up with list indices.
            categories.add(0, defaultCategory)
            requireView().findViewById<AppCompatSpinner>(R.id.spProductCategory).adapter = CategorySpinnerAdapter(it, categories)
            requireView().findViewById<AppCompatSpinner>(R.id.spProductCategory).onItemSelectedListener = CategorySelectionListener(categories, this)
        }
    }

    /**
     * Loads the products of the chosen category into the product spinner, using the same list the
     * spinner adapter shows.
     */
    class CategorySelectionListener(productCategories: ArrayList<ProductCategoryModel>, private val fragment: StockInFragment) : AdapterView.OnItemSelectedListener {
        private val list = productCategories

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 is the placeholder, and out-of-range positions also map to null. The
            // loader and the consumer then get a null category.
            val category = if (position > NO_SELECTION && position <= list.size - 1 && list.isNotEmpty()) {
                list[position]
            } else {
                null
            }
            // The category's products are loaded through CategoryProductsLoader;
            // ProductSpinnerConsumer takes the result and NoOpErrorConsumer takes errors.
            fragment.context?.let { fragment.disposables().add(RxSchedulers.applySchedulers(Observable.fromCallable(CategoryProductsLoader(fragment, category)))
                    .subscribe(ProductSpinnerConsumer(fragment, category), NoOpErrorConsumer.INSTANCE)) }
        }

    }

    companion object {
        /**
         * Index of the placeholder category at the head of the spinner list.
         */
        const val NO_SELECTION = 0
    }
}
