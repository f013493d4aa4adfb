/*
 * Holds the signed-in user's profile as parsed from JSON. It has the id, token, language code,
 * notification switch, personal name and address, a nested points value, and a separate shipping
 * address made of province, district and sub-district codes and names. parseProfile builds the
 * object. After that, setters can replace the token, locale, notification switch and each shipping
 * field, while userId and the personal name and address fields stay as parsed.
 */
package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The signed-in user's profile.
 */
public class ProfileModel {
    private String userId;
    private String token;
    /**
     * 1033 English, 1054 Thai, 1108 Lao.
     */
    private int locale;
    private boolean notificationEnable;
    private String firstName;
    private String lastName;
    private String displayName;
    private String address;
    private String zipcode;
    /**
     * The underscore name matches the JSON key exactly. This nested object carries the balance as
     * a string, not as the int that PointModel uses.
     */
    private UpdatedPoints updated_points;
    /**
     * Where redeemed goods are sent.
     */
    private String shippingFirstName;
    private String shippingLastName;
    private String shippingAddress;
    private String shippingZipcode;
    /**
     * Codes and names are separate fields with separate setters, so updating a code without its
     * matching name leaves them out of step.
     */
    private String shippingProvinceCode;
    private String shippingProvinceName;
    private String shippingDistrictCode;
    private String shippingDistrictName;
    private String shippingSubDistrictCode;
    private String shippingSubDistrictName;

    /**
     * A fresh Gson with default naming fills each field from the JSON key of the same spelling.
     * Absent keys leave null, 0 or false, and a null or empty string returns null instead of a
     * profile.
     */
    public static ProfileModel parseProfile(String json) {
        return new Gson().fromJson(json, ProfileModel.class);
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLocale() {
        return locale;
    }

    public void setLocale(int locale) {
        this.locale = locale;
    }

    public boolean isNotificationEnable() {
        return notificationEnable;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        this.notificationEnable = notificationEnable;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public UpdatedPoints getUpdated_points() {
        return updated_points;
    }

    public String getShippingFirstName() {
        return shippingFirstName;
    }

    public void setShippingFirstName(String shippingFirstName) {
        this.shippingFirstName = shippingFirstName;
    }

    public String getShippingLastName() {
        return shippingLastName;
    }

    public void setShippingLastName(String shippingLastName) {
        this.shippingLastName = shippingLastName;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingZipcode() {
        return shippingZipcode;
    }

    public void setShippingZipcode(String shippingZipcode) {
        this.shippingZipcode = shippingZipcode;
    }

    public String getShippingProvinceCode() {
        return shippingProvinceCode;
    }

    public void setShippingProvinceCode(String shippingProvinceCode) {
        this.shippingProvinceCode = shippingProvinceCode;
    }

    public String getShippingProvinceName() {
        return shippingProvinceName;
    }

    public void setShippingProvinceName(String shippingProvinceName) {
        this.shippingProvinceName = shippingProvinceName;
    }

    public String getShippingDistrictCode() {
        return shippingDistrictCode;
    }

    public void setShippingDistrictCode(String shippingDistrictCode) {
        this.shippingDistrictCode = shippingDistrictCode;
    }

    public String getShippingDistrictName() {
        return shippingDistrictName;
    }

    public void setShippingDistrictName(String shippingDistrictName) {
        this.shippingDistrictName = shippingDistrictName;
    }

    public String getShippingSubDistrictCode() {
        return shippingSubDistrictCode;
    }

    public void setShippingSubDistrictCode(String shippingSubDistrictCode) {
        this.shippingSubDistrictCode = shippingSubDistrictCode;
    }

    public String getShippingSubDistrictName() {
        return shippingSubDistrictName;
    }

    public void setShippingSubDistrictName(String shippingSubDistrictName) {
        this.shippingSubDistrictName = shippingSubDistrictName;
    }

    /**
     * The user's point balance, as text.
     */
    public static class UpdatedPoints {
        /**
         * This is held as text, and Gson's string reading also accepts a JSON number here, storing
         * its digits: 120 becomes "120".
         */
        private String points;

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
