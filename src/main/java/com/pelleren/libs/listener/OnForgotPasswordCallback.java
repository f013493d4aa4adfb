/*
 * Lets a caller show a progress indicator and then hide it.
 */
package com.pelleren.libs.listener;

public interface OnForgotPasswordCallback {
    void showProgress();

    void hideProgress();
}
