/*
 * Static setters that put a DashboardMVP.Presenter, a DialogApp and a progress Dialog into the
 * same-named fields of a PrivilegeListFragment; each writes one field, so the call order does not
 * matter.
 */
package com.pelleren.seg.ui.market_list.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;

public final class PrivilegeListFragment_MembersInjector {
  public static void injectPresenter(PrivilegeListFragment instance, DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(PrivilegeListFragment instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(PrivilegeListFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
