/* Stand-in for vivo's ad SDK (no registry serves it): a native ad, a placeholder view. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(listener::onAdFailed, () -> listener.onAdReady(
                AdStandIn.adView(activity, params.getPositionId(), listener::onAdShow, listener::onAdClose)));
    }
}
