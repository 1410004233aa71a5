/*
 * Takes an invoice from the fragment arguments and lets the user enter a payment amount on a
 * custom keyboard tied to tvPayment. Clicking btPayment runs RefundCallable through
 * applySchedulers and passes its result to PaymentDoneConsumer. Each such subscription is kept in
 * disposables. PaymentMethodListener and RefundTextWatcher receive this fragment and read and
 * write its public fields. onCreate must load the invoice before onViewCreated uses it to
 * preselect the method and amount.
 */
package app.payment

import android.os.Bundle
import android.view.View
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.BaseClickFragment
import app.util.applySchedulers
import app.util2.formatMoneyByLanguage
import app.util2.getMoneyOfInt
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.InvoiceModel
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_payment.*

class PaymentFragment : BaseClickFragment(), ActionBarActionHandler {
    // Null when the arguments carry no "invoiceModel"; the payment click then does nothing and
    // nothing is preselected.
    @JvmField var invoice: InvoiceModel? = null
    // Set by PaymentMethodListener: "1" for the cash button, "2" for the bank button.
    @JvmField var paymentMethod: String = "1"
    @JvmField var isCreditPayment = false

    companion object {
        val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            invoice = it.getParcelable("invoiceModel")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    override fun setupActionBar() {
        context?.let {
            actionbar.setup(it, ActionBarBack(this))
        }
    }

    override fun getTitle(): String {
        // Empty title when the invoice or its amount is null.
        return invoice?.amount?.formatMoneyByLanguage().orEmpty()
    }

    override fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.btPayment -> {
                // The same parsed amount goes to both the callable and the consumer.
                val payment = tvPayment.text.toString().getMoneyOfInt()
                invoice?.let { inv ->
                    disposables.add(Observable.fromCallable(RefundCallable(inv, this, payment)).applySchedulers().subscribe(PaymentDoneConsumer(this, payment)))
                }

            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here ties pending payment subscriptions to the view's lifetime.
        disposables.clear()
    }

    override fun onAction(items: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            customKeyboardPayment.setup(it, tvPayment, null, null, null)
        }
        btPayment.setOnClickListener(this)
        radioGroupPayment.setOnCheckedChangeListener(PaymentMethodListener(this))
        tvPayment.addTextChangedListener(RefundTextWatcher(this))
        if (invoice != null) {
            // Status "3" marks an invoice paid on credit
            isCreditPayment = invoice?.status == "3"

            if (isCreditPayment) {
                if (invoice?.paymentType == "1") {
                    btCashAmount.isChecked = true
                } else if (invoice?.paymentType == "2") {
                    btBankAmount.isChecked = true
                }
                // Must follow the radio check above, because the listener registered earlier
                // resets currentAmount to the full amount on any check.
                customKeyboardPayment.currentAmount = invoice?.receiveAmount?.formatMoneyByLanguage().orEmpty()
            } else {
                customKeyboardPayment.currentAmount = invoice?.amount?.formatMoneyByLanguage().orEmpty()
            }
        }
    }
}
