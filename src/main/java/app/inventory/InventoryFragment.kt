/*
 * Records a stock output for one product, or edits an existing record passed in the "inventory"
 * argument. Without a record the screen runs in create mode: a product arrives through a
 * SearchEvent, and the save action checks the quantity against that product's stock before
 * recording the output. With a record the screen runs in edit mode and loads the product by id in
 * the background; if the record has an invoiceId, the content is disabled and the save text is
 * hidden. A successful save posts a ProductEvent and pops the screen. EventBus registration lasts
 * from onStart to onStop.
 */
package app.inventory

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseClickFragment
import app.ui.navigation.FragmentNavigator
import app.data.InvoiceManager
import app.data.SalesDataAccess as ProductModule
import app.data.SalesDataAccess
import app.billing.EntityModelMapper
import app.billing.AmountTextWatcher
import app.util2.MoneyFormatter
import app.util2.AppUtils
import app.util.applySchedulers
import app.util.AppState
import app.search.SearchFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

class InventoryFragment : BaseClickFragment(), ActionBarActionHandler {


  companion object {
    const val NO_CATEGORY = 0
  }

  /**
   * Set by onSearchEvent in create mode or loaded by id in edit mode; onAction needs it in create
   * mode and compares quantities against its stock.
   */
  @JvmField var product: ProductModel? = null
  @JvmField var productAdapter: ProductSpinnerAdapter? = null

  /**
   * Null means create mode; a non-null invoiceId makes the screen read-only.
   */
  @JvmField var inventory: InventoryModel? = null
  private var isEditMode = false
  /**
   * Raised by onSearchEvent just before the categories are reloaded.
   */
  @JvmField var searchPending = false


