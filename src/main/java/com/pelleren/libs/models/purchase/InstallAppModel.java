package com.pelleren.libs.models.purchase;

/**
 * A redeemed app-install campaign whose install is to be verified.
 */
public class InstallAppModel {
    private int ID;
    private String installPackageName;
    /**
     * "manual" or "auto".
     */
    private String verifyTypeAndroid;

    public int getID() {
        return ID;
    }

    public String getInstallPackageName() {
        return installPackageName;
    }

    public String getVerifyTypeAndroid() {
        return verifyTypeAndroid;
    }
}
