/* Stand-in for vivo's ad SDK (no registry serves it): an interstitial video ad, shown full screen. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        AdStandIn.load(listener::onAdFailed, listener::onAdReady);
    }

    public void showVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, params.getPositionId(), () -> {
            listener.onAdShow();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, listener::onAdClose);
    }
}
