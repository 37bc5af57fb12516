/* Stand-in for vivo's ad SDK (no registry serves it): a reward video ad's events. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdShow();

    void onRewardVerify();
}
