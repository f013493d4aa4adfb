/*
 * Binds the cb_term, text_view_condition and btn_update views of a RegisterActivity layout to a
 * single onClick method through debouncing listeners, and clears all three in unbind.
 */
package com.pelleren.seg.ui.register.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewCbTerm;

  private View viewTextViewCondition;

  private View viewBtnUpdate;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // All three listeners call the same onClick with the tapped view, so RegisterActivity.onClick
    // has to tell them apart by that view, for example by its id. Each findRequiredView throws if
    // its id is missing.
    view = Utils.findRequiredView(source, R.id.cb_term, "method 'onClick'");
    viewCbTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_condition, "method 'onClick'");
    viewTextViewCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCbTerm.setOnClickListener(null);
    viewCbTerm = null;
    viewTextViewCondition.setOnClickListener(null);
    viewTextViewCondition = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
