/*
 * Static setters that assign the progress dialog and DialogApp directly into a MainLoginFragment's
 * package-visible fields.
 */
package com.pelleren.seg.ui.main_login.fragment;

import android.app.Dialog;

import com.pelleren.seg.ui.dialog.DialogApp;

public final class MainLoginFragment_MembersInjector {
  public static void injectProgress(MainLoginFragment instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectDialogApp(MainLoginFragment instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
