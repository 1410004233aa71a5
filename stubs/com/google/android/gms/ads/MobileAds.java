// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served by the registry):
// keeps the request configuration in memory; no ad service is contacted.
package com.google.android.gms.ads;

public final class MobileAds {
    private static final Object lock = new Object();
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        synchronized (lock) {
            requestConfiguration = configuration;
        }
    }
}
