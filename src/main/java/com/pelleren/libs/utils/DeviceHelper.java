/*
 * Keeps a context so callers can read device identifiers without passing it each time; both IDs
 * come from DeviceUtils.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceHelper {

    private final Context context;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    public String getAndroidID() {
        return DeviceUtils.getAndroidID(context);
    }

    public String getDeviceId() {
        // Gives the IMEI, or the Android ID where DeviceUtils falls back to it.
        return DeviceUtils.getImei(context);
    }

    /** The SIM's own number; throws SecurityException without the phone permissions. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the system has no telephony service.
        return tm == null ? null : tm.getLine1Number();
    }
}
