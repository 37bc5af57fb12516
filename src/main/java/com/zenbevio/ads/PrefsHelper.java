/*
 * Thin static wrappers over one private SharedPreferences file, ad_prefs, which holds the ad
 * timestamps and the cached config JSON.
 */
package com.zenbevio.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        // apply writes to disk in the background but updates memory at once, so a getLong right
        // after sees the value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
