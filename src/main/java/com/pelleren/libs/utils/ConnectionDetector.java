/*
 * Keeps a context so callers can ask whether a network is available, which
 * NetUtil.isNetworkAvailable decides.
 */
package com.pelleren.libs.utils;

import android.content.Context;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return NetUtil.isNetworkAvailable(context);
    }
}
