// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served by the registry):
// it loads nothing and shows nothing. Every loadAd() is counted in `requests` and answered with
// onAdFailedToLoad(ERROR_CODE_NO_FILL); isLoaded() stays false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    /** How many interstitials the app has asked for, in this process. */
    public static int requests;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        requests++;
        Log.i("Ads", "Interstitial requested for " + adUnitId + ": no ad service, nothing loaded");
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("Ads", "The interstitial wasn't loaded: nothing shown");
    }
}
