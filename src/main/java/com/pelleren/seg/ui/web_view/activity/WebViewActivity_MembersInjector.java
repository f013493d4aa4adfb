/*
 * Assigns injected dependencies straight into the package-visible fields of a WebViewActivity, one
 * static method per field: the progress dialog, the market-detail presenter, the flow-layout
 * helper and the action presenter. No null checks are done.
 */
package com.pelleren.seg.ui.web_view.activity;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class WebViewActivity_MembersInjector {
  public static void injectProgress(WebViewActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectPresenter(WebViewActivity instance, MarketDetailMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFlowLayoutUtils(WebViewActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectActionPresenter(WebViewActivity instance,
      ActionMVP.Presenter actionPresenter) {
    instance.actionPresenter = actionPresenter;
  }
}
