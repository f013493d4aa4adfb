/*
 * Reads device facts from the platform: identifiers through Settings and TelephonyManager, maker
 * and model from Build, and an emulator guess from build strings. getImei falls back on
 * getAndroidID, so it returns an Android ID whenever no IMEI can be read.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context ctx) {
        return ValidateUtils.value(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * The IMEI (needs READ_PHONE_STATE). Where the system refuses it (Android 10 and later) or
     * there is none, the Android ID stands in.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            // Without the permission getDeviceId throws SecurityException. The catch leaves imei
            // null, so the Android ID fallback below applies.
            if (tm != null) imei = tm.getDeviceId();
        } catch (SecurityException ignored) {
        }
        return ValidateUtils.notEmptyOrNull(imei) ? imei : getAndroidID(ctx);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** False on an emulator. */
    public static boolean isRealDevice() {
        // The four build strings are joined and lowercased so one contains check per marker covers
        // all of them. Any marker in any field counts, for example MODEL "sdk_gphone_x86" contains
        // "sdk_gphone" and returns false.
        String all = (Build.FINGERPRINT + "|" + Build.MODEL + "|" + Build.HARDWARE + "|" + Build.PRODUCT).toLowerCase();
        return !(all.contains("generic") || all.contains("emulator") || all.contains("goldfish")
                || all.contains("ranchu") || all.contains("sdk_gphone") || all.contains("vbox"));
    }
}
