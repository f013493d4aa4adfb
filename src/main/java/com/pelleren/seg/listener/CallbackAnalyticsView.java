/*
 * Callback that receives the adapter position of each item as it is bound for display.
 */
package com.pelleren.seg.listener;

public interface CallbackAnalyticsView {
    void onView(int position);
}
