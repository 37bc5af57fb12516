/* Stand-in for vivo's ad SDK (no registry serves it): a native ad's events. */
package com.vivo.mobilead.unified.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onAdReady(View view);

    void onAdShow();
}
