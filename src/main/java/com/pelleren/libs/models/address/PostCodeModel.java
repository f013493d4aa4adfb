/*
 * Turns a zip-code lookup reply, which is a JSON array, into one object per sub-district. Each
 * object holds the codes and the Thai and English names of its province, district and
 * sub-district.
 */
package com.pelleren.libs.models.address;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One sub-district row of a zip-code lookup, with its district and province (Thai and English).
 */
public class PostCodeModel {
    private String zipCode;
    private String provinceCode;
    private String provinceName;
    /**
     * Gson matches keys to field names exactly as written, so the English names come from keys
     * ending in "_EN".
     */
    private String provinceName_EN;
    private String districtCode;
    private String districtName;
    private String districtName_EN;
    private String subDistrictCode;
    private String subDistrictName;
    private String subDistrictName_EN;

    /**
     * The anonymous TypeToken subclass keeps the element type through erasure, so Gson builds
     * PostCodeModel items rather than maps. The reply must be an array, and a missing key leaves
     * its field null.
     */
    public static ArrayList<PostCodeModel> parseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PostCodeModel>>() {
        }.getType());
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceName_EN() {
        return provinceName_EN;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictName_EN() {
        return districtName_EN;
    }

    public String getSubDistrictCode() {
        return subDistrictCode;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public String getSubDistrictName_EN() {
        return subDistrictName_EN;
    }
}
