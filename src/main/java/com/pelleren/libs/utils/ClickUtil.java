package com.pelleren.libs.utils;

import android.os.SystemClock;

/** Guards against double taps: a click counts only 500 ms after the last one that counted. */
public class ClickUtil {

    private static long lastClick = -500;

    public static boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) return false;
        lastClick = now;
        return true;
    }
}
