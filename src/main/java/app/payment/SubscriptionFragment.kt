/*
 * Shows three subscription plans and starts a purchase when one is tapped. On view creation it
 * checks connectivity and only warns when offline, then asks MainActivity's billing client to
 * query the three subscription SKUs. Prices are not read from that request. Instead they come
 * through AppState.skuDetails, which is observed with SkuListObserver, and setPlanLabel writes
 * them onto the plan buttons. Each click maps a view to one SKU id: layoutMonth to
 * "mosa_discount", btYear to "mosa_year" and btHaftYear to "mosa_month".
 */
package app.payment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import app.billing.QuerySkuDetailsTask
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.BaseClickFragment
import app.ui.navigation.extensions.hide
import app.ui.navigation.extensions.show
import app.util.AppState
import com.android.billingclient.api.SkuDetailsParams
import com.pos.mosa.R
import com.draredor.mybase.screen.main.MainActivity
import kotlinx.android.synthetic.main.layout_payment.*

class SubscriptionFragment : BaseClickFragment(), ActionBarActionHandler {
    override fun getLayoutId(): Int {
        return R.layout.layout_payment
    }

    override fun setupActionBar() {
        context?.let {
            actionbar.setup(it, ActionBarBack(this))
        }
    }

    override fun getTitle(): String {
        return getString(R.string.upgrade_mosa)
    }

    override fun onViewClicked(view: View?) {
        when (view) {
            layoutMonth -> {
                // Each branch silently does nothing if the host is not MainActivity or it has no
                // billing client. The id passed must be one of those queried in onViewCreated.
                val activity = requireActivity() as? MainActivity ?: return
                val billingClient = activity.billingClient ?: return
                billingClient.launchBillingFlow(requireActivity(), "mosa_discount")
            }
            btYear -> {
                val activity = requireActivity() as? MainActivity ?: return
                val billingClient = activity.billingClient ?: return
                billingClient.launchBillingFlow(requireActivity(), "mosa_year")
            }
            btHaftYear -> {
                val activity = requireActivity() as? MainActivity ?: return
                val billingClient = activity.billingClient ?: return
                billingClient.launchBillingFlow(requireActivity(), "mosa_month")
            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onAction(items: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up, connected means the active network has cellular, Wi-Fi or Ethernet
            // transport. With no active network the capabilities are null, so the result is false
            // and the warning shows. Older versions fall back to NetworkInfo.
            val connected = if (Build.VERSION.SDK_INT >= 23) {
                val networkCapabilities = connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)
                }
                if (networkCapabilities != null) {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } else {
                    false
                }
            } else {
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            // Being offline only shows a message; the SKU query and listeners below still run.
            if (!connected) {
                showMessage(getString(R.string.lost_connect))
            }
        }

        (requireActivity() as? MainActivity)?.let { activity ->
            activity.billingClient?.let { billingManager ->
                val skuList = arrayListOf("mosa_discount", "mosa_year", "mosa_month")
                val params = SkuDetailsParams.newBuilder()
                // "subs" requests subscription products rather than one-time purchases.
                params.setSkusList(skuList).setType("subs")
                val querySkuDetailsTask = QuerySkuDetailsTask(billingManager, params)
                // Nothing is returned here; the screen only receives prices through
                // AppState.skuDetails below.
                billingManager.executeServiceRequest(querySkuDetailsTask)
            }
        }

        // Bound to viewLifecycleOwner so updates stop after onDestroyView and a recreated view
        // does not stack observers.
        AppState.skuDetails.observe(viewLifecycleOwner, SkuListObserver(this))

        layoutMonth.setOnClickListener(this)
        btYear.setOnClickListener(this)
        btHaftYear.setOnClickListener(this)
    }

    // Shows the price of a subscription plan on its button
    fun setPlanLabel(planId: String?, skuPrice: String?, discountPrice: String?) {
        // A null or unknown planId leaves every label unchanged.
        if (planId != null) {
            when (planId) {
                "mosa_discount" -> {
                    // The first-month line appears only for a non-empty discountPrice; null or ""
                    // hides it.
                    if (discountPrice.isNullOrEmpty()) {
                        tvDiscountPayment.hide()
                    } else {
                        tvDiscountPayment.show()
                        tvDiscountPayment.text = String.format(getString(R.string.payment_first_month), discountPrice)
                    }
                    // The discount plan's price is written to btMonth, while its clicks come from
                    // layoutMonth.
                    btMonth.text = String.format(getString(R.string.pagekage_month), skuPrice)
                }
                "mosa_year" -> {
                    btYear.text = String.format(getString(R.string.pagekage_year), skuPrice)
                }
                "mosa_month" -> {
                    btHaftYear.text = String.format(getString(R.string.pagekage_haft_year), skuPrice)
                }
            }
        }
    }
}
