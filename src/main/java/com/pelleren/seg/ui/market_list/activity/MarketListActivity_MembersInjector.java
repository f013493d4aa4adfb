/*
 * Static setters that assign each injected dependency into the matching package-private @Inject
 * field of a MarketListActivity. This is why those four fields are not private.
 */
package com.pelleren.seg.ui.market_list.activity;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.ui.dialog.DialogApp;

public final class MarketListActivity_MembersInjector {
  public static void injectPresenterDashboard(MarketListActivity instance,
      DashboardMVP.Presenter presenterDashboard) {
    instance.presenterDashboard = presenterDashboard;
  }

  public static void injectFcmPresenterUi(MarketListActivity instance,
      FCMMVP.PresenterUi fcmPresenterUi) {
    instance.fcmPresenterUi = fcmPresenterUi;
  }

  public static void injectDialog(MarketListActivity instance, Dialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectDialogApp(MarketListActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
