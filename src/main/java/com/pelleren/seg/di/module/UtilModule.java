/*
 * Builds FlowLayoutUtils and DialogApp objects around the Activity given at construction, creating
 * a new instance of each on every call.
 */
package com.pelleren.seg.di.module;

import android.app.Activity;

import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public class UtilModule {
    private final Activity mActivity;

    public UtilModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    FlowLayoutUtils provideFlowLayoutUtils() {
        return new FlowLayoutUtils(mActivity);
    }
    DialogApp provideDialogApp() {
        return new DialogApp(mActivity, false, false);
    }
}
