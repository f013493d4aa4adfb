/*
 * Butter Knife binding for DashboardActivity. The constructor looks up btn_retry and
 * text_view_enter_application in source and sends their clicks to target.onClick. unbind detaches
 * both listeners and drops every reference.
 */
package com.pelleren.seg.ui.dashboard.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View viewBtnRetry;

  private View viewTextViewEnterApplication;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewBtnRetry = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_enter_application, "method 'onClick'");
    viewTextViewEnterApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of touching the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewTextViewEnterApplication.setOnClickListener(null);
    viewTextViewEnterApplication = null;
  }
}
