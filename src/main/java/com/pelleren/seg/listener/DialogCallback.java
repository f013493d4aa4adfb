/*
 * Callback pair for a dialog's positive and negative button clicks.
 */
package com.pelleren.seg.listener;

public interface DialogCallback {
    void ClickPositive();
    void ClickNegative();
}
