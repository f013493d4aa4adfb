/*
 * Holds one member profile as Gson maps it from JSON: each field is filled from the key with the
 * same name, such as contact_number or subdistrict_name, and keys absent from the JSON leave their
 * field null. Only the address fields (number, road, soi, zipcode and the three area names) have
 * setters, so those are the only parts callers can change after parsing.
 */
package com.pelleren.seg.models;

import com.pelleren.libs.models.login.BadgesEntity;
import com.google.gson.Gson;

import java.util.List;

/**
 * The app's own member profile (modules/splus/profile/me); kept in Pref under "profile_app".
 */
public class ProfileAppModel {

    private String email;
    private String firstname;
    private String lastname;
    private String idcard;
    private String contact_number;
    private String birthdate;
    private String gender;
    private String number;
    private String road;
    private String soi;
    private String zipcode;
    private String subdistrict_name;
    private String district_name;
    private String province_name;
    private String userlogin;
    private String password;
    private String userlevel;
    private String usertype;
    /**
     * The boxed Boolean and Integer types here stay null when their key is missing, so callers
     * that unbox them, for example in an if, must check for null first.
     */
    private Boolean consent;
    private Boolean checkupdateprofile;
    private BuzzebeesEntity buzzebees;

    /**
     * Parses a JSON string into a new instance; Gson returns null for null input and throws a
     * JsonSyntaxException for malformed JSON.
     */
    public static ProfileAppModel parseProfileAppModel(String json) {
        return new Gson().fromJson(json, ProfileAppModel.class);
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getSoi() {
        return soi;
    }

    public void setSoi(String soi) {
        this.soi = soi;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getSubdistrict_name() {
        return subdistrict_name;
    }

    public void setSubdistrict_name(String subdistrict_name) {
        this.subdistrict_name = subdistrict_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getUserlogin() {
        return userlogin;
    }

    public String getPassword() {
        return password;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public String getUsertype() {
        return usertype;
    }

    public Boolean getConsent() {
        return consent;
    }

    /**
     * Returns the boxed value as is, so the result can be null despite the is prefix.
     */
    public Boolean isCheckupdateprofile() {
        return checkupdateprofile;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    /**
     * Points and badges earned by the last profile update.
     */
    public static class BuzzebeesEntity {
        private Integer points;
        private List<BadgesEntity> badges;

        public Integer getPoints() {
            return points;
        }

        /**
         * The list is whatever Gson built, so it may be null or empty.
         */
        public List<BadgesEntity> getBadges() {
            return badges;
        }
    }
}
