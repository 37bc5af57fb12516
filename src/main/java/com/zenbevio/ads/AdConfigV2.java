package com.zenbevio.ads;

/**
 * The ad config the config server sends as JSON.
 */
public class AdConfigV2 {
    /**
     * true lets banner and interstitial ads show; false keeps them off.
     */
    private boolean noAppStore = false;

    /**
     * When the JSON omits the field it stays false, so ads stay off.
     */
    public boolean isNoAppStore() {
        return noAppStore;
    }
}
