/*
 * Static setters that place each dependency of a DashboardWithMarketListFragment into the field of
 * the same name on the given instance: a FlowLayoutUtils, a DashboardMVP.Presenter, a DialogApp
 * and a progress Dialog. Each writes one field and does nothing else, so the call order does not
 * matter.
 */
package com.pelleren.seg.ui.market_list.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class DashboardWithMarketListFragment_MembersInjector {
  public static void injectFlowLayoutUtils(DashboardWithMarketListFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectPresenter(DashboardWithMarketListFragment instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(DashboardWithMarketListFragment instance,
      DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(DashboardWithMarketListFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
