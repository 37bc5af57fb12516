/* Stand-in for vivo's ad SDK (no registry serves it): a banner ad, a placeholder view. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(listener::onAdFailed, () -> {
            if (!destroyed) {
                listener.onAdReady(AdStandIn.adView(activity, params.getPositionId(), listener::onAdShow, listener::onAdClose));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
