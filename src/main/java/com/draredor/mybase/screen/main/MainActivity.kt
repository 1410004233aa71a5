/*
 * Hosts the main menu screen and ties connectivity, billing and backup to the activity lifecycle.
 * onCreate records when the device was last online, or blocks with a dialog after more than five
 * days offline, then loads MainFragment, builds the billing objects and wires the drawer clicks.
 * PurchaseManager reports back through the PurchaseListener callbacks, which store the purchased
 * flag in AppPreferences and refresh the logo. onStart runs a purchase task, onStop may start an
 * invoice backup, and onDestroy releases billing. Activity and permission results are passed on to
 * whichever fragment screenNavigator currently shows.
 */
package com.draredor.mybase.screen.main

import android.Manifest
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.backup.BackupMapper
import app.backup.ErrorConsumer
import app.backup.UnitConsumer
import app.base.activity.BaseActivity
import app.base.activity.DialogClickListener
import app.data.prefs.AppPreferences
import app.billing.ConsumePurchasesTask
import app.billing.InterstitialManager
import app.billing.PurchaseListener
import app.billing.PurchaseManager
import app.data.AppDataLoader
import app.data.SalesDataAccess
import app.util2.DialogHelper
import app.ui.drawer.DrawerNavigationListener
import app.util.AppState
import app.util.RxSchedulers
import app.main.menu.DismissDialogListener
import app.main.menu.FinishActivityListener
import app.main.menu.MainFragment
import app.main.menu.OpenPlayStoreListener
import app.payment.SubscriptionFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import com.draredor.mybase.common.models.entities.InvoiceEntityDao
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Date

/**
 * Both billing fields are nullable because onDestroy releases them and sets them to null, which
 * turns the safe calls on them into no-ops.
 */
class MainActivity : BaseActivity(), View.OnClickListener, PurchaseListener {
    var inAppBilling: InterstitialManager? = null
    var billingClient: PurchaseManager? = null

    /**
     * Assigned in onCreate before any click listener is set, so onClick can use it without a null
     * check.
     */
    lateinit var drawerController: DrawerNavigationListener

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    /**
     * TargetApi only silences lint for the API 23 calls; the SDK_INT check below still guards them
     * at runtime.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        // On API 23 and up, a network counts only if it has a Wi-Fi, cellular or Ethernet
        // transport. Any other transport, a null network or null capabilities leaves isConnected
        // false.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities != null) {
                    isConnected = (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            }
        } else {
            // The pre-23 path uses NetworkInfo, and a null active network gives false.
            val activeNetwork = cm.activeNetworkInfo
            isConnected = activeNetwork?.isConnectedOrConnecting() == true
        }
        val now = Date().time

        if (isConnected) {
            AppPreferences.putLastDateOnline(now)
        } else {
            val lastDateOnline = AppPreferences.getLastDateOnline(Date().time)
            // One day is 86,400,000 ms, and integer division truncates. For example, 5.9 days
            // gives 5, so the dialog first appears once six full days have passed.
            val passedDays = ((now - lastDateOnline) / (24 * 60 * 60 * 1000)).toInt()

            // Offline for too long: ask the user to connect before going on
            if (passedDays > 5) {
                val message = getString(R.string.error_connect_internet)

                // The dialog cannot be cancelled, so its positive button, handled by a listener
                // built on this activity, is the only way out. onCreate still finishes its setup
                // below it.
                val finishActivityListener = FinishActivityListener(this)

                DialogHelper.createDialog(
                    this,
                    getString(R.string.title_dialog_info),
                    message,
                    positiveAction = DialogClickListener(finishActivityListener),
                    cancelable = false
                ).show()
            }
        }

        drawerController = DrawerNavigationListener(this)
        // If screenNavigator is null, no fragment is placed.
        screenNavigator?.replaceFragment(MainFragment(), false, 2)
        updateLogo()
        tvVersion.text = String.format(getString(R.string.version), "1.9.1")

        inAppBilling = InterstitialManager()
        billingClient = PurchaseManager(this)

        // The new-feature dialog shows only to logged-in users whose first-install flag is already
        // false. Because the flag is cleared right after, the very first launch never shows it.
        if (AppState.loggedIn && !AppPreferences.isFirstInstall()) {
            DialogHelper.createDialog(
                this,
                getString(R.string.title_new_feature),
                getString(R.string.new_feature),
                cancelable = false
            ).show()
        }

        AppPreferences.isFirstInstall(false)

        layoutRemoveAds.setOnClickListener(this)
        layoutShare.setOnClickListener(this)
        layoutRate.setOnClickListener(this)
        layoutFeedback.setOnClickListener(this)
        layoutError.setOnClickListener(this)
    }

    fun updateLogo() {
        if (AppPreferences.isPurchased()) {
            imLogoMenu.setImageResource(R.drawable.logo_mosa_pro)
        } else {
            imLogoMenu.setImageResource(R.drawable.mosa_white)
        }
    }

    override fun onConnectionState(billingResponseCode: Int) {
    }

    override fun onError(errorCode: Int, token: String) {
    }

    /**
     * The flag is saved from isSuccess and then read back. Only when it is true does this close a
     * SubscriptionFragment that is on top and show the pro toast.
     */
    override fun onAcknowledged(isSuccess: Boolean) {
        AppPreferences.isPurchased(isSuccess)
        updateLogo()
        if (AppPreferences.isPurchased()) {
            val fragment = screenNavigator?.getCurrentFragment()
            if (fragment is SubscriptionFragment) {
                fragment.onBack()
            }
            showToast(getString(R.string.using_mosa_pro))
        }
    }

