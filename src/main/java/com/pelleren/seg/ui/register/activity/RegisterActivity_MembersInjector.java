/*
 * Static setters that write the injected FlowLayoutUtils, DialogApp and progress Dialog into
 * RegisterActivity's package-private fields, each a plain assignment with no check on the value.
 */
package com.pelleren.seg.ui.register.activity;

import android.app.Dialog;

import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class RegisterActivity_MembersInjector {
  public static void injectFlowLayoutUtils(RegisterActivity instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectDialogApp(RegisterActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(RegisterActivity instance, Dialog progress) {
    instance.progress = progress;
  }
}
