/*
 * One gate shared by every caller in the process, timed with elapsedRealtime.
 */
package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** true when this click came less than 500 ms after the last one that went through */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1600 ms, 1000 passes, 1300 is fast and not recorded, and
        // 1600 passes.
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
