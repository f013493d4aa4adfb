/*
 * Checks whether a package is installed by asking the package manager for its info.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean checkAppInstall(Context ctx, String packageName) {
        try {
            // Only whether the lookup succeeds matters: NameNotFoundException means not installed.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
