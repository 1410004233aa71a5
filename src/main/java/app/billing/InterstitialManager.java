package app.billing;

import android.content.Context;

import app.data.prefs.AppPreferences;
import app.ui.navigation.FragmentHost;
import app.util.RxSchedulers;

import b.g.b.b.a.p_2;
import app.injection.component.pn2;

import com.pos.mosa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Instantiate an ad for the application (Google Ads)
 */
public final class InterstitialManager {

    /**
     * An instance of the interstitial ad.
     */
    public b.g.b.b.a.k_2 interstitialAd;
    public long lastAdTime;

    /**
     * Set up Google Ads and test devices for the application
     */
    public InterstitialManager() {
        final String[] testDevices = new String[]{
                "0AF8466C02CB30B97D5098B90209A9C3",
                "24BDB1BE674AF3A05718D4E30AE4D84B",
                "D654B3230F8FFC7D9E3520D0C84A5EC8"
        };
        p.n.b.g.d(testDevices, "elements");
        List deviceList = FragmentHost.FragmentNavigator.asList(testDevices);
        ArrayList testDeviceIds = new ArrayList();
        testDeviceIds.clear();
        testDeviceIds.addAll(deviceList);

        p_2 requestConfiguration = new p_2(-1, -1, null, testDeviceIds, null);
        pn2 mobileAds = pn2.a();
        Objects.requireNonNull(mobileAds);
        b.g.b.b.a.w.a.e(true, "Null passed to setRequestConfiguration.");
        synchronized (mobileAds.b) {
            mobileAds.c = requestConfiguration;
        }

        /**
         * Do not set up ads (or any other subsequent listeners) if the user has purchased.
         */
        if (!AppPreferences.INSTANCE.isPurchased()) {
            /**
             * initialize the interstitial ad and start loading it
             */
            b.g.b.b.a.k_2 ad;
            Context context = RxSchedulers.appContext;
            this.interstitialAd = ad = new b.g.b.b.a.k_2(context);
            ad.c(context.getString(R.string.interstitial_ad_unit_id));
            b.g.b.b.a.k_2 loadingAd = this.interstitialAd;
            if (loadingAd != null) {
                b.g.b.b.a.e.a builder = new b.g.b.b.a.e.a();
                loadingAd.a(new b.g.b.b.a.e(builder));
            }

            b.g.b.b.a.k_2 listenedAd = this.interstitialAd;
            if (listenedAd != null) {
                listenedAd.b(new AdStateListener(this));
            }
        }

    }
}
