/*
 * Runs the sale screen, where active products can be filtered by a category spinner and by
 * debounced search text, shown in a grid or a list, and added to the current invoice by tapping or
 * by scanning a barcode. On view creation it resumes a single unpaid invoice or creates a new one
 * through InvoiceManager, builds the ProductAdapter, then loads categories and applies the saved
 * layout mode. Product loads run through Rx and are tracked in disposables, which are disposed
 * when the view is destroyed. While the fragment is started, EventBus events reload the products
 * or categories or replace the invoice. Each change to the invoice ends with updateTotal, which
 * posts the item count as a LiveDataEvent.
 */
package app.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.RxSchedulers
import app.data.InvoiceManager
import app.data.SalesDataAccess as SalesAccess
import app.data.prefs.AppPreferences
import app.billing.EntityModelMapper
import app.billing.toModel
import app.billing.toModels
import app.inventory.CategorySpinnerAdapter
import app.product.ui.ProductAdapter
import app.ui.dateperiod.BaseFragment
import app.ui.scroll.GridSpacingDecoration
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao
import com.draredor.mybase.common.models.entities.ProductEntity
import com.draredor.mybase.common.models.event.LiveDataEvent
import com.draredor.mybase.common.models.event.NewInvoiceEvent
import com.draredor.mybase.common.models.event.PaymentDoneEvent
import com.draredor.mybase.common.models.event.ProductCategoryEvent
import com.draredor.mybase.common.models.event.ProductEvent
import com.draredor.mybase.common.models.event.RefreshDataEvent
import com.draredor.mybase.common.models.event.SaleEvent
import com.draredor.mybase.common.models.model.InvoiceDetailModel
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ProductCategoryModel
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.views.customview.ClearEditText
import com.draredor.mybase.common.views.customview.EmptyLayout
import com.draredor.mybase.screen.barcode.BarcodeScannerActivity
import com.pos.mosa.BuildConfig
import com.pos.mosa.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_sale.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class SaleFragment : BaseFragment(), View.OnClickListener,
    EmptyLayout.Listener {
    private val layoutId: Int = R.layout.fragment_sale

    /**
     * Set in onViewCreated and replaced by every NewInvoiceEvent. addProductToInvoice does nothing
     * while it is null, and isSaleEnabled reports whether it is set.
     */
    var currentInvoice: InvoiceModel? = null
    /**
     * Null stands for the leading all-products spinner entry. Every reload passes this value, so
     * refreshes keep the chosen filter.
     */
    private var selectedCategory: ProductCategoryModel? = null
    /**
     * Created only in onViewCreated, and only when a context is present. setGridMode and the load
     * callbacks use it without a check; the search callback checks isInitialized first.
     */
    private lateinit var adapter: ProductAdapter
    /**
     * Kept so that a mode switch can remove the previous decoration before a new one is added,
     * which keeps grid spacing from stacking.
     */
    private var gridDecoration: GridSpacingDecoration? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The switch icon flips the stored grid preference. The barcode icon opens the scanner only
     * when the camera permission is already held; otherwise it asks for the permission and stops.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == imSwitch) {
            setGridMode(!AppPreferences.isGridViewProduct())
        } else if (v == imBarcode) {
            val activity = requireActivity()
            val permissions = arrayOf("android.permission.CAMERA")
            var granted = true
            // Below API 23, permissions are granted at install time, so granted stays true and the
            // scanner opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                // Request only the permissions that are not granted yet
                val missingPermissions = ArrayList<String>()
                for (permission in permissions) {
                    // A result other than 0 (PERMISSION_GRANTED) marks the permission as missing.
                    if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                        missingPermissions.add(permission)
                    }
                }
                if (missingPermissions.size > 0) {
                    // After asking, this returns without opening the scanner;
                    // onCameraPermissionResult opens it when the permission is granted.
                    ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), 7)
                    granted = false
                }
            }
            if (!granted) {
                return
            }

            openBarcodeScanner()
        }
    }

    /**
     * For action 7, zeroes the order quantity of each product on the current invoice, deletes that
     * invoice's details and reloads the list. For every action, the event's invoice then becomes
     * current and the total is reposted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceEvent(invoiceEvent: NewInvoiceEvent) {
        if (invoiceEvent.action == 7) {
            // Copied to a local so that the mutable property smart-casts to non-null.
            val capturedInvoice = currentInvoice
            if (capturedInvoice != null) {
                val invoiceDetails: List<InvoiceDetailModel>? = capturedInvoice.invoiceDetails
                try {
                    if ((invoiceDetails != null) && invoiceDetails.isNotEmpty() && invoiceDetails.size > 0) {
                        for(detailModel in invoiceDetails){
                            // Each product has its own try, so one failed update does not stop the
                            // rest.
                            try {
                                SalesAccess.getInstance().updateProductOrderQuantity(
                                    detailModel.productId, BigDecimal.ZERO, false, true
                                )
                            } catch (throwable: Exception) {
                                Firebase.crashlytics.recordException(throwable)
                            }
                        }
                    }
                } catch (throwable: Exception) {
                    Firebase.crashlytics.recordException(throwable)
                }

                val invoiceId: String? = capturedInvoice.invoiceId
                //clear invoice details
                try {
                    SalesAccess.getInstance().deleteInvoiceDetails(invoiceId)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                loadProducts(selectedCategory)
            }
        }
        // Runs for all actions. If the event carries no invoice, adding products is ignored and
        // isSaleEnabled returns false until a later event sets one.
        this.currentInvoice = invoiceEvent.invoiceModel
        updateTotal()
    }

    private fun updateTotal() {
        val invoice: InvoiceModel? = this.currentInvoice
        // A missing invoice or a null quantity posts 0.
        val totalItems: Int = invoice?.quantity?.toInt() ?: 0
        EventBus.getDefault().post(LiveDataEvent(totalItems))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentDone(paymentDoneEvent: PaymentDoneEvent) {
        // Reloads only when the payment is marked done.
        if (paymentDoneEvent.isDone) {
            loadProducts(selectedCategory)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCategoryEvent(productCategoryEvent: ProductCategoryEvent) {
        // Rebuilds the spinner so that added or changed categories appear.
        loadCategorySpinner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvent(productEvent: ProductEvent) {
        loadProducts(selectedCategory)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(refreshDataEvent: RefreshDataEvent) {
        if (refreshDataEvent.isRefresh) {
            loadProducts(selectedCategory)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaleEvent(saleEvent: SaleEvent) {
        // Reloads the list and reposts the total after any sale change.
        loadProducts(selectedCategory)
        updateTotal()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2 is the one openBarcodeScanner uses. The scanned text is read from the
        // "barcode" extra.
        if (requestCode == 2 && data != null) {
            val barcode: String? = data.getStringExtra("barcode")
            var product: ProductModel? = null
            if (barcode != null) {
                try {
                    product = SalesAccess.getInstance().findProductByBarcode(barcode)?.toModel()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
            @StringRes
            val messageResId: Int
            if (product == null) {
                messageResId = R.string.empty_product_barcode
            } else {
                // The product is added with no view, so no pulse runs. The list is then reloaded
                // to show the change.
                addProductToInvoice(product, null)
                loadProducts(selectedCategory)
                messageResId = R.string.scan_barcode_success
            }
            showToast(getString(messageResId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispose pending subscriptions
        disposables.dispose()

        // Hide keyboard when the view is destroyed
        context?.let { ctx ->
            val imm: InputMethodManager =
                ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            (ctx as? Activity)?.currentFocus?.let { focusedView ->
                focusedView.windowToken?.let { token ->
                    imm.hideSoftInputFromWindow(token, 0)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop. Events posted while the fragment is stopped
        // never reach these subscribers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyLayout.callback = this
        context?.let { ctx ->
            // Resume unpaid invoice if one exists, otherwise create new
            var invoice: InvoiceModel? = null
            try {
                val sales = SalesAccess.getInstance()
                val unpaidInvoices = sales.getUnpaidInvoices()
                // Exactly one unpaid invoice is resumed: its id is stored as the current one and
                // its details are attached. With more than one, InvoiceManager resets their order
                // quantities and invoice stays null, so a new invoice is created below, as it also
                // is when there are none or the query fails.
                if (unpaidInvoices != null && unpaidInvoices.isNotEmpty()) {
                    if (unpaidInvoices.size > 1) {
                        InvoiceManager.instance.resetOrderQuantities(unpaidInvoices)
                    } else {
                        val unpaidInvoice = unpaidInvoices[0].toModel()
                        val invoiceId: String? = unpaidInvoice.invoiceId
                        if (invoiceId != null) {
                            AppPreferences.setCurrentInvoiceId(invoiceId)
                            val details = sales.getInvoiceDetails(invoiceId)
                            unpaidInvoice.invoiceDetails = details?.toModels()
                        }
                        invoice = unpaidInvoice
                    }
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
            currentInvoice = invoice ?: InvoiceManager.instance.createInvoice()
            updateTotal()

            // Initialize ProductAdapter with click callbacks
            adapter = ProductAdapter(
                ctx,
                { product, _, _ ->
                    addProductToInvoice(product, null)
                },
                {
                    // The second callback passes the empty layout whether the adapter data is
                    // currently empty.
                    emptyLayout.showEmpty(getString(R.string.no_product_on_sale), adapter.data.isEmpty())
                }
            )

            rcvProduct.setHasFixedSize(true)
            rcvProduct.setAdapter(adapter)
            loadCategorySpinner()
            setGridMode(AppPreferences.isGridViewProduct())
        }
        imSwitch.setOnClickListener(this)
        imBarcode.setOnClickListener(this)
        context?.let { ctx ->
            swipeRefreshProduct.setColorSchemeColors(ContextCompat.getColor(ctx, R.color.colorRefresh))
            // Pull-to-refresh reloads the current category. The spinner is turned off in the
            // doOnNext of loadProducts.
            swipeRefreshProduct.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                loadProducts(
                    selectedCategory
                )
            })
        }

        // Real-time search with 300ms debounce
        val edSearchView: ClearEditText = edSearch
        // Bridges the TextWatcher into Rx. Each text change emits the full current text.
        val searchSubject: PublishSubject<String> = PublishSubject.create<String>()
        edSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchSubject.onNext(s.toString())
            }
        })
        // Text reaches the adapter only after 300 ms with no new change. distinctUntilChanged then
        // drops repeats: if "ab" was already searched, typing "abc" and deleting back to "ab"
        // within the quiet window emits nothing. observeOn puts the adapter call on the main
        // thread.
        val debouncedSearch = searchSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> { filter ->
                if (::adapter.isInitialized) {
                    searchProducts(filter)
                }
            })
        disposables.add(debouncedSearch)
    }

    private fun searchProducts(query: String) {
        adapter.search(query)
    }

    private fun openBarcodeScanner() {
        val activity: Activity = requireActivity()
        // Starts the scanner with request code 2, which onActivityResult matches.
        activity.startActivityForResult(
            Intent(activity, BarcodeScannerActivity::class.java),
            2
        )
    }

    private fun loadCategorySpinner() {
        var categories: List<ProductCategoryModel>? = null
        try {
            val sales = SalesAccess.getInstance()
            // Queries categories with AccountId 1 on the calling thread, while holding the
            // SalesDataAccess instance as a lock.
            val categoryEntities = synchronized(sales) {
                val dao = sales.getProductCategoryDao()
                val qb = dao.queryBuilder()
                qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(1L))
                qb.list()
            }
            categories = categoryEntities.toModels()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }

        try {
            // The mapped list is used only if it is an ArrayList. Otherwise, or after a failed
            // query, a new empty list is used, and only the all-products entry is shown.
            val categoryList: ArrayList<ProductCategoryModel> =
                (categories as? ArrayList<ProductCategoryModel>) ?: ArrayList<ProductCategoryModel>()
            val productCategoryModel: ProductCategoryModel = ProductCategoryModel()
            productCategoryModel.categoryName = getString(R.string.all_product)
            // The all-products entry is placed at index 0, so selecting it maps to a null
            // category.
            categoryList.add(0, productCategoryModel)
            spinnerProduct.adapter = CategorySpinnerAdapter(requireContext(), categoryList)
            spinnerProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedCategory =
                        if ((position > 0) && position <= (categoryList.size - 1) && categoryList.isNotEmpty()) categoryList[position] else null
                    loadProducts(selectedCategory)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (throwable: Exception) {
            Firebase.crashlytics.recordException(throwable)
        }
    }

    private fun loadProducts(category: ProductCategoryModel?) {
        // Skips the load once the fragment is detached, because the subscriber uses getString and
        // the views.
        if (context == null) return
        var observable = RxSchedulers.applySchedulers(Observable.fromCallable<List<ProductEntity>> {
            try {
                // A null category id requests active products from every category.
                SalesAccess.getInstance().getActiveProductsList(
                    category?.productCategoryId
                )
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                // In RxJava 2, a null from fromCallable is emitted as a NullPointerException, so a
                // failed query ends in the error consumer.
                null
            }
        })
        disposables.add(
            observable.doOnNext(
                Consumer { products: List<ProductEntity?>? ->
                    if (swipeRefreshProduct.isRefreshing) {
                        swipeRefreshProduct.isRefreshing = false
                    }
                }
            )
                .subscribe(
                    Consumer { molProductList: List<ProductEntity>? ->
                        val productModels = molProductList.toModels()
                        val imMode = EntityModelMapper.detectImageMode(productModels)
                        emptyLayout.showEmpty(getString(R.string.no_product_on_sale), imMode)
                        adapter.setData(productModels)
                    },
                    Consumer { throwable: Throwable ->
                        swipeRefreshProduct.isRefreshing = false
                        if ((BuildConfig.DEBUG && BuildConfig.DEBUG)) {
                            Firebase.crashlytics.recordException(throwable)
                        }
                    }
                )
        )
    }

    private fun addProductToInvoice(product: ProductModel?, view: ImageView?) {
        val invoice = currentInvoice
        if (invoice != null) {
            // OverProductAction receives this flag and sets it to true. It is checked right after
            // InvoiceManager.addProductToInvoice returns, so only a callback made during that call
            // is seen here.
            val overEvent = Ref.BooleanRef()
            overEvent.element = false
            val addProductCallback = OverProductAction(overEvent, this, product, view)

            InvoiceManager.instance.addProductToInvoice(
                product,
                invoice,
                addProductCallback
            )
            // When the flag was not raised, the total is reposted and, in list mode only, the
            // tapped view plays a 300 ms pulse.
            if (!overEvent.element) {
                updateTotal()
                view?.let {
                    if (!AppPreferences.isGridViewProduct()) {
                        YoYo.with(Techniques.Pulse)
                            .duration(100 * 3)
                            .playOn(view)
                    }
                }
            }
        }
    }

    override fun onCameraPermissionResult(isGranted: Boolean) {
        // Reached after a camera permission request. Only a granted result opens the scanner.
        if (isGranted) openBarcodeScanner()
    }

    /** The cart can be opened once this tab has its current invoice. */
    fun isSaleEnabled(): Boolean = currentInvoice != null

    /**
     * Saves the choice, swaps the icon and replaces the layout manager. Both branches remove the
     * old decoration, so at most one is attached. Grid mode uses 3 columns, spacing from
     * space_grid_item_product and no edge spacing. notifyDataSetChanged rebinds the existing items
     * in the new mode, and the adapter must already exist.
     */
    private fun setGridMode(flag: Boolean) {
        if (flag) {
            AppPreferences.setGridViewProduct(true)
            imSwitch.setImageResource(R.drawable.ic_grid)

            // Configure RecyclerView
            gridDecoration?.let { rcvProduct.removeItemDecoration(it) }

            val spanCount: Int = 3 // 3 columns
            val spacing: Int = RxSchedulers.getAppContext().getResources()
                .getDimension(R.dimen.space_grid_item_product).toInt()
            val includeEdge: Boolean = false

            gridDecoration = GridSpacingDecoration(spanCount, spacing, includeEdge, context)
            rcvProduct.setLayoutManager(GridLayoutManager(context, spanCount))
            gridDecoration?.let { rcvProduct.addItemDecoration(it) }
            
            // Update adapter mode
            adapter.isGridLayout = true
            adapter.notifyDataSetChanged()
        } else {
            AppPreferences.setGridViewProduct(false)
            imSwitch.setImageResource(R.drawable.ic_list)

            gridDecoration?.let { rcvProduct.removeItemDecoration(it) }
            rcvProduct.setLayoutManager(LinearLayoutManager(context))
            
            // Update adapter mode
            adapter.isGridLayout = false
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val NO_SELECTION = 0
    }
}
