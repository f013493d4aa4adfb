package com.pelleren.libs.models.card;

/**
 * The code of a wallet card to show at a shop and its lifetime in seconds.
 */
public class InfoCardWalletModel {
    private String code;
    private long expirein;

    public String getCode() {
        return code;
    }

    public long getExpirein() {
        return expirein;
    }
}
