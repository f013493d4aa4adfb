package com.pelleren.libs.models.otp;

/**
 * Reply of a confirmed phone OTP: new user and wallet tokens and the user's levels.
 */
public class ConfirmOTPModel {
    private String token;
    private String ewallet_token;
    private long userLevel;

    public String getToken() {
        return token;
    }

    public String getEwallet_token() {
        return ewallet_token;
    }

    public long getUserLevel() {
        return userLevel;
    }
}
