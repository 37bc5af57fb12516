package com.zenbevio.ads;

public class TimeUtils {

    /**
     * Wall-clock time in whole seconds, the unit of the banner and splash cooldowns.
     */
    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000;
    }
}
