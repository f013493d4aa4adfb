/*
 * Static setters that write each injected dependency of HistoryEarnAndPurchaseFragment into its
 * package-private field: the PurchaseUsedMVP, PurchaseVerifySubmitMVP and PurchaseWinnerMVP
 * presenters, a FlowLayoutUtils, a DialogApp and a progress Dialog. Every method takes the
 * fragment first and does a plain assignment with no null check, so a null argument leaves that
 * field null, and a repeated call replaces the earlier value.
 */
package com.pelleren.seg.ui.purchase_history.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class HistoryEarnAndPurchaseFragment_MembersInjector {
  public static void injectPurchaseUsedPresenter(HistoryEarnAndPurchaseFragment instance,
      PurchaseUsedMVP.Presenter purchaseUsedPresenter) {
    instance.purchaseUsedPresenter = purchaseUsedPresenter;
  }

  public static void injectPurchaseVerifySubmitPresenter(HistoryEarnAndPurchaseFragment instance,
      PurchaseVerifySubmitMVP.Presenter purchaseVerifySubmitPresenter) {
    instance.purchaseVerifySubmitPresenter = purchaseVerifySubmitPresenter;
  }

  public static void injectPurchaseWinnerPresenter(HistoryEarnAndPurchaseFragment instance,
      PurchaseWinnerMVP.Presenter purchaseWinnerPresenter) {
    instance.purchaseWinnerPresenter = purchaseWinnerPresenter;
  }

  public static void injectFlowLayoutUtils(HistoryEarnAndPurchaseFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectDialogApp(HistoryEarnAndPurchaseFragment instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(HistoryEarnAndPurchaseFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
