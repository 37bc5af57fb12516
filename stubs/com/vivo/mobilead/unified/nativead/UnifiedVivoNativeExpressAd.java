/* Stand-in for vivo's ad SDK (no registry serves it): a native ad, a placeholder view. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd extends AdStandIn.ViewAd {

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener::onAdFailed, listener::onAdReady, listener::onAdShow, listener::onAdClose);
    }
}
