/*
 * Provides the screen for adding a new printer or editing an existing one, chosen by whether a
 * PrinterModel arrives in the arguments. onViewCreated fills the fields or starts a blank model.
 * When the action bar's save action calls onAction, validateInput checks the name and the IP
 * address, the fields are copied into printerModel, the model is saved through InvoiceManager, and
 * a PrinterEvent carrying mode and position is posted on EventBus so the list screen can update
 * itself. getTitle sets mode, and the posted event depends on that value.
 */
package app.printer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.data.InvoiceManager
import app.data.SalesDataAccess
import app.util.AppState
import app.util2.AppUtils
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.PrinterEvent
import com.draredor.mybase.common.models.model.PrinterModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import org.greenrobot.eventbus.EventBus

class PrinterEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    /**
     * Null means a new printer is being added. onViewCreated then replaces it with a fresh model,
     * so later code mostly finds it non-null.
     */
    @JvmField var printerModel : PrinterModel? = null
    /**
     * Set only in getTitle: 2 when printerModel is still null (add) and 3 otherwise (edit). It is
     * posted as the event action and also decides whether the duplicate-IP lookup can be skipped.
     */
    private var mode : Int? = null
    /**
     * List index of the edited printer, read from the arguments and sent back unchanged in the
     * PrinterEvent.
     */
    @JvmField var position : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            printerModel = it.getParcelable("printerModel")
            position = it.getInt("position")
        }

    }
    companion object {

        /**
         * Packs the printer (null for a new one) and its list index into the arguments so onCreate
         * can read them back after the fragment is recreated.
         */
        fun newInstance(printer: PrinterModel?, position: Int): PrinterEditFragment {
            val fragment = PrinterEditFragment()
            val bundle = Bundle().apply {
                putParcelable("printerModel", printer)
                putInt("position", position)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when the context is an Activity that has a focused view;
            // otherwise nothing happens.
            val view = (it as? Activity)?.currentFocus
            view?.windowToken?.let { token ->
                imm.hideSoftInputFromWindow(token, 0)
            }
        }
    }

    /**
     * Each check stops at the first failure, shows its message and moves focus to the bad field,
     * so only one error is shown at a time.
     */
    private fun validateInput(): Boolean {
        // Check if the printer name is empty
        if (requireView().findViewById<EditText>(R.id.edPrinterName).text.toString().isEmpty()) {
            showError(getString(R.string.error_empty_printer_name))
            requireView().findViewById<EditText>(R.id.edPrinterName).requestFocus()
            return false
        }

        // Check if the IP address is empty
        if (requireView().findViewById<EditText>(R.id.edAddressMac).text.toString().isEmpty()) {
            showError(getString(R.string.error_empty_ip_address))
            requireView().findViewById<EditText>(R.id.edAddressMac).requestFocus()
            return false
        }

        val macAddress = requireView().findViewById<EditText>(R.id.edAddressMac).text.toString().trim()
        // Check if the IP address has a valid format
        if (!Patterns.IP_ADDRESS.matcher(macAddress).matches()) {
            showError(getString(R.string.error_format_ip_address))
            requireView().findViewById<EditText>(R.id.edAddressMac).requestFocus()
            return false
        }

        // Check if the IP address already exists (an edited printer may keep its own address)
        if ((mode != 2 || mode == 3) && printerModel?.ipAddress == requireView().findViewById<EditText>(R.id.edAddressMac).text.toString().trim()){
            return true
        }
        else{
            val macAddress = requireView().findViewById<EditText>(R.id.edAddressMac).text.toString().trim()
            // Any exception from the lookup is rethrown to onAction, whose catch shows the
            // save-failure message.
            val checkIp = try {
                SalesDataAccess.findPrinterByIp(macAddress.toString())
            } catch (e: Exception) {
                throw e
            }
            // Any existing printer with this address rejects the input, whether the screen is
            // adding or editing.
            if (checkIp != null) {
                showError(getString(R.string.error_exist_ip_address))
                requireView().findViewById<EditText>(R.id.edAddressMac).requestFocus()
                return false
            }
        }

        // If all checks pass, return true
        return true
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            if (printerModel == null) {
                printerModel = PrinterModel()
                // A new model gets the current account and a time-based id before it is first
                // saved.
                printerModel?.accountId = AppState.accountId
                printerModel?.printerId =  AppUtils.generateTimeId().toString()
                // A new printer defaults to one page. The delete link is hidden because nothing is
                // stored yet.
                requireView().findViewById<EditText>(R.id.edNumberPage).setText("1")
                requireView().findViewById<TextView>(R.id.tvDeletePrinter).visibility = View.GONE
            } else {
                requireView().findViewById<EditText>(R.id.edPrinterName).setText(printerModel?.printerName)
                requireView().findViewById<EditText>(R.id.edAddressMac).setText(printerModel?.ipAddress)
                requireView().findViewById<EditText>(R.id.edNumberPage).setText(printerModel?.numberPage.toString())
                requireView().findViewById<TextView>(R.id.tvDeletePrinter).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<TextView>(R.id.tvDeletePrinter).setOnClickListener(this)
        // Attaches IpFocusListener, which receives this fragment, to the address field.
        requireView().findViewById<EditText>(R.id.edAddressMac).onFocusChangeListener = IpFocusListener(this)
    }

    override fun onAction(id: Int) {
        try {
            // Nothing is saved and no event is posted unless every check passes. Any exception,
            // including one from validation, shows save_printer_fail and leaves the screen open.
            if(validateInput()) {
                printerModel?.also { customerModel ->
                    customerModel.numberPage = try {
                        // An empty field gives 1, "3" gives 3, and text that fails toInt, such as
                        // "abc", falls into the catch and also gives 1.
                        val numberPage = requireView().findViewById<EditText>(R.id.edNumberPage).text.toString().trim()
                        if(numberPage.isEmpty()) 1 else numberPage.toInt()
                    } catch (e: Exception) {
                        1
                    }
                    customerModel.printerName = requireView().findViewById<EditText>(R.id.edPrinterName).text.toString().trim()
                    customerModel.ipAddress = requireView().findViewById<EditText>(R.id.edAddressMac).text.toString().trim()
                    // An active value already set is kept. Only a missing one defaults to "1".
                    if(customerModel.active == null){
                        customerModel.active = "1"
                    }
                    /// Save to database
                    InvoiceManager.instance.savePrinter(customerModel)
                    /// Notify subscribers
                    EventBus.getDefault().post(PrinterEvent(mode, position, customerModel))
                    // Posting happens before popping back, so the list receives the change along
                    // with the printer and index it needs.
                    onBack()
                }
            }
        } catch (ex: Exception) {
            showMessage(getString(R.string.save_printer_fail))
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Deleting first asks for confirmation. The confirm action receives this fragment, and
            // cancel only dismisses the dialog.
            requireView().findViewById<TextView>(R.id.tvDeletePrinter) -> {
                showConfirmDialog(
                    message = getString(R.string.confirm_delete_printer),
                    onConfirm = PrinterConfirmAction(this),
                    onCancel = DismissDialogAction.INSTANCE
                )
            }
        }
    }

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(fragmentContext, ActionBarSave(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_printer_edit
    }

    /**
     * Besides returning the title, this fixes mode. Because onViewCreated replaces a null
     * printerModel, the mode depends on getTitle running before that replacement.
     */
    override fun getTitle(): String {
        val title = if (printerModel == null) {
            mode = 2
            getString(R.string.add_printer)
        } else {
            mode = 3
            getString(R.string.edit_printer)
        }
        return title
    }
}
