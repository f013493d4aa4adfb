/*
 * Sets ScanCodeActivity's injected progress Dialog and DialogApp by direct field assignment, so
 * those fields must stay non-private.
 */
package com.pelleren.seg.ui.main.activity;

import android.app.Dialog;

import com.pelleren.seg.ui.dialog.DialogApp;

public final class ScanCodeActivity_MembersInjector {
  public static void injectProgress(ScanCodeActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectDialogApp(ScanCodeActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
