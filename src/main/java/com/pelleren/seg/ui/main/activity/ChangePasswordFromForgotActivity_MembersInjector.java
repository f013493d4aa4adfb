/*
 * Sets the injected DialogApp field of ChangePasswordFromForgotActivity by direct assignment,
 * which is why that field is not private.
 */
package com.pelleren.seg.ui.main.activity;

import com.pelleren.seg.ui.dialog.DialogApp;

public final class ChangePasswordFromForgotActivity_MembersInjector {
  public static void injectDialogApp(ChangePasswordFromForgotActivity instance,
      DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
