/*
 * Lets the user add a product unit or rename an existing one, then saves it and tells the list
 * screen. onCreate reads the unit and its list position from the arguments. getTitle picks add or
 * edit mode from whether a unit was passed and records that as actionType. onViewCreated builds a
 * fresh unit when none was given. onAction saves the unit through InvoiceManager, posts a
 * ProductUnitEvent with actionType and position, and pops back.
 */
package app.productunit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.data.InvoiceManager
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.util.AppState
import app.util2.AppUtils
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.ProductUnitEvent
import com.draredor.mybase.common.models.model.ProductUnitModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import org.greenrobot.eventbus.EventBus
import java.text.Normalizer
import java.util.Date
import java.util.regex.Pattern

class ProductUnitEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    /**
     * getTitle reads null here as add mode, so the recorded mode depends on getTitle running
     * before onViewCreated fills this field.
     */
    @JvmField var productUnit: ProductUnitModel? = null
    /**
     * Index of the unit in the list screen's adapter, sent back unchanged in the event; it
     * defaults to 0 when absent.
     */
    @JvmField var position: Int = 0
    /**
     * Event action code: 2 for add and 3 for edit, the codes ProductUnitListFragment handles. Only
     * getTitle assigns it, so it is still null if onAction runs first.
     */
    private var actionType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            productUnit = bundle.getParcelable("productUnitModel")
            position = bundle.getInt("position")
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_product_unit_edit

    override fun getTitle(): String {
        if (productUnit == null) {
            actionType = 2
            return getString(R.string.add_product_unit)
        }

        actionType = 3
        return getString(R.string.edit_product_unit)
    }

    override fun setupActionBar() {
        val actionBar = view?.findViewById<View>(R.id.actionbar) as CustomActionBar
        actionBar.setupActions(requireBaseContext(), ActionBarSave(this))
    }

    /**
     * Hides the soft keyboard through the window token of the activity's focused view; nothing
     * happens if there is no activity or no focused view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val context = context
        if (context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val activity = context as? Activity
            if (activity != null) {
                val view = activity.currentFocus
                if (view != null) {
                    if (view.windowToken != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            // A new unit gets the current account, a time-based id and isDefault "0", so it can
            // later be deleted. The delete link is hidden because nothing is stored yet.
            if (productUnit == null) {
                productUnit = ProductUnitModel()
                productUnit!!.accountId = AppState.accountId
                productUnit!!.productUnitId =
                    AppUtils.generateTimeId().toString()
                productUnit!!.isDefault = "0"
                productUnit!!.regDate = Date()
                productUnit!!.regUser = null

                view.findViewById<TextView>(R.id.tvDeleteUnit).visibility =
                    View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvDeleteUnit).visibility =
                    View.VISIBLE
            }
            val edUnitName = view.findViewById<EditText>(R.id.edUnitName)
            edUnitName.setText(productUnit?.unitName)
        }

        view.findViewById<TextView>(R.id.tvDeleteUnit).setOnClickListener(this)
    }


    /**
     * Only a zero-length name is rejected, so a name of spaces is saved. Any exception while
     * saving or posting shows a failure toast, sends no event and leaves the screen open.
     */
    override fun onAction(id: Int) {
        try {
            val edUnitName = view?.findViewById<EditText>(R.id.edUnitName)
            val length = edUnitName!!.text.toString().length
            if (length == 0) {
                showWarning(getString(R.string.error_empty_unit_name))
            } else if (productUnit != null) {
                val edUnitName = view?.findViewById<EditText>(R.id.edUnitName)
                productUnit!!.unitName = edUnitName!!.text.toString()

                // Bỏ dấu khỏi tên đơn vị
                var nameASCII = ""
                val nameUni = productUnit!!.unitName
                if (nameUni != null && nameUni.isNotEmpty()) {
                    try {
                        val temp = Normalizer.normalize(
                            nameUni,
                            Normalizer.Form.NFD
                        )
                        val pattern: Pattern =
                            Pattern.compile("[^\\p{ASCII}]")
                        nameASCII = pattern.matcher(temp)
                            .replaceAll("")
                    } catch (ignored: Exception) {
                    }

                }
                productUnit!!.unitNameASCII = nameASCII
                productUnit!!.updDate = Date()
                productUnit!!.updUser = null

                InvoiceManager.instance.saveProductUnit(productUnit!!)

                // Posted after the save so the list can patch the item at position without a
                // reload.
                EventBus.getDefault()
                    .post(ProductUnitEvent(actionType, position, productUnit))

                onBack()
            }
        } catch (e: Exception) {
            showToast(getString(R.string.save_unit_fail))
        }

    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.tvDeleteUnit) {
            // Units flagged "1" as default can't be deleted; any other value, including null, goes
            // on to the confirmation dialog.
            if (productUnit?.isDefault == "1") {
                showAlert(getString(R.string.error_delete_product_unit_default))
            } else {
                showConfirmDialog(
                    getString(R.string.confirm_delete_product_unit),
                    onConfirm = ProductUnitDeleteListener(
                        this
                    ),
                    onCancel = DismissDialogListener.INSTANCE
                )
            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    companion object
}
