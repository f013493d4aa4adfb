/*
 * Two hooks a caller uses to show and hide a progress indicator.
 */
package com.pelleren.libs.listener;

public interface OnChangeMobileCallback {
    void showProgress();

    void hideProgress();
}
