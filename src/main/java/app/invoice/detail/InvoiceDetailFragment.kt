/*
 * Shows one invoice passed in the fragment arguments and fills two sets of views from it: the
 * on-screen detail rows and a parallel "Print" layout whose header comes from the account.
 * onCreate reads the arguments, and onViewCreated then binds the screen views, observes the
 * AppState LiveData and starts the account load off the main thread. bindAccountInfo fills the
 * print layout from an AccountModel and the same invoice. The print button runs PrinterCallable
 * through RxSchedulers. Every findViewById call goes through the view cache, which is cleared when
 * the view is destroyed, and all subscriptions live in disposables() until then.
 */
package app.invoice.detail

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferences
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseClickFragment
import app.ui.navigation.extensions.addFragment
import app.ui.navigation.extensions.hide
import app.util.AppState
import app.util.RxSchedulers
import app.util2.MoneyFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.AccountModel
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.screen.main.MainActivity
import io.reactivex.Observable
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class InvoiceDetailFragment : BaseClickFragment(), ActionBarActionHandler {

    /**
     * Stays null until onCreate reads the "invoiceModel" argument; onAction and bindAccountInfo
     * return early and onViewCreated skips binding while it is null.
     */
    var invoice: InvoiceModel? = null
    var detailAdapter: InvoiceDetailAdapter? = null
    @JvmField
    var dialog: Dialog? = null

    /**
     * Assigned in onCreate; the print handler null-checks it before logging, so events are only
     * sent after onCreate has run.
     */
    @JvmField
    var analytics: FirebaseAnalytics? = null

    /**
     * Starts as true, but onCreate overwrites it whenever arguments exist, and getBoolean yields
     * false for a missing key. Example: arguments with only "invoiceModel" give false, so btDone
     * is gone; a fragment with no arguments at all keeps true.
     */
    var isFromPayment = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_invoice_detail
    }

    override fun getTitle(): String {
        return getString(R.string.title_action_bar_invoice_detail)
    }

    /**
     * Runs only while attached to a context; it relabels the save action with the "edit" string,
     * and taps on it arrive in onAction.
     */
    override fun setupActionBar() {
        context?.let {
            val actionHandler = ActionBarSave(this)
            val actionBar = findViewById<CustomActionBar>(R.id.actionbar)
            actionBar.setup(it, actionHandler)
            val text = getString(R.string.edit)
            actionHandler.tvSave.text = text
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromPayment = it.getBoolean("isFromPayment")
            invoice = it.getParcelable("invoiceModel")
        }
        analytics = Firebase.analytics
    }

    /**
     * The position is ignored. The Gson round trip builds a separate InvoiceModel, so edits made
     * in InvoiceFragment do not touch this.invoice.
     */
    override fun onAction(position: Int) {
        val invoice = this.invoice ?: return
        val json = Gson().toJson(invoice, InvoiceModel::class.java)
        val invoiceListModel = Gson().fromJson(json, InvoiceModel::class.java)

        navigator?.addFragment(InvoiceFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("invoiceModel", invoiceListModel)
            arguments = bundle
        }, false)


    }

    override fun onBack() {
        popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets no-op callbacks and the flag true, so rows here react to nothing; it is
        // only created while a context exists, so later uses go through the nullable
        // detailAdapter.
        context?.let {
            detailAdapter = InvoiceDetailAdapter(
                it,
                { _, _ -> },
                { _ -> },
                   true
            )
            // The three repeated lookups of the same id are served by the view cache after the
            // first one.
            findViewById<RecyclerView>(R.id.recyclerInvoiceDetail).layoutManager =
                LinearLayoutManager(it)
            findViewById<RecyclerView>(R.id.recyclerInvoiceDetail).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.recyclerInvoiceDetail).adapter = detailAdapter
        }

        val btDone = findViewById<TextView>(R.id.btDone)
        if (isFromPayment) {
            btDone.visibility = View.VISIBLE
        } else {
            btDone.visibility = View.GONE
        }
        findViewById<TextView>(R.id.btDone).setOnClickListener(this)
        findViewById<TextView>(R.id.btPrint).setOnClickListener(this)
        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
        // added again for a new view; each consumer holds this fragment.
        AppState.purchased.observe(viewLifecycleOwner, ReloadConsumer(this))
        AppState.statusCode.observe(viewLifecycleOwner, PrintResultConsumer(this))
        invoice?.let {
            findViewById<TextView>(R.id.tvDetailCode).text = it.invoiceCode ?: ""
            findViewById<TextView>(R.id.tvDetailCustomerName).text = it.customerName ?: ""
            // Uses the app language from AppPreferences, not the device default, with the
            // day/month/year hour:minute pattern; a null date shows an empty string.
            findViewById<TextView>(R.id.tvDetailTime).text =
                it.invoiceDate?.let { date ->
                    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale(AppPreferences.language)).format(
                        date
                    )
                } ?: ""
            findViewById<TextView>(R.id.tvDiscount).text =
                MoneyFormatter.format(it.reductionAmount)
            findViewById<TextView>(R.id.tvTotalAmount).text = MoneyFormatter.format(it.amount)
            findViewById<TextView>(R.id.tvTaxAmount).text = MoneyFormatter.format(it.taxAmount)
            findViewById<TextView>(R.id.tvReceiveAmount).text =
                MoneyFormatter.format(it.receiveAmount)

            // One row shows either the loan or the refund, and the loan wins only when it is
            // strictly positive. Example: loanAmount 0 shows the refund title and refundAmount;
            // loanAmount 5 shows the loan title and 5.
            if (it.loanAmount > BigDecimal.ZERO) {
                findViewById<TextView>(R.id.tvTitleRefund).setText(R.string.loan_customer)
                findViewById<TextView>(R.id.tvRefundAmount).text =
                    MoneyFormatter.format(it.loanAmount)
            } else {
                findViewById<TextView>(R.id.tvTitleRefund).setText(R.string.text_refund_payment)
                findViewById<TextView>(R.id.tvRefundAmount).text =
                    MoneyFormatter.format(it.refundAmount)

            }

            val customerPhone = it.customerPhone
            val layoutContact = findViewById<LinearLayout>(R.id.layoutContact)
            // The row is hidden only when both phone and email are null or empty; otherwise the
            // phone is preferred and the email is the fallback.
            if (customerPhone.isNullOrEmpty() && it.customerEmail.isNullOrEmpty()) {
                layoutContact.visibility = View.GONE
            } else {
                layoutContact.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCustomerContact).text =
                    if (customerPhone.isNullOrEmpty()) it.customerEmail else it.customerPhone
            }

            detailAdapter?.setItems(it.invoiceDetails)
        }

        // The account is loaded on the schedulers chosen by applySchedulers, and its result or
        // error goes to the two consumers. Adding the subscription to disposables() lets
        // onDestroyView dispose it, so no callback reaches a destroyed view.
        disposables().add(
            RxSchedulers.applySchedulers(
                Observable.fromCallable(
                    AccountLoader.INSTANCE
                )
            )
                .subscribe(
                    AccountConsumer(this),
                    AccountErrorConsumer(this)
                )
        )
    }

    /**
     * Fills the print layout. A null account hides all five header views, but the invoice part
     * below is bound either way; with no invoice nothing is touched.
     */
    fun bindAccountInfo(account: AccountModel?) {
        val invoice = this.invoice ?: return
        if (account != null) {
            context?.let {
                // On API 30 and later the folder is the app-specific external files dir, and
                // before that it is the shared external storage root. The first %s takes
                // AppState.accountId and the second takes account.accountId. If
                // getExternalFilesDir returns null, folder is empty and the path starts at
                // "/mosa/".
                val logoPath: String? = account.accountId?.let { accountId ->
                    val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        RxSchedulers.appContext.getExternalFilesDir(null)?.path ?: ""
                    } else {
                        Environment.getExternalStorageDirectory().path
                    }
                    val logoDir = "$folder/mosa/%s/images/logo/%s.jpg"
                    val logoName =
                        String.format(logoDir, AppState.accountId.toString(), accountId)
                    logoName
                }

                // The logo is loaded only from an existing file. The memory cache is skipped while
                // the disk cache strategy ALL stays on; a missing file or a null accountId hides
                // the image.
                if (!logoPath.isNullOrEmpty() && File(logoPath).exists()) {
                    val image = findViewById<ImageView>(R.id.imLogoPrint)
                    (if (logoPath != null && File(logoPath).exists())
                        Glide.with(it).load(File(logoPath))
                    else
                        Glide.with(it).load(R.drawable.ic_photo))
                        .apply(RequestOptions.skipMemoryCacheOf(true)).apply(
                            RequestOptions.diskCacheStrategyOf(
                                DiskCacheStrategy.ALL
                            )
                        )
                        .into(image)
                } else {
                    val imLogoPrint = findViewById<ImageView>(R.id.imLogoPrint)
                    imLogoPrint.hide()
                }
            }
            // Each optional account field follows the same rule: null or empty hides its row, and
            // otherwise the row is shown with the value passed through its format string resource.
            val tvAccountName = findViewById<TextView>(R.id.tvAccountNamePrint)
            val accountFullName = account.accountFullName
            if (accountFullName.isNullOrEmpty()) {
                tvAccountName.visibility = View.GONE
            } else {
                tvAccountName.visibility = View.VISIBLE
                tvAccountName.text = accountFullName
            }

            val tvAccountAddress = findViewById<TextView>(R.id.tvAccountAddressPrint)
            val address = account.address
            if (address.isNullOrEmpty()) {
                tvAccountAddress.visibility = View.GONE
            } else {
                tvAccountAddress.visibility = View.VISIBLE
                tvAccountAddress.text = String.format(
                    getString(R.string.print_account_address),
                    account.address
                )
            }

            val tvAccountPhone = findViewById<TextView>(R.id.tvAccountPhonePrint)
            val mobile = account.mobile
            if (mobile.isNullOrEmpty()) {
                tvAccountPhone.visibility = View.GONE
            } else {
                tvAccountPhone.visibility = View.VISIBLE
                tvAccountPhone.text =
                    String.format(getString(R.string.account_phone_print), account.mobile)
            }

            val tvAccountWebsite = findViewById<TextView>(R.id.tvAccountWebsitePrint)
            val website = account.website
            if (website.isNullOrEmpty()) {
                tvAccountWebsite.visibility = View.GONE
            } else {
                tvAccountWebsite.visibility = View.VISIBLE
                tvAccountWebsite.text =
                    String.format(getString(R.string.print_account_website), account.website)
            }
        } else {
            val imLogoPrint = findViewById<ImageView>(R.id.imLogoPrint)
            imLogoPrint.hide()
            val tvAccountNamePrint = findViewById<TextView>(R.id.tvAccountNamePrint)
            tvAccountNamePrint.hide()
            val tvAccountAddressPrint = findViewById<TextView>(R.id.tvAccountAddressPrint)
            tvAccountAddressPrint.hide()
            val tvAccountPhonePrint = findViewById<TextView>(R.id.tvAccountPhonePrint)
            tvAccountPhonePrint.hide()
            val tvAccountWebsitePrint = findViewById<TextView>(R.id.tvAccountWebsitePrint)
            tvAccountWebsitePrint.hide()
        }

        // From here on the invoice fields are bound whether or not an account was found, so the
        // print layout always carries the code, time and customer.
        findViewById<TextView>(R.id.tvDetailCodePrint).text =
            String.format(getString(R.string.print_invoice_code), invoice.invoiceCode ?: "")

        findViewById<TextView>(R.id.tvDetailTimePrint).text =
            String.format(getString(R.string.print_invoice_time), invoice.invoiceDate?.let {
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale(AppPreferences.language)).format(it)
            } ?: "")

        findViewById<TextView>(R.id.tvCustomerNamePrint).text =
            String.format(getString(R.string.print_invoice_customer), invoice.customerName ?: "")

        // The print contact uses only the phone. Unlike the screen row, it does not fall back to
        // the email, so an email-only customer shows no contact here.
        val contact = invoice.customerPhone
        val tvContact = findViewById<TextView>(R.id.tvContactPrint)
        if (contact.isNullOrEmpty()) {
            tvContact.visibility = View.GONE
        } else {
            tvContact.visibility = View.VISIBLE
            tvContact.text = String.format(
                getString(R.string.print_invoice_contact),
                invoice.customerPhone
            )
        }

        val customerAddress = invoice.customerAddress
        val tvAddressPrint = findViewById<TextView>(R.id.tvAddressPrint)
        if (customerAddress.isNullOrEmpty()) {
            tvAddressPrint.visibility = View.GONE
        } else {
            tvAddressPrint.visibility = View.VISIBLE
            tvAddressPrint.text = String.format(
                getString(R.string.print_invoice_address),
                invoice.customerAddress
            )
        }

        findViewById<TextView>(R.id.tvDiscountPrint).text =
            MoneyFormatter.format(invoice.reductionAmount)
        findViewById<TextView>(R.id.tvTotalAmountPrint).text =
            MoneyFormatter.format(invoice.amount)
        findViewById<TextView>(R.id.tvTaxAmountPrint).text =
            MoneyFormatter.format(invoice.taxAmount)
        findViewById<TextView>(R.id.tvReceiveAmountPrint).text =
            MoneyFormatter.format(invoice.receiveAmount)
        // Same loan-or-refund rule as the screen rows: only a strictly positive loanAmount
        // replaces the refund line.
        invoice.let {
            if (it.loanAmount > BigDecimal.ZERO) {
                findViewById<TextView>(R.id.tvTitleRefundPrint).setText(R.string.loan_customer)
                findViewById<TextView>(R.id.tvRefundAmountPrint).text =
                    MoneyFormatter.format(it.loanAmount)
            } else {
                findViewById<TextView>(R.id.tvTitleRefundPrint).setText(R.string.text_refund_payment)
                findViewById<TextView>(R.id.tvRefundAmountPrint).text =
                    MoneyFormatter.format(it.refundAmount)
            }
        }


        // A new PrintInvoiceDetailAdapter is built on every call from invoice.invoiceDetails, in a
        // vertical list that is not reversed.
        context?.let {
            val listAdapter =
                PrintInvoiceDetailAdapter(
                    it,
                    invoice.invoiceDetails
                )
            val recyclerView = findViewById<RecyclerView>(R.id.rcvInvoiceDetailPrint)
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.adapter = listAdapter
        }


    }

    /**
     * Does nothing when navigator is null.
     */
    fun popBackStack() {
        navigator?.popBackStackIfPossible()
    }

    /**
     * Clears the cached views that findViewById reads. onDestroyView calls it so that a later view
     * does not get views left over from the destroyed one.
     */
    override fun onPostResume() {
        viewCache?.clear()
    }

    /**
     * Clearing disposables() before the cache stops the account load and any print subscription
     * before their views are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables().clear()
        onPostResume()
    }

    /**
     * Done: casts the activity to MainActivity and stays only when showAd returns true; a null
     * inAppBilling counts as false and pops. Print: runs only when isClickThrottled is true, and
     * ShowLoadingConsumer fires on subscribe.
     */
    override fun onViewClicked(view: View) {
        if (view == findViewById<TextView>(R.id.btDone)) {
            val showAd = (activity as MainActivity).inAppBilling?.showAd() == true
            if (!showAd) popBackStack()
        } else if (view == findViewById<TextView>(R.id.btPrint) && isClickThrottled) {
            disposables().add(
                RxSchedulers.applySchedulers(
                    Observable.fromCallable(PrinterCallable(this))
                )
                    .doOnSubscribe(ShowLoadingConsumer(this))
                    .subscribe(UnitConsumer.INSTANCE, ErrorConsumer.INSTANCE)
            )
            // The analytics step is separate from the print request, which is already queued. Any
            // exception here is recorded in Crashlytics and not rethrown, so logging problems
            // never block printing.
            try {
                context?.let {
                    analytics?.run {
                        val params = Bundle()
                        // The event carries the device's Settings.Secure.ANDROID_ID under the key
                        // "deviceId".
                        params.putString(
                            "deviceId",
                            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
                        )
                        logEvent("action_print", params)
                    }
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * Resolves through findCachedView and casts unchecked, so asking for the wrong view type
     * throws ClassCastException at the assignment, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T = findCachedView(id) as T

    companion object {
        const val ZERO_INT = 0
    }
}
