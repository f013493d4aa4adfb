/*
 * Reads the SIM operator name from TelephonyManager and passes it through ValidateUtils.value, so
 * a null name or a missing service gives an empty string.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneManagerUtil {

    /** The SIM operator's name, "" without a SIM. */
    public static String GetSimOperator(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : ValidateUtils.value(tm.getSimOperatorName());
    }
}
