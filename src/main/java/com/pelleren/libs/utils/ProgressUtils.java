package com.pelleren.libs.utils;

public class ProgressUtils {

    /** uploaded as a whole percentage of total (0 while total is unknown). */
    public static int withPercent(long uploaded, long total) {
        return total <= 0 ? 0 : (int) (uploaded * 100 / total);
    }
}
