/*
 * Single-method callback that receives a view and an int position.
 */
package com.pelleren.libs.v2.listener;

import android.view.View;

public interface OnTabItemListener {
    void onTabItemListener(View view, int position);
}
