/*
 * Static setters that write each of MainActivity's injected dependencies straight into its
 * matching field during injection. Because they assign fields directly, those fields must stay
 * non-private and the class must remain in this package.
 */
package com.pelleren.seg.ui.main.activity;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class MainActivity_MembersInjector {
  public static void injectPurchaseUsedPresenter(MainActivity instance,
      PurchaseUsedMVP.Presenter purchaseUsedPresenter) {
    instance.purchaseUsedPresenter = purchaseUsedPresenter;
  }

  /**
   * progress and dialog share the type Dialog, so each gets its own setter to keep the two
   * instances apart.
   */
  public static void injectProgress(MainActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectFcmPresenterUi(MainActivity instance,
      FCMMVP.PresenterUi fcmPresenterUi) {
    instance.fcmPresenterUi = fcmPresenterUi;
  }

  public static void injectDialog(MainActivity instance, Dialog dialog) {
    instance.dialog = dialog;
  }

  /**
   * Assigns the DialogApp instance MainActivity uses for its alerts.
   */
  public static void injectDialogApp(MainActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectFlowLayoutUtils(MainActivity instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}
