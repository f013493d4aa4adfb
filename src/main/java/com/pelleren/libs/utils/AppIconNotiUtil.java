/*
 * Sends the count along with the package and class of the app's launch activity, so the launcher
 * knows which icon to badge.
 */
package com.pelleren.libs.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Launcher-icon badge, through the badge broadcast that launchers with badges listen to. */
public class AppIconNotiUtil {

    public static void setBadge(Context ctx, int count) {
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // With no launch intent or no component there is no icon to badge, so nothing is sent.
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        ctx.sendBroadcast(intent);
    }
}
