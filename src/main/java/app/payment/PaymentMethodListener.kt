/*
 * Reacts to changes in the payment-method radio group. Every change first resets the keyboard
 * amount to the full invoice amount. It then stores the method code on the fragment: cash shows
 * the customer refund text and enables the keyboard, while bank hides it.
 */
package app.payment

import android.view.View
import android.widget.RadioGroup
import app.util2.AppUtils
import app.util2.formatMoneyByLanguage
import com.pos.mosa.R
import kotlinx.android.synthetic.main.fragment_payment.*

class PaymentMethodListener(private val fragment: PaymentFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.customKeyboardPayment.currentAmount = fragment.invoice?.amount?.formatMoneyByLanguage().orEmpty()
        when (checkedId) {
            R.id.btCashAmount -> {
                fragment.paymentMethod = "1"
                fragment.tvRefundCustomer.visibility = View.VISIBLE
                AppUtils.setChildrenEnabled(true, fragment.customKeyboardPayment)
            }
            R.id.btBankAmount -> {
                fragment.paymentMethod = "2"
                fragment.tvRefundCustomer.visibility = View.GONE
                // Disabling the keyboard keeps a bank payment at the full invoice amount set
                // above.
                AppUtils.setChildrenEnabled(false, fragment.customKeyboardPayment)
            }
        }
    }
}
