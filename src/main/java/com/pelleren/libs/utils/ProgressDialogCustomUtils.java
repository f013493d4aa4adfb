/*
 * Builds a bare loading dialog for an activity: a ProgressBar is the whole content, the title is
 * removed, back presses and outside taps can't dismiss it, and the window is see-through. The
 * caller shows and dismisses it.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class ProgressDialogCustomUtils {

    /** A spinner on a transparent, non-cancelable dialog; not shown yet. */
    public static Dialog getDialogProgress(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // This has to come before setContentView, because a window feature can't be requested once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
