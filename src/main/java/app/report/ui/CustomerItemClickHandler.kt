/*
 * Works as a click callback for customer rows: when a customer is picked, it hides the soft
 * keyboard if the context is an Activity with a focused view, then pushes a CustomerDetailFragment
 * that carries that customer under the "object" key.
 */
package app.report.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.draredor.mybase.common.models.model.SummaryCustomer

class CustomerItemClickHandler(private val fragment: ReportCustomerFragment, private val context: Context?) :
    ((SummaryCustomer, Int) -> Unit) {

    override fun invoke(p1: SummaryCustomer, p2: Int) {
        // With a null context the keyboard step is skipped, but navigation still runs.
        context?.let {
            val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            (it as? Activity)?.currentFocus?.windowToken?.let { token ->
                inputManager.hideSoftInputFromWindow(token, 0)
            }
        }

        fragment.navigator?.addFragment(CustomerDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("object", p1)
            }
        }, true)
    }
}
