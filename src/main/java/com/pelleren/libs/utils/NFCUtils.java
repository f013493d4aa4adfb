/*
 * Reports whether the device has an NFC adapter and whether it is switched on; a device without an
 * adapter counts as both absent and disabled.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.nfc.NfcAdapter;

public class NFCUtils {

    public static boolean isNfcOnDevice(Context ctx) {
        return NfcAdapter.getDefaultAdapter(ctx) != null;
    }

    public static boolean isNfcEnable(Context ctx) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(ctx);
        return adapter != null && adapter.isEnabled();
    }
}
