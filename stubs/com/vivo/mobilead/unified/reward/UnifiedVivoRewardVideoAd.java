/* Stand-in for vivo's ad SDK (no registry serves it): a reward video ad, shown full screen. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdStandIn.load(listener::onAdFailed, listener::onAdReady);
    }

    /** Watching to the close earns the reward. */
    public void showAd(Activity activity) {
        AdStandIn.showFullScreen(activity, params.getPositionId(), () -> {
            listener.onAdShow();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, () -> {
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
