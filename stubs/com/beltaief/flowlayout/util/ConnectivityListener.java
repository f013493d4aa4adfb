// Stand-in for FlowLayout's ConnectivityListener (com.beltaief.flowlayout, not served).
package com.beltaief.flowlayout.util;

public interface ConnectivityListener {
    void onChanged(boolean connected);
}
