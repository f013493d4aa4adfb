/*
 * Sets the activity window's brightness override: full brightness in openDialog, and back to the
 * user's setting in closeDialog. Closing just drops the override, so nothing of the earlier value
 * is restored.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Full screen brightness while a code dialog is open, restored when it closes. */
public class ScreenBrightnessUtil {

    public static void openDialog(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public static void closeDialog(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        // The attributes must be written back, because changing the returned object alone does not
        // update the window.
        activity.getWindow().setAttributes(params);
    }
}
