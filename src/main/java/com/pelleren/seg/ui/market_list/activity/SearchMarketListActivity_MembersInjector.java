/*
 * Static setters that place a DialogApp and a progress Dialog into the matching injected fields of
 * a given SearchMarketListActivity.
 */
package com.pelleren.seg.ui.market_list.activity;

import android.app.Dialog;

import com.pelleren.seg.ui.dialog.DialogApp;

public final class SearchMarketListActivity_MembersInjector {
  public static void injectProgress(SearchMarketListActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectDialogApp(SearchMarketListActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
