package com.zenbevio.ads;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdUtils {

    public static void logDebug(String msg) {
        // The tag SMGAdUtils groups these lines in logcat.
        Log.d("SMGAdUtils", msg);
    }

    /**
     * The current date and time, the prefix of the user id.
     */
    public static String getDateString() {
        // Gives 14 digits in local time. Locale.US keeps the digits ASCII whatever the device
        // locale.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static long currentTimeSeconds() {
        return TimeUtils.currentTimeSeconds();
    }

    /**
     * 0 (PackageManager.PERMISSION_GRANTED) when the permission is granted.
     */
    public static int checkPermission(Context context, String permission) {
        // Context.checkSelfPermission needs API 23 or later.
        return context.checkSelfPermission(permission);
    }
}
