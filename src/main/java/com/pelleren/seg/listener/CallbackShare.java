/*
 * Callback that reports a completed share, with its destination and payload strings.
 */
package com.pelleren.seg.listener;

public interface CallbackShare{
    void shareSuccess(String where, String payload);
}
