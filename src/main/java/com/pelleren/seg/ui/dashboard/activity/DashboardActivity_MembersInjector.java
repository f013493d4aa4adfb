/*
 * Static setters that each assign one dependency directly into a field of a DashboardActivity.
 * This is why the three @Inject fields there are package-private rather than private.
 */
package com.pelleren.seg.ui.dashboard.activity;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class DashboardActivity_MembersInjector {
  public static void injectFlowLayoutUtils(DashboardActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectPresenter(DashboardActivity instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(DashboardActivity instance,
      DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
