package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.data.prefs.AppPreferences;
import app.util.RxSchedulers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.pos.mosa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instantiate an ad for the application (Google Ads)
 */
public final class InterstitialManager {

    /**
     * An instance of the interstitial ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Wall-clock milliseconds of the last shown interstitial, set only by showAd.
     */
    public long lastAdTime;

    /**
     * Set up Google Ads and test devices for the application
     */
    public InterstitialManager() {
        // Ad requests from these device IDs are served test ads.
        final String[] testDevices = new String[]{
                "0AF8466C02CB30B97D5098B90209A9C3",
                "24BDB1BE674AF3A05718D4E30AE4D84B",
                "D654B3230F8FFC7D9E3520D0C84A5EC8"
        };
        Intrinsics.checkNotNullParameter(testDevices, "elements");
        List deviceList = kotlin.collections.ArraysKt.asList(testDevices);
        ArrayList testDeviceIds = new ArrayList();
        testDeviceIds.clear();
        testDeviceIds.addAll(deviceList);

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // This configuration is global. It is set before any ad is created or loaded, and it
        // applies even when the app is purchased.
        MobileAds.setRequestConfiguration(requestConfiguration);

        /**
         * Do not set up ads (or any other subsequent listeners) if the user has purchased.
         */
        if (!AppPreferences.INSTANCE.isPurchased()) {
            /**
             * initialize the interstitial ad and start loading it
             */
            InterstitialAd ad;
            // The ad is built on the application context, not on an activity.
            Context context = RxSchedulers.appContext;
            this.interstitialAd = ad = new InterstitialAd(context);
            ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
            InterstitialAd loadingAd = this.interstitialAd;
            if (loadingAd != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                // The first load starts here. Every later load comes from AdStateListener after a
                // close, or from showAd when no ad is ready.
                loadingAd.loadAd(builder.build());
            }

            InterstitialAd listenedAd = this.interstitialAd;
            if (listenedAd != null) {
                listenedAd.setAdListener(new AdStateListener(this));
            }
        }

    }

    /**
     * Shows the loaded interstitial and answers true; when none is loaded yet, asks for one for the next
     * time and answers false. A purchased app shows and asks for none.
     */
    public final boolean showAd() {
        // The purchase is checked on every call, so a purchase made after construction stops ads
        // here too.
        if (this.interstitialAd != null && !AppPreferences.INSTANCE.isPurchased()) {
            if (this.interstitialAd.isLoaded()) {
                this.lastAdTime = System.currentTimeMillis();
                this.interstitialAd.show();
                return true;
            }
            // When nothing is loaded, this call only asks for a load, and the caller sees false.
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return false;
    }

    /**
     * Drops the interstitial and its listener (the activity is going away).
     */
    public final void release() {
        // After release, showAd always returns false and AdStateListener skips its reload.
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdListener(null);
            this.interstitialAd = null;
        }
    }
}
