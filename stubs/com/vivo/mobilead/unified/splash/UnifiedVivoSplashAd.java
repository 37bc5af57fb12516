/* Stand-in for vivo's ad SDK (no registry serves it): a splash ad, a placeholder view. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(listener::onAdFailed, () -> listener.onAdReady(
                AdStandIn.adView(activity, params.getPositionId(), listener::onAdShow, listener::onAdClose)));
    }
}
