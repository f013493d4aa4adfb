/*
 * Assigns injected dependencies directly to the package-private fields of a WebViewFragment, one
 * static method per field: the progress dialog, the flow-layout helper and the action presenter.
 * No checks are done.
 */
package com.pelleren.seg.ui.web_view.activity;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class WebViewFragment_MembersInjector {
  public static void injectProgress(WebViewFragment instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectFlowLayoutUtils(WebViewFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectActionPresenter(WebViewFragment instance,
      ActionMVP.Presenter actionPresenter) {
    instance.actionPresenter = actionPresenter;
  }
}
