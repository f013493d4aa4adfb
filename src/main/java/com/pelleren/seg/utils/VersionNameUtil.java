/*
 * Builds version labels from the installed package's versionName. getVersion chooses between the
 * prefixed label with or without the build string, and getRealVersionName returns the bare name.
 */
package com.pelleren.seg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.seg.R;

public class VersionNameUtil {
    /**
     * isAppName true gives the label without the build suffix; false gives the one with it.
     */
    public static String getVersion(Activity activity, boolean isAppName) {
        if (isAppName) {
            return getVersionAppName(activity);
        } else {
            return getVersionName(activity);
        }
    }

    public static String getVersionName(Activity activity) {
        // Example: versionName 2.4.1 gives "V 2.4.1 " followed by the version_build string; if the
        // package lookup fails, only "V " is returned and nothing is logged.
        String strResult = "V ";

        try {
            strResult += activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            strResult += " " + activity.getString(R.string.version_build);

        } catch (PackageManager.NameNotFoundException e) {
        }
        return strResult;
    }

    public static String getVersionAppName(Activity activity) {
        String strResult = "V ";

        String appVersion = "";
        try {
            strResult += activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged and the result stays "V ".
            appVersion = e.getMessage();
            Logg.e("MyLog, " + appVersion);
        }
        return strResult;
    }

    public static String getRealVersionName(Context activity) {
        // No prefix here, so a failed lookup returns an empty string.
        String strResult = "";

        String appVersion = "";
        try {
            strResult += activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = e.getMessage();
            Logg.e("MyLog, " + appVersion);
        }
        return strResult;
    }
}
