package app.billing;

import app.util.AppState;

import java.util.Objects;

/**
 * An ad listener that can be included upon initialization of the ad.
 */
public final class AdStateListener extends b.g.b.b.a.c {
    public final InterstitialManager adManager;

    public AdStateListener(InterstitialManager adManager) {
        super();
        this.adManager = adManager;
    }

    @Override
    public void e() {
        AppState state = AppState.instance;
        AppState.purchased.i(true);
        b.g.b.b.a.k_2 interstitialAd = this.adManager.interstitialAd;
        if (interstitialAd != null) {
            b.g.b.b.a.e.a builder = new b.g.b.b.a.e.a();
            interstitialAd.a(new b.g.b.b.a.e(builder));
        }

    }

    @Override
    public void i(int errorCode) {
    }

    @Override
    public void l() {
    }

    @Override
    public void x() {
    }

    @Override
    public void z() {
        Objects.requireNonNull(adManager);
    }

    @Override
    public void A() {
    }
}
