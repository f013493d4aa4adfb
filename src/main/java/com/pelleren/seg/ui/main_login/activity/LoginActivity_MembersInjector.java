/*
 * Static setters that write dependencies straight into a LoginActivity's package-visible fields,
 * one method per field, with no null check or copying. Because they assign fields directly, this
 * class must stay in the same package as LoginActivity.
 */
package com.pelleren.seg.ui.main_login.activity;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.google.gson.Gson;

public final class LoginActivity_MembersInjector {
  public static void injectGson(LoginActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(LoginActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectMActivity(LoginActivity instance, Activity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectDialogApp(LoginActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  /**
   * The presenter is typed as DashboardMVP.Presenter from the card library.
   */
  public static void injectPresenter(LoginActivity instance, DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
