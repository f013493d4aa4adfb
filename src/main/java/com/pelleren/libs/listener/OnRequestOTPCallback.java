package com.pelleren.libs.listener;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Progress and result of an OTP request; model and mobileFormat are null on failure.
 */
public interface OnRequestOTPCallback {
    void showProgress();

    void hideProgress();

    void result(boolean success, ResOTPModel model, String mobileFormat, ResponseModel response);
}
