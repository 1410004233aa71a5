package app.util

import app.billing.SingleLiveEvent
import com.android.billingclient.api.SkuDetails
import com.draredor.mybase.common.models.model.AccountModel

/**
 * App-wide session state: the account, login and purchase flags, SKUs and the last print status.
 */
object AppState {
    @JvmField
    val instance: AppState = this

    @JvmField
    var account: AccountModel? = null

    @JvmField
    var accountId: Long = 1L

    @JvmField
    var loggedIn: Boolean = false

    val isLoggedIn: Boolean
        get() = loggedIn

    /**
     * The list of available SKUs.
     */
    @JvmField
    var skuDetails: SingleLiveEvent<List<SkuDetails>> = SingleLiveEvent()

    @JvmField
    var purchased: SingleLiveEvent<Boolean> = SingleLiveEvent()

    @JvmField
    var statusCode: SingleLiveEvent<Int> = SingleLiveEvent()

    fun getSkuDetails(): SingleLiveEvent<List<SkuDetails>> = skuDetails
}
