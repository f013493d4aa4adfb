// Stand-in for FlowLayout's NetworkReceiver (com.beltaief.flowlayout, not served): registered for
// ConnectivityManager.CONNECTIVITY_ACTION, it reports on each broadcast whether a network is connected.
package com.beltaief.flowlayout.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    public NetworkReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onChanged(info != null && info.isConnected());
    }
}
