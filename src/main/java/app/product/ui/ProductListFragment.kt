/*
 * Shows a searchable product list with a category spinner, barcode lookup, pull-to-refresh and a
 * switch between a three-column grid and a plain list. Categories from SalesDataAccess fill the
 * spinner. Choosing one stores it in selectedCategory and reloads products off the main thread,
 * with results going to ProductRefreshConsumer or ProductListErrorCallback on the main thread.
 * EventBus events, received only between onStart and onStop, rebuild the spinner or patch the
 * adapter after a product is added, edited or deleted. Rx subscriptions are kept in
 * mCompositeDisposable and cleared in onDestroyView, and adapter must be set in onViewCreated
 * before events or layout switches use it.
 */
package app.product.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.data.prefs.AppPreferences
import app.inventory.CategorySpinnerAdapter
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarAddPlain
import app.ui.dateperiod.BaseFragment
import app.ui.scroll.GridSpacingDecoration
import app.util.RxSchedulers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.ProductCategoryEvent
import com.draredor.mybase.common.models.event.ProductEvent
import com.draredor.mybase.common.models.model.ProductCategoryModel
import com.draredor.mybase.common.views.customview.ClearEditText
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.CustomSpinner
import com.draredor.mybase.common.views.customview.EmptyLayout
import com.draredor.mybase.common.views.customview.SquareImageView
import com.draredor.mybase.screen.barcode.BarcodeScannerActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductListFragment : BaseFragment(), View.OnClickListener,
        ActionBarActionHandler {

    companion object {
        /**
         * Index where added products are inserted and where the list scrolls afterwards.
         */
        const val DEFAULT_POSITION = 0
    }

    /*------------------------------------------------------------------------------*
      ----------------------------------VARIABLES-----------------------------------
      ------------------------------------------------------------------------------*/

    lateinit var adapter: ProductAdapter
    /**
     * Kept so the previous decoration can be removed before a new one is added; otherwise grid
     * spacing would pile up on each switch to grid mode.
     */
    private var spacingDecoration: GridSpacingDecoration? = null
    /**
     * @description the currently selected category
     * @return null if all categories selected
     */
    @JvmField var selectedCategory: ProductCategoryModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_product
    }

    override fun getTitle(): String {
        return getString(R.string.product_setting)
    }

    @SuppressLint("CheckResult")
    private fun loadCategories() {
        var productCategories: List<ProductCategoryModel>? = null
        try {
            // Any failure here is swallowed and leaves productCategories null, so the spinner
            // still gets the all-products entry.
            productCategories = EntityModelMapper
                    .toProductCategoryModels(SalesDataAccess.getAllProductCategoryTask(1))
        } catch (ignored: Exception) {
        }

        run {
            try {
                // The safe cast falls back to an empty list when the result is null or not an
                // ArrayList, leaving the all-products entry as the only item.
                val categories: ArrayList<ProductCategoryModel> = (productCategories as? ArrayList<ProductCategoryModel> ?: ArrayList())
                val model = ProductCategoryModel()
                model.categoryName = getString(R.string.all_product)
                // Put first so that spinner position 0 means all products and positions from 1
                // match stored categories directly.
                categories.add(0, model)

                findView<CustomSpinner>(R.id.spinnerProduct).adapter = CategorySpinnerAdapter(requireContext(), categories)
                findView<CustomSpinner>(R.id.spinnerProduct).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Example: with three stored categories the list has size 4, so position 0
                        // gives null (all products) and position 2 gives the second stored
                        // category.
                        val category: ProductCategoryModel? = if (position in 1..(categories.size - 1)) {
                            if (categories.isNullOrEmpty()) null else categories[position]
                        } else null
                        selectedCategory = category
                        loadProducts(selectedCategory)
                    }
                }

            } catch (e: Exception) {
                // Errors while building the spinner are sent to Crashlytics instead of crashing
                // the screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * @description reload list to show products of the specified category
     */
    @SuppressLint("CheckResult")
    fun loadProducts(category: ProductCategoryModel?) {
        // Skips the load while the fragment is detached.
        context ?: return
        // The callable runs on a new thread and both callbacks run on the main thread. Keeping the
        // disposable lets onDestroyView cancel a load still in flight.
        mCompositeDisposable.add(
                Observable.fromCallable(ProductCategoryLoadTask(this, category, 0))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProductRefreshConsumer(this, category, 0),
                                ProductListErrorCallback(this, category, 0)))
    }

    /**
     * @description open barcode scanner
     */
    private fun openBarcodeScanner() {
        val activity = requireActivity()
        val intent = Intent(activity, BarcodeScannerActivity::class.java)
        // request code 2: barcode scan result
        activity.startActivityForResult(intent, 2)
    }

    override fun onBack() {
        // Does nothing when there is no navigator.
        navigator?.popBackStackIfPossible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCategoryEvent(productCategoryEvent: ProductCategoryEvent) {
        // Any category change rebuilds the spinner adapter and listener from scratch.
        loadCategories()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> {
                // Without a result intent the search field stays as it was.
                if (data == null) {
                    return
                }
                val barcode: String? = data.getStringExtra("barcode")
                // Setting the text fires the search TextWatcher, so a scanned barcode goes through
                // the same debounced search as typed text. The cursor is then moved to the end, or
                // to 0 for a null barcode.
                findView<ClearEditText>(R.id.edSearch).setText(barcode)
                findView<ClearEditText>(R.id.edSearch).setSelection(barcode?.length ?: 0)
                findView<ClearEditText>(R.id.edSearch).requestFocus()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvent(productEvent: ProductEvent) {
        // Only action codes 2, 3 and 7 are handled; any other action is ignored.
        when (productEvent.action) {
            // product added
            2 -> {
                showSnackBar(getString(R.string.add_product_success))
                val model = productEvent.productModel
                model?.let {
                    // The adapter is updated in place rather than reloaded; emptyCallback lets it
                    // refresh the empty-state view.
                    adapter.data.add(DEFAULT_POSITION, model)
                    adapter.notifyItemInserted(DEFAULT_POSITION)
                    adapter.emptyCallback()
                }
                // Scrolls to the top even when the event carried no model.
                findView<RecyclerView>(R.id.rcvProduct).scrollToPosition(DEFAULT_POSITION)
            }

            // product edited
            3 -> {
                showSnackBar(getString(R.string.edit_product_success))
                val model = productEvent.productModel
                val position = productEvent.position
                model?.let {
                    // The event's position must be a valid index into adapter.data, or the
                    // assignment throws.
                    adapter.data[position] = model
                    adapter.notifyItemChanged(position, null)
                }
            }

            // product deleted
            7 -> {
                showSnackBar(getString(R.string.delete_product_success))
                val model = productEvent.productModel
                val position = productEvent.position
                model?.let {
                    // Removal goes by the event's position, not by finding the model; the model
                    // only has to be non-null.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.emptyCallback()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the search and load subscriptions so their callbacks no longer touch the destroyed
        // view.
        mCompositeDisposable.clear()

        // hide keyboard
        context?.let { activityContext ->
            val imm = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view: View = (activityContext as? Activity)?.currentFocus ?: return@let
            // Without a focused view or a window token there is no keyboard to hide, so the block
            // ends early.
            val windowToken = view.windowToken ?: return@let
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun initActionBar() {
        context?.let {
            // Passes this fragment as the action handler, whose onAction opens the product editor.
            findView<CustomActionBar>(R.id.actionbar).init(it, ActionBarAddPlain(this))
        }
    }

    /**
     * Any action value opens ProductEditFragment with a null productModel and position 0.
     */
    override fun onAction(action: Int) {
        val navigator = navigator
        if (navigator != null) {
            val fragment = ProductEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("productModel", null)
            bundle.putInt("productPosition", 0)
            fragment.arguments = bundle
            navigator.addFragment(fragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // adapter is only created when a context exists; if not, it stays uninitialised and any
        // later use throws.
        context?.let { activityContext ->
            adapter = ProductAdapter(activityContext, ProductClickAction(this), ProductEmptyStateAction(this))
            findView<RecyclerView>(R.id.rcvProduct).setHasFixedSize(true)
            findView<RecyclerView>(R.id.rcvProduct).adapter = adapter
            loadCategories()
            // Must come after the adapter is set, because updateLayoutMode writes
            // adapter.isGridLayout.
            updateLayoutMode(AppPreferences.isGridViewProduct)

            // Hides the empty-state button, leaving only the description text.
            findView<EmptyLayout>(R.id.layoutEmptyProduct).getView<TextView>(R.id.btEmpty).visibility = View.GONE
            findView<EmptyLayout>(R.id.layoutEmptyProduct).setTextEmpty(getString(R.string.description_empty_product))
        }

        findView<SquareImageView>(R.id.imSwitch).setOnClickListener(this)
        findView<SquareImageView>(R.id.imBarcode).setOnClickListener(this)

        context?.let {
            findView<SwipeRefreshLayout>(R.id.swipeRefreshProduct).setColorSchemeColors(ContextCompat.getColor(it, R.color.colorRefresh))
            // Pulling down is handled by ProductListRefreshListener, which gets this fragment.
            findView<SwipeRefreshLayout>(R.id.swipeRefreshProduct).setOnRefreshListener(ProductListRefreshListener(this))
        }

        val editText = findView<ClearEditText>(R.id.edSearch)
        // Local subject that turns the search field's text changes into a stream.
        val subject = PublishSubject.create<String>()
        // forward every text change of the search field to the subject
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                subject.onNext(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Debounce emits only the text left after a 300 ms pause, and distinctUntilChanged drops a
        // value equal to the last one emitted. Example: with "ab" emitted, typing "c" and deleting
        // it within 300 ms produces "ab" again, which is dropped.
        val disposable = subject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductSearchCallback(this))
        // Kept so onDestroyView disposes the search stream together with any loads.
        mCompositeDisposable.add(disposable)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the two icons looked up again at click time.
        when (v) {
            findView<SquareImageView>(R.id.imSwitch) -> {
                updateLayoutMode(!AppPreferences.isGridViewProduct)
            }
            findView<SquareImageView>(R.id.imBarcode) -> {
                val activity = requireActivity()
                val permissions = arrayOf(Manifest.permission.CAMERA)
                var isGranted = true
                // Below API 23 permissions are granted at install, so isGranted stays true and the
                // scanner opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val missingPermissions = ArrayList<String>()
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            missingPermissions.add(permission)
                        }
                    }
                    if (missingPermissions.size > 0) {
                        // request code 7: camera permission
                        ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), 7)
                        isGranted = false
                    }
                }
                if (isGranted) {
                    openBarcodeScanner()
                }
            }
        }
    }

    /**
     * @description update layout display mode (grid view or list view)
     */
    private fun updateLayoutMode(isShowGrid: Boolean) {
        if (isShowGrid) {
            AppPreferences.isGridViewProduct = true
            findView<SquareImageView>(R.id.imSwitch).setImageResource(R.drawable.ic_grid)
            // The old decoration is removed before a new one is built, so only one spacing
            // decoration is ever attached.
            spacingDecoration?.let { findView<RecyclerView>(R.id.rcvProduct).removeItemDecoration(it) }
            // The span count of 3 must match the GridLayoutManager below, or the spacing is worked
            // out for the wrong number of columns.
            spacingDecoration = GridSpacingDecoration(3, RxSchedulers.getAppContext().resources.getDimension(R.dimen.space_grid_item_product).toInt(), false, context)
            findView<RecyclerView>(R.id.rcvProduct).layoutManager = GridLayoutManager(context, 3)
            spacingDecoration?.let { findView<RecyclerView>(R.id.rcvProduct).addItemDecoration(it) }
            adapter.isGridLayout = true
            // A full rebind is needed because the item layout depends on isGridLayout.
            adapter.notifyDataSetChanged()
        } else {
            AppPreferences.isGridViewProduct = false
            findView<SquareImageView>(R.id.imSwitch).setImageResource(R.drawable.ic_list)
            // List mode uses no spacing, so the grid decoration is removed and none is added.
            spacingDecoration?.let { findView<RecyclerView>(R.id.rcvProduct).removeItemDecoration(it) }
            findView<RecyclerView>(R.id.rcvProduct).layoutManager = LinearLayoutManager(context)
            adapter.isGridLayout = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Opens the scanner only when the camera permission was granted.
            openBarcodeScanner()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistering in onStop, so events only arrive while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
