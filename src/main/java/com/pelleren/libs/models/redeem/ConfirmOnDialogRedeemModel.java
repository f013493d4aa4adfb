package com.pelleren.libs.models.redeem;

import com.google.gson.Gson;
import com.pelleren.libs.models.login.LoginFacebookModel;

/**
 * Reply of a redeem or of using a voucher: the code to show and what the redeem earned.
 */
public class ConfirmOnDialogRedeemModel {
    private String serial;
    /**
     * Wallet card number; shown instead of the serial when set.
     */
    private String walletCard;
    private String privilegeMessage;
    /**
     * Seconds the code stays valid; null = no timer.
     */
    private Long expireIn;
    private LoginFacebookModel.BuzzebeesEntity buzzebees;

    public static ConfirmOnDialogRedeemModel parse(String json) {
        return new Gson().fromJson(json, ConfirmOnDialogRedeemModel.class);
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getWalletCard() {
        return walletCard;
    }

    public String getPrivilegeMessage() {
        return privilegeMessage;
    }

    public Long getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(Long expireIn) {
        this.expireIn = expireIn;
    }

    public LoginFacebookModel.BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }
}
