/*
 * Sets ProfileFragment's flowLayoutUtils and dialogApp by direct field assignment, one static
 * method per dependency, so both fields must be visible within this package.
 */
package com.pelleren.seg.ui.profile.fragment;

import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class ProfileFragment_MembersInjector {
    public static void injectFlowLayoutUtils(ProfileFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }

    public static void injectDialogApp(ProfileFragment instance, DialogApp dialogApp) {
        instance.dialogApp = dialogApp;
    }
}
