/* Stand-in for vivo's ad SDK (no registry serves it): a reward video ad, shown full screen. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.manager.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoRewardVideoAd extends AdStandIn.VideoAd {

    /** Watching to the close earns the reward. */
    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params, listener::onAdFailed, listener::onAdReady, listener::onAdShow, () -> {
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity activity) {
        show(activity);
    }
}
