/*
 * Static setters that write the injected DashboardMVP presenter, DialogApp and progress Dialog
 * into PortalFragment's package-private fields, one field per method, with no check on the values.
 */
package com.pelleren.seg.ui.portal.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;

public final class PortalFragment_MembersInjector {
  public static void injectPresenter(PortalFragment instance, DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(PortalFragment instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(PortalFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
