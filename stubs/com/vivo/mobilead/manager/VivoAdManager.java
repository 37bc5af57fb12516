/*
 * Stand-in for vivo's ad SDK (no registry serves it): init succeeds on the main thread when a media
 * id is given, and the ad classes refuse to load before it has.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    boolean initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(config.getMediaId())) {
                callback.failed(new VivoAdError(401, "no media id"));
            } else {
                initialised = true;
                callback.suceess();
            }
        });
    }
}
