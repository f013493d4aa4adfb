/*
 * Assigns the package-visible dialogApp field of AboutUsActivity from the instance passed in.
 */
package com.pelleren.seg.ui.about;

import com.pelleren.seg.ui.dialog.DialogApp;

public final class AboutUsActivity_MembersInjector {
  public static void injectDialogApp(AboutUsActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
