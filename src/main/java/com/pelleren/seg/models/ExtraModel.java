/*
 * Holds one boolean flag; its getter returns the flag only when ValidateUtils.notEmptyOrNull
 * accepts it and returns false otherwise.
 */
package com.pelleren.seg.models;

import com.pelleren.libs.utils.ValidateUtils;

public class ExtraModel {

    public boolean ischeckSamsungAccountForRedeem() {
        if (ValidateUtils.notEmptyOrNull(ischeckSamsungAccountForRedeem)){
            return ischeckSamsungAccountForRedeem;
        }else{
            return false;
        }
    }

    private boolean ischeckSamsungAccountForRedeem = false;
}
