/* Stand-in for vivo's ad SDK (no registry serves it): an interstitial video ad, shown full screen. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd extends AdStandIn.VideoAd {

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params, listener::onAdFailed, listener::onAdReady, listener::onAdShow, listener::onAdClose);
    }

    public void loadVideoAd() {
        load();
    }

    public void showVideoAd(Activity activity) {
        show(activity);
    }
}
