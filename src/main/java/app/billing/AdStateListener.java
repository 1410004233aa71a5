/*
 * Reacts to interstitial ad events for an InterstitialManager. When an ad is closed, it posts true
 * to the shared purchased event and requests a fresh ad on the manager's current interstitial, so
 * the next show may find one ready. The other callbacks do nothing.
 */
package app.billing;

import app.util.AppState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Objects;

/**
 * An ad listener that can be included upon initialization of the ad.
 */
public final class AdStateListener extends AdListener {
    /**
     * Shared with the manager; its interstitialAd is read again on every close.
     */
    public final InterstitialManager adManager;

    public AdStateListener(InterstitialManager adManager) {
        super();
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed() {
        AppState state = AppState.instance;
        AppState.purchased.postValue(true);
        InterstitialAd interstitialAd = this.adManager.interstitialAd;
        // Null once the manager has released its ad; then no new request is made.
        if (interstitialAd != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            interstitialAd.loadAd(builder.build());
        }

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onAdClicked() {
    }
}