  override fun getLayoutId(): Int = R.layout.fragment_stock_out

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      inventory = it.getParcelable("inventory")
    }
  }

  override fun initActionBar() {
    context?.let {
      val saveAction = ActionBarSave(this)
      val bar = requireView().findViewById<CustomActionBar>(R.id.actionbar)
      bar.setup(it, saveAction)
      // A record tied to an invoice cannot be saved here; INVISIBLE keeps the save slot's space in
      // the bar.
      if (inventory?.invoiceId != null) {
        saveAction.tvSave.visibility = View.INVISIBLE
      }
    }
  }

  /**
   * The edit title is shown only for an existing record with no invoice; new records and
   * invoice-linked records both get the plain title.
   */
  override fun getTitle(): String =
    if (inventory != null && inventory?.invoiceId == null) {
      getString(R.string.edit_stock_out)
    } else {
      getString(R.string.stock_out)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    context?.let { c ->
      if (inventory == null) {
        isEditMode = false
        // The search field is made non-focusable, so a tap reaches onViewClicked and opens the
        // search screen instead of starting text entry.
        requireView().findViewById<ClearEditText>(R.id.editSearch)
          .setHint(R.string.hint_search_product)
        requireView().findViewById<ClearEditText>(R.id.editSearch).apply {
          isFocusable = false
        }
        loadCategories()
        FragmentNavigator.hideView(requireView().findViewById(R.id.tvDelete))
        FragmentNavigator.showView(requireView().findViewById(R.id.layoutSearch))
        FragmentNavigator.hideView(requireView().findViewById(R.id.tvDescription))
      } else {
        isEditMode = true
        FragmentNavigator.hideView(requireView().findViewById(R.id.layoutSearch))
        if (inventory?.invoiceId != null) {
          FragmentNavigator.hideView(requireView().findViewById(R.id.tvDelete))
          FragmentNavigator.showView(requireView().findViewById(R.id.tvDescription))
          AppUtils.setChildrenEnabled(false, requireView().findViewById(R.id.layoutContent))
        } else {
          FragmentNavigator.setTopMargin(
            requireView().findViewById(R.id.layoutContent),
            (resources.getDimension(R.dimen.margin_top_item)).toInt()
          )
          FragmentNavigator.showView(requireView().findViewById(R.id.tvDelete))

          FragmentNavigator.hideView(requireView().findViewById(R.id.tvDescription))
        }

        context?.let {
          // In edit mode the spinner holds only the placeholder and is disabled, and no selection
          // listener is attached, so the category cannot change.
          val categories = ArrayList<ProductCategoryModel>()
          categories.add(
            0, ProductCategoryModel().apply {
              categoryName = getString(R.string.product_category)
            }
          )
          requireView().findViewById<Spinner>(R.id.spProductCategory).adapter =
            CategorySpinnerAdapter(
              it, categories
            )
          requireView().findViewById<Spinner>(R.id.spProductCategory).apply {
            isEnabled = false
          }
        }

        // The product loads off the UI path and stays null until it arrives; a save made before
        // then passes the edit stock check, because that check compares against null.
        val productId = inventory?.productId
        context?.let {
          disposables.add(
            Observable.fromCallable { ProductModule.getProductById(productId) }.applySchedulers()
              .subscribe(
                { product -> this.product = product },
                ThrowableIgnoreConsumer.INSTANCE
              )
          )
        }
      }
    }

    // Both amount fields get an AmountTextWatcher, which is given the context and its own field.
    context?.let { context ->
      requireView().findViewById<EditText>(R.id.edSalePrice).addTextChangedListener(
        AmountTextWatcher(
          context,
          requireView().findViewById(R.id.edSalePrice)
        )
      )
      requireView().findViewById<EditText>(R.id.edQuantity).addTextChangedListener(
        AmountTextWatcher(
          context,
          requireView().findViewById(R.id.edQuantity)
        )
      )
    }

    requireView().findViewById<SquareImageView>(R.id.imBarcode).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.imSearch).setOnClickListener(this)
    requireView().findViewById<ClearEditText>(R.id.editSearch).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.imInfo).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
    // Prefills quantity and price from the record; the description uses the invoice code, or an
    // empty string when the code is null.
    if (inventory != null) {

      requireView().findViewById<EditText>(R.id.edQuantity).setText(
        MoneyFormatter.format(
          inventory?.quantityOutput
        )
      )
      requireView().findViewById<EditText>(R.id.edSalePrice).setText(
        MoneyFormatter.format(
          inventory?.salePrice
        )
      )
      if (inventory?.invoiceId != null) {
        requireView().findViewById<TextView>(R.id.tvDescription).text = String.format(
          getString(
            R.string.description_stock_out
          ), inventory?.invoiceCode ?: ""
        )
      }
    }

  }


  override fun onStart() {
    super.onStart()
    // Paired with the unregister in onStop, so SearchEvents reach this screen only while it is
    // started.
    EventBus.getDefault().register(this)
  }


  @Subscribe(threadMode = ThreadMode.MAIN) //in UI thread
  fun onSearchEvent(searchEvent: SearchEvent) {
    // Stores the chosen product, then rebuilds the category spinner, which resets it to the
    // placeholder.
    this@InventoryFragment.product = searchEvent.productModel
    this.searchPending = true
    loadCategories()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Code 2 matches openBarcodeScanner. The scanned "barcode" extra is searched on an I/O thread,
    // and the result goes on the main thread to SingleProductConsumer, with errors going to
    // ProductErrorConsumer.
    if (requestCode == 2 && data != null) {
      val barcode = data.getStringExtra("barcode")
      context?.let {
        disposables.add(
          Observable.fromCallable(
            NormalizedSearchCallable(
              this,
              barcode
            )
          )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
              SingleProductConsumer(this, barcode),
              ProductErrorConsumer(this, barcode)
            )
        )
      }
    }
  }

  /**
   * Reached after the camera request in onViewClicked; a denial leaves the screen unchanged.
   */
  override fun onPermissionsGranted(granted: Boolean) {
    if (granted) {
      openBarcodeScanner()
    }
  }

  private fun openBarcodeScanner() {
    val activity = requireActivity()
    val intent = Intent(activity, BarcodeScannerActivity::class.java)
    // Started from the activity with request code 2, the code onActivityResult checks.
    activity.startActivityForResult(intent, 2)
  }

  override fun onStop() {
    EventBus.getDefault().unregister(this)
    super.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    context?.let {
      FragmentNavigator.hideKeyboard(it)
    }
  }

  override fun onAction(actionResId: Int) {
    // Create mode requires a product and a non-empty quantity. Edit mode skips both checks, so any
    // exception thrown in the try block below ends in the failure toast.
    val valid: Boolean
    if (!isEditMode) {
      if (product == null) {
        showErrorDialog(getString(R.string.error_select_product))
        valid = false
      } else if (requireView().findViewById<EditText>(R.id.edQuantity).text.toString().isNotEmpty()) {
        valid = true
      } else {
        showErrorDialog(getString(R.string.error_empty_output_product_quantity))
        requireView().findViewById<EditText>(R.id.edQuantity).requestFocus()

        context?.let {
          FragmentNavigator.showKeyboard(it)
        }
        valid = false
      }
    } else {
      valid = true
    }
    if (valid) {

      try {
        val quantity = MoneyFormatter.parse(
          requireView().findViewById<EditText>(R.id.edQuantity).text.toString()
        )
        val price = MoneyFormatter.parse(
          requireView().findViewById<EditText>(R.id.edSalePrice).text.toString()
        )

        var res: String? = null
        if (isEditMode) {
          var isValidQuantity = true
          // Only an increase needs spare stock. Example: old output 5, new output 8 and stock 2
          // give a diff of 3, and 2 − 3 < 0, so the dialog names 5 + 2 = 7 as the limit. A null
          // product or quantity yields null, which is not false, so the check passes.
          val quantityDiff = quantity.subtract(inventory?.quantityOutput)
          if (quantityDiff > BigDecimal.ZERO) {
            isValidQuantity = product?.quantity?.subtract(quantityDiff)
              ?.let { quantityPd -> quantityPd >= BigDecimal.ZERO } != false
          }
          if (!isValidQuantity) {
            showMessageDialog(
              String.format(
                getString(R.string.error_edit_quantity_stock_out),
                MoneyFormatter.format(inventory?.quantityOutput?.add(product?.quantity))
              )
            )
            requireView().findViewById<EditText>(R.id.edQuantity).requestFocus()
            return
          }

          inventory?.also {
            // closeStock moves opposite to the output: raising the output by 3 lowers closeStock
            // by 3, and lowering it raises closeStock. The same diff goes to
            // updateStockAndQuantity. Amount is quantity × price rounded by MoneyFormatter, for
            // example 4 × 2.50 = 10.00.
            val quantityDiff = quantity.subtract(it.quantityOutput)
            it.salePrice = price
            it.quantityOutput = quantity
            it.amount = MoneyFormatter.round(quantity.multiply(price))
            it.updDate = Date()
            it.closeStock  = it.closeStock.subtract(quantityDiff)
            InvoiceManager.instance.also { m ->
              m.saveInventory(it)
              m.updateStockAndQuantity(it.inventoryId, it.productId, quantityDiff, 2)


            }
            // Tells RefreshInventory subscribers that the record changed.
            EventBus.getDefault().post(RefreshInventory(true))
            res = getString(R.string.edit_stock_in_success)
            showSuccessMessage(res!!)
          }

        } else {
          product?.also {
            // Output equal to the stock is allowed; only a larger output is rejected.
            if (quantity > it.quantity) {
              showMessageDialog(getString(R.string.error_output_product))
              return
            } else {
              // A zero price falls back to the product's own sale price.
              val orderPrice =
                if (price == BigDecimal.ZERO) {
                  it.salePrice
                } else {
                  price
                }
              InvoiceManager.instance.also { m ->
                m.recordStockOutput(it, orderPrice, quantity)
                m.adjustStockQuantity(it.productId, quantity, 2)
              }
              res = getString(R.string.stock_out_success)
              showSuccessMessage(res!!)
            }
          }
        }

        // Runs after either branch saves. The early returns above skip this event and the pop
        // back.
        EventBus.getDefault().post(
          ProductEvent(
            3
          )
        )

        onBack()

      } catch (e: Exception) {

        val res = getString(R.string.stock_out_fail)
        showErrorToast(res)

      }
    }

  }


  override fun onViewClicked(view: View) {

    // On API 23 and later, a missing camera permission is requested with code 7, and the scanner
    // opens later through onPermissionsGranted. With no activity attached, nothing opens. Below
    // API 23 the scanner opens at once.
    if (view == requireView().findViewById<SquareImageView>(R.id.imBarcode)) {
      val permissions: Array<String>
      var next = true
      val activity = activity
      permissions = arrayOf<String>(Manifest.permission.CAMERA)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (activity != null) {
          val permissionsNeeded = ArrayList<String>()
          for (p in permissions) {
            // The value 0 is PERMISSION_GRANTED, so any other result adds the permission to the
            // request list.
            if (ContextCompat.checkSelfPermission(activity, p) != 0) {
              permissionsNeeded.add(p)
            }
          }
          if (permissionsNeeded.isNotEmpty()) {
            next = false
            ActivityCompat.requestPermissions(
              activity,
              permissionsNeeded.toTypedArray(),
              7
            )
          }
        } else {
          next = false
        }
      }
      if (next) {
        openBarcodeScanner()
      }
    } else if (view == requireView().findViewById<ClearEditText>(R.id.editSearch)
      || view == requireView().findViewById<ImageView>(R.id.imSearch)

    ) {
      // The search screen gets a null "search" argument and this fragment as its target. Product
      // choices come back to this screen as SearchEvents.
      val searchFragment = SearchFragment()
      val bundle = Bundle()
      bundle.putString("search", null)
      searchFragment.arguments = bundle
      searchFragment.setTargetFragment(this, 0)
      navigator?.addFragment(searchFragment, false, 3)
    } else if (view == requireView().findViewById<ImageView>(R.id.imInfo)) {

      showMessageDialog(getString(R.string.info_whole_price_stock_out))
    } else if (view == requireView().findViewById<TextView>(R.id.tvDelete)) {
      // Deletion happens only through ConfirmInventoryDeleteListener after the user confirms; a
      // cancel just dismisses the dialog.
      val content = getString(R.string.confirm_delete_inventory)
      showConfirmDialog(
        content,
        onConfirm = ConfirmInventoryDeleteListener(this),
        onCancel = DismissDialogListener.instance
      )
    }
  }

  fun loadCategories() {
    context?.let {

      // The account's categories are read under a lock on SalesDataAccess. A query error, or a
      // mapper result that is not an ArrayList, leaves an empty list.
      var categories =
        try {
          val con = synchronized(SalesDataAccess) {
            SalesDataAccess.getProductCategoryDao().queryBuilder()
              .where(ProductCategoryEntityDao.Properties.AccountId.eq(AppState.accountId))
              .list()
          }
          EntityModelMapper.toProductCategoryModels(con)
        } catch (e: Exception) {
          null

        } as? ArrayList<ProductCategoryModel>? ?: ArrayList()


      // The placeholder goes at index 0. Example: two stored categories give [placeholder, A, B],
      // so spinner position 1 means A for CategorySelectedListener.
      categories.add(
        0,
        ProductCategoryModel().apply { categoryName = getString(R.string.product_category) }
      )




      requireView().findViewById<Spinner>(R.id.spProductCategory).adapter =
        CategorySpinnerAdapter(
          it,
          categories
        )

      // A new listener is built on each call so that it indexes the list just built.
      requireView().findViewById<Spinner>(R.id.spProductCategory).onItemSelectedListener =
        CategorySelectedListener(
          categories,
          this@InventoryFragment
        )
      // Starts every reload on the placeholder entry.
      requireView().findViewById<Spinner>(R.id.spProductCategory).setSelection(0)
    }
  }

  override fun onBack() {
    navigator?.popBackStackIfPossible()
  }
}
