/*
 * Exercises the remove-ads subscription screen, the purchase flow and the interstitial ads of the
 * unpaid app, all against the app's shared singletons. Each test starts from an unpaid state reset
 * in @Before, launches MainActivity, opens the subscription screen from the drawer, and feeds
 * billing callbacks (SKU details, purchase updates, acknowledgement) straight into the activity or
 * its billing client. The results are read back from AppPreferences, the drawer logo's resource
 * id, the current fragment and a static counter of interstitial requests. Every UI step is
 * followed by idling the main looper so posted work and fragment transactions complete before the
 * asserts.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.billing.InterstitialManager;
import app.billing.SingleLiveEvent;
import app.util.AppState;
import app.data.prefs.AppPreferences;
import app.invoice.detail.InvoiceDetailFragment;
import app.main.menu.MainFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.pos.mosa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The subscription (remove ads) screen, the purchase check, the free version's interstitials. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** The app's singletons outlive a test's activity: start each test unpaid, with no SKU list observed. */
    @Before
    public void startUnpaid() {
        // A purchase saved by an earlier test would otherwise turn the app pro for every test
        // after it.
        AppPreferences.INSTANCE.isPurchased(false);
        // A new event object drops observers still attached from the previous test's activity.
        AppState.skuDetails = new SingleLiveEvent<>();
    }

    /**
     * Taps the drawer entry, idles the looper so the fragment transaction commits, then returns
     * whatever screen is current; the cast fails if it is not the subscription screen.
     */
    private static SubscriptionFragment openFromDrawer(MainActivity main) {
        main.findViewById(R.id.layoutRemoveAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SubscriptionFragment) main.screenNavigator.getCurrentFragment();
    }

    /**
     * Reads the resource id the logo drawable was created from, so tests compare drawables by id.
     */
    private static int logoOf(MainActivity main) {
        ImageView logo = main.findViewById(R.id.imLogoMenu);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withoutPlayBillingThePlansLaunchNothingAndTheAppStaysUnpaid() {
        MainActivity main = StartTest.launch();
        SubscriptionFragment screen = openFromDrawer(main);
        // Online, opening the screen shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Under Robolectric the billing client never connects to Play, so it is not ready.
        assertFalse(main.getBillingClient().isReady);

        screen.requireView().findViewById(R.id.layoutMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A plan tapped while billing is not ready starts no purchase activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(AppPreferences.INSTANCE.isPurchased());
        // The unpaid app keeps the free logo.
        assertEquals(R.drawable.mosa_white, logoOf(main));
    }

    @Test
    public void offlineTheScreenSaysTheConnectionIsLost() {
        MainActivity main = StartTest.launch();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both calls make the connectivity manager report no network before the screen is opened.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).clearAllNetworks();
        openFromDrawer(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.lost_connect),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Builds SkuDetails from JSON text; introductoryPrice is left out when null. Arguments are
     * spliced in unescaped, so they must hold no quotes or backslashes.
     */
    private static SkuDetails sku(String id, String price, String introductoryPrice) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\""
                + (introductoryPrice == null ? "" : ",\"introductoryPrice\":\"" + introductoryPrice + "\"") + "}");
    }

    @Test
    public void skuDetailsPriceTheThreePlans() throws Exception {
        MainActivity main = StartTest.launch();
        SubscriptionFragment screen = openFromDrawer(main);
        // Delivered in a different order from the buttons, so the asserts show each price is
        // placed by product id: mosa_discount on btMonth, mosa_year on btYear, mosa_month on
        // btHaftYear.
        main.onSkuDetails(Arrays.asList(sku("mosa_year", "₫499,000", null),
                sku("mosa_discount", "₫59,000", "₫29,000"), sku("mosa_month", "₫299,000", null)));
        shadowOf(Looper.getMainLooper()).idle();

        View view = screen.requireView();
        assertEquals(String.format(main.getString(R.string.pagekage_month), "₫59,000"),
                ((TextView) view.findViewById(R.id.btMonth)).getText().toString());
        assertEquals(String.format(main.getString(R.string.pagekage_year), "₫499,000"),
                ((TextView) view.findViewById(R.id.btYear)).getText().toString());
        assertEquals(String.format(main.getString(R.string.pagekage_haft_year), "₫299,000"),
                ((TextView) view.findViewById(R.id.btHaftYear)).getText().toString());
        TextView discount = view.findViewById(R.id.tvDiscountPayment);
        assertEquals(View.VISIBLE, discount.getVisibility());
        // The discount label becomes visible and shows mosa_discount's introductory price.
        assertEquals(String.format(main.getString(R.string.payment_first_month), "₫29,000"), discount.getText().toString());
    }

    @Test
    public void aPurchaseWithAnUnverifiableSignatureLeavesTheAppUnpaid() throws Exception {
        MainActivity main = StartTest.launch();
        // A purchased, acknowledged order for the yearly plan, paired with a signature string the
        // app must not accept.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"mosa_year\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "c2lnbmF0dXJl");
        // Response code 0 is the billing library's OK code, so the purchase reaches the app's own
        // signature check.
        main.getBillingClient().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
        // A purchase whose signature does not verify neither sets the flag nor swaps the logo.
        assertFalse(AppPreferences.INSTANCE.isPurchased());
        assertEquals(R.drawable.mosa_white, logoOf(main));
    }

    @Test
    public void anAcknowledgedPurchaseMakesTheAppProWithoutAds() {
        MainActivity main = StartTest.launch();
        openFromDrawer(main);
        // Called directly, as if the billing client had reported the acknowledgement as succeeded.
        main.onAcknowledged(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreferences.INSTANCE.isPurchased());
        assertEquals(R.drawable.logo_mosa_pro, logoOf(main));
        // After the purchase the app returns to the main screen.
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof MainFragment);
        // The static count of interstitial requests before the checks, so only new requests are
        // counted.
        int requests = InterstitialAd.requests;
        // A manager created once the app is paid holds no ad.
        assertNull(new InterstitialManager().interstitialAd);
        // the session's manager, set up before the purchase, neither shows nor asks for one
        assertFalse(main.getInAppBilling().showAd());
        assertEquals(requests, InterstitialAd.requests);
    }

    @Test
    public void anUnpaidAppAsksForAnInterstitialAfterAReceiptsDone() {
        MainActivity main = StartTest.launch();
        // the receipt as PaymentDoneConsumer opens it after a payment
        InvoiceModel invoice = new InvoiceModel();
        // The receipt only needs an invoice with a code to render.
        invoice.setInvoiceCode("HD000001");
        InvoiceDetailFragment receipt = new InvoiceDetailFragment();
        Bundle bundle = new Bundle();
        // Marks the receipt as opened after a payment, the case in which Done triggers the ad
        // logic.
        bundle.putBoolean("isFromPayment", true);
        bundle.putParcelable("invoiceModel", invoice);
        receipt.setArguments(bundle);
        main.screenNavigator.addFragment(receipt, false);
        shadowOf(Looper.getMainLooper()).idle();

        int requests = InterstitialAd.requests;
        receipt.requireView().findViewById(R.id.btDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done asks for exactly one interstitial in the unpaid app.
        assertEquals(requests + 1, InterstitialAd.requests);
        // nothing was shown: the receipt closes
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof MainFragment);
    }
}
