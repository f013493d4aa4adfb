/*
 * Answers connectivity questions from the active network that the system ConnectivityManager
 * reports. Both checks go through active, so having no active network means both not connected and
 * not Wi-Fi.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private static NetworkInfo active(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context ctx) {
        NetworkInfo info = active(ctx);
        return info != null && info.isConnected();
    }

    public static boolean isNotNetworkAvailable(Context ctx) {
        return !isNetworkAvailable(ctx);
    }

    public static boolean isWifi(Context ctx) {
        NetworkInfo info = active(ctx);
        // This is true for Wi-Fi even while that network is still connecting, because isConnected
        // is not checked here.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
