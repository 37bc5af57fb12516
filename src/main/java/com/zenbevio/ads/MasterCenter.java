/*
 * Holds the one ad configuration the app shares, in a static field seeded on class load from the
 * JSON cached under "adConfigV2", or from a default AdConfigV2 when nothing usable is cached, and
 * replaced by setAdConfig after each fetch.
 */
package com.zenbevio.ads;

import com.google.gson.Gson;

public class MasterCenter {

    private static AdConfigV2 adConfig;

    static {
        // Runs on first use of the class, so MainApplication.instance must already be set.
        adConfig = loadCachedAdConfig();
    }

    private static AdConfigV2 loadCachedAdConfig() {
        String cfg = PrefsHelper.getString(MainApplication.getInstance(), "adConfigV2", "");
        if (cfg.length() > 0) {
            AdConfigV2 cached = new Gson().fromJson(cfg, AdConfigV2.class);
            if (cached != null) {
                return cached;
            }
        }

        return new AdConfigV2();
    }

    static public AdConfigV2 getAdConfig() {
        return adConfig;
    }

    public static void setAdConfig(AdConfigV2 newConf) {
        MasterCenter.adConfig = newConf;
    }

}