    /**
     * Hands the SKU list to AppState.skuDetails.update.
     */
    override fun onSkuDetails(skuDetails: List<SkuDetails>) {
        AppState.skuDetails.update(skuDetails)
    }

    override fun onPurchases(purchases: List<Purchase>?) {
        // A null or empty list clears the purchased flag, and any non-empty list sets it.
        AppPreferences.isPurchased(purchases?.isNotEmpty() ?: false)
        updateLogo()
    }

    override fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?) {
        // 7: item already owned
        if (responseCode == 7) {
            showToast(getString(R.string.using_mosa_pro))
            // Leaves the stored purchased flag unchanged, so the logo shows whatever was saved
            // before.
            updateLogo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Fragments are hosted through screenNavigator, so the current one gets the result here.
        screenNavigator?.getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutShare -> {
                // Any failure, including having no share target, is swallowed without telling the
                // user.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_link))
                    startActivity(Intent.createChooser(intent, getString(R.string.share_app)))
                } catch (ignore: Exception) {

                }
            }
            R.id.layoutRate -> {
                drawerController.closeDrawer()
                DialogHelper.createDialog(
                    this,
                    getString(R.string.rate),
                    getString(R.string.message_rate_app),
                    getString(R.string.ok),
                    DialogDismissHandler(0, OpenPlayStoreListener(this)),
                    getString(R.string.cancel),
                    DialogDismissHandler(1, DismissDialogListener.INSTANCE)
                ).show()
            }
            // Feedback and error reports share one handler that opens a plain-text SEND intent.
            R.id.layoutFeedback, R.id.layoutError -> {
                try {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"

                    val pm = packageManager
                    // Takes the first match whose package ends in ".gm" or whose class name
                    // contains "gmail" and pins the intent to that component. Without a match the
                    // intent stays implicit and is started directly, without a chooser.
                    val matches = pm.queryIntentActivities(emailIntent, 0)
                    var bestResolved: ResolveInfo? = null
                    for (info in matches) {
                        if (info.activityInfo.packageName.endsWith(".gm") ||
                            info.activityInfo.name.toLowerCase().contains("gmail")
                        ) {
                            bestResolved = info
                            break
                        }
                    }

                    if (bestResolved != null) {
                        emailIntent.setClassName(
                            bestResolved.activityInfo.packageName,
                            bestResolved.activityInfo.name
                        )
                    }

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))

                    // If no activity handles the intent, ActivityNotFoundException shows a toast.
                    // Any other exception is sent to Crashlytics.
                    startActivity(emailIntent)
                } catch (ex: android.content.ActivityNotFoundException) {
                    Toast.makeText(
                        this, getString(
                            R.string.error_send_email
                        ), Toast.LENGTH_SHORT
                    ).show()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
            R.id.layoutRemoveAds -> {
                drawerController.closeDrawer()
                // Closes the drawer first, then adds the subscription screen.
                screenNavigator?.addFragment(SubscriptionFragment(), true, 3)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible, and is skipped once billingClient has been
        // nulled.
        billingClient?.let { it.executeServiceRequest(ConsumePurchasesTask(it, "subs")) }
    }

    override fun onStop() {
        super.onStop()
        var existManyInvoice = false
        // Locks on the SalesDataAccess object so this query is serialized with other code that
        // locks the same object. With limit(1), the count is 0 or 1, so this only checks whether a
        // matching invoice exists. If the query throws, the flag stays false and no backup starts.
        synchronized(SalesDataAccess) {
            try {
                existManyInvoice = SalesDataAccess.getInvoiceDao()
                    .queryBuilder()
                    .where(InvoiceEntityDao.Properties.AccountId.eq(1L),
                        InvoiceEntityDao.Properties.Status.eq("3")).limit(1).count() > 0
            } catch (ignore: java.lang.Exception) {

            }
        }
        // Only on API 23 to 29 does a denied read or write storage permission skip the backup.
        // Below 23 and from 30 on, this check is passed over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
            return
        }
        if (existManyInvoice) {
            // The subscription is added to a new CompositeDisposable that is not kept anywhere
            // else. UnitConsumer and ErrorConsumer receive the backup's result and error.
            CompositeDisposable().add(
                RxSchedulers.applySchedulers(
                    AppDataLoader
                        .createInvoiceBackup()
                        .flatMap(BackupMapper<Any, Any>())
                ).subscribe(UnitConsumer<Any>(), ErrorConsumer<Any>())
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both billing objects and nulls them, so the safe calls elsewhere do nothing
        // after destruction.
        billingClient?.release()
        billingClient = null
        inAppBilling?.release()
        inAppBilling = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results also go on to the current fragment, matching how activity results are
        // routed.
        screenNavigator?.getCurrentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
