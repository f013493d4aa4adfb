/*
 * Callbacks a presenter uses to report OTP outcomes to its screen: one alert per input check that
 * fails, failure hooks carrying the raw HTTP reply, and success hooks carrying parsed models.
 */
package com.pelleren.seg.ui.stamp.mvp;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;

import okhttp3.Headers;

public interface StampMVP$ViewOTP {
    void alertMobileEmpty();

    void alertFormatMobileNumber();

    void alertInvalidMobileNumber();

    void alertFormatOTP();

    void showFailureOTP(String url, int code, Headers headers, String response);

    void showFailureConfirmOTP(String url, int code, Headers headers, String response);

    void successConfirmOTP(ConfirmOTPModel confirmOTPModel);

    void successOTP(ResOTPModel resOTPModel, String mobileNumber);
}
