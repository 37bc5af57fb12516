/* Stand-in for vivo's ad SDK (no registry serves it): a splash ad, a placeholder view. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd extends AdStandIn.ViewAd {

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params, listener::onAdFailed, listener::onAdReady, listener::onAdShow, listener::onAdClose);
    }
}
