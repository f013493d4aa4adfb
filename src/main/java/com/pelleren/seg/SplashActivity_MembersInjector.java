/*
 * Static setters that assign SplashActivity's @Inject fields directly, one method per field, with
 * no checks. They can write those package-private fields because both classes are in the
 * com.pelleren.seg package.
 */
package com.pelleren.seg;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.google.gson.Gson;

public final class SplashActivity_MembersInjector {

  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(SplashActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectMActivity(SplashActivity instance, Activity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectDialogApp(SplashActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

    public static void injectPresenter(SplashActivity instance, DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
