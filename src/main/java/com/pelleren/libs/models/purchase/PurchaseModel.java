/*
 * Reads the user's redemption history from a JSON array through parseItems, one object per
 * redeemed campaign. Each object holds display data, the codes to show, message texts and their
 * format, app-install data, epoch-second dates, an optional countdown and a set of status flags.
 * Fields are read-only once parsed, except that callers may rename an item, swap its image or mark
 * it used.
 */
package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A redeemed campaign of the user's history.
 */
public class PurchaseModel {
    private String ID;
    private String name;
    /**
     * 0 draw, 1 free, 2 deal, 5/6 survey/ads, 8 interface (as in the campaign types).
     */
    private int type;
    private String agencyName;
    private String fullImageUrl;
    private String condition;
    private String barcode;
    private String serial;
    private String redeemKey;
    private String website;
    private String info2;
    private String info3;
    private String interfaceDisplay;
    private String pointType;
    private String privilegeMessage;
    private String privilegeMessageFormat;
    private String adsMessage;
    /**
     * Unlike the double in the campaign list model, this is an int, so Gson cannot place a
     * fractional value such as 2.5 here and the parse fails.
     */
    private int pointPerUnit;
    /**
     * Dates are epoch seconds.
     */
    private long redeemDate;
    /**
     * These are long because epoch seconds would overflow an int once they pass 2147483647.
     */
    private long voucherExpireDate;
    private long currentDate;
    /**
     * Seconds the code stays valid after use; null = no timer, negative = expired.
     */
    private Long expireIn;
    private String parcelNo;
    private String installPackageName;
    /**
     * May hold {token}.
     */
    private String installAppUrl;
    /**
     * "manual" or "auto".
     */
    private String verifyTypeAndroid;
    /**
     * Each flag maps to the JSON key that includes the is prefix, and getters such as
     * isDelivered() return the field of that same name. Absent keys read as false.
     */
    private boolean isDelivered;
    private boolean isShipped;
    private boolean isUsed;
    private boolean isHasWinner;
    private boolean isWinner;
    private boolean isInstalledApp;
    private boolean IsNotAutoUse;

    /**
     * The TypeToken keeps the element type, so each array entry becomes a PurchaseModel. A null or
     * empty string returns null, and malformed JSON throws instead of returning a partial list.
     */
    public static ArrayList<PurchaseModel> parseItems(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PurchaseModel>>() {
        }.getType());
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getCondition() {
        return condition;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getSerial() {
        return serial;
    }

    public String getRedeemKey() {
        return redeemKey;
    }

    public String getWebsite() {
        return website;
    }

    public String getInfo2() {
        return info2;
    }

    public String getInfo3() {
        return info3;
    }

    public String getInterfaceDisplay() {
        return interfaceDisplay;
    }

    public String getPointType() {
        return pointType;
    }

    public String getPrivilegeMessage() {
        return privilegeMessage;
    }

    public String getPrivilegeMessageFormat() {
        return privilegeMessageFormat;
    }

    public String getAdsMessage() {
        return adsMessage;
    }

    public int getPointPerUnit() {
        return pointPerUnit;
    }

    public long getRedeemDate() {
        return redeemDate;
    }

    public long getVoucherExpireDate() {
        return voucherExpireDate;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public Long getExpireIn() {
        return expireIn;
    }

    public String getParcelNo() {
        return parcelNo;
    }

    public String getInstallPackageName() {
        return installPackageName;
    }

    public String getInstallAppUrl() {
        return installAppUrl;
    }

    public String getVerifyTypeAndroid() {
        return verifyTypeAndroid;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public boolean isShipped() {
        return isShipped;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * This changes only this object; anything holding the same instance then sees the new value
     * through isUsed().
     */
    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public boolean isHasWinner() {
        return isHasWinner;
    }

    public boolean isWinner() {
        return isWinner;
    }

    public boolean isInstalledApp() {
        return isInstalledApp;
    }

    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }
}
