/*
 * Holds the Activity given at construction and hands it out, or a Dialog built for it by
 * DialogUtils.getDialogProgress, which is asked anew on each provideDialog call.
 */
package com.pelleren.seg.di.module;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.dialog.DialogUtils;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }

    Dialog provideDialog() {
        return DialogUtils.getDialogProgress(activity);
    }
}
