/*
 * Static helpers over a context's Resources: the screen's raw pixel size, size bucket and
 * orientation, a fixed dialog share, and dp/px conversions that multiply or divide by the display
 * density.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Screen size and unit conversions (pixels from the context's display metrics). */
public class ScreenUtils {

    /** Share of the screen a dialog takes: 1080 px × 0.9 = 972 px. */
    private static final double DIALOG_SPACE = 0.9;

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /** The size bucket, Configuration.SCREENLAYOUT_SIZE_SMALL (1) to _XLARGE (4). */
    public static int getScreenLayout(Context ctx) {
        // The mask keeps only the size bits of screenLayout and drops the long-screen and
        // layout-direction bits.
        return ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * Returns a fraction, not pixels; the caller multiplies it by getScreenWidth, or by
     * getScreenHeight for the height share.
     */
    public static double getSpaceWidthDialog(Context ctx) {
        return DIALOG_SPACE;
    }

    public static double getSpaceHeightDialog(Context ctx) {
        return DIALOG_SPACE;
    }

    public static boolean isPortrait(Context ctx) {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return ctx.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context ctx) {
        // The large (3) and xlarge (4) buckets count as tablets.
        return getScreenLayout(ctx) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** dp to px with the system display density. */
    public static int dpToPx(int dp) {
        // Uses the system resources, so it needs no context but also ignores any per-context
        // density. For example, 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dip2px(Context ctx, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, which rounds to 5 px.
        // convertDpToPixel keeps the fraction instead.
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context ctx, float dp) {
        return dip2px(ctx, dp);
    }

    public static float convertDpToPixel(float dp, Context ctx) {
        return dp * ctx.getResources().getDisplayMetrics().density;
    }

    /**
     * The inverse of dip2px, also rounded: 5 px at density 3 is 1.67, which rounds to 2 dp.
     */
    public static int px2dip(Context ctx, float px) {
        return Math.round(px / ctx.getResources().getDisplayMetrics().density);
    }
}
