/* Stand-in for vivo's ad SDK (no registry serves it): a banner ad, a placeholder view. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd extends AdStandIn.ViewAd {

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener::onAdFailed, listener::onAdReady, listener::onAdShow, listener::onAdClose);
    }
}
