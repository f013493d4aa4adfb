package com.pelleren.libs.models.otp;

/**
 * Reply of an OTP request: the reference code the SMS carries with the OTP.
 */
public class ResOTPModel {
    private String refcode;

    public String getRefcode() {
        return refcode;
    }
}
