/*
 * Connects the three history tab views to HistoryActivity.onClickTab through debouncing click
 * listeners found by required id lookup. unbind removes those listeners and clears the references,
 * and a second unbind throws because target is already null.
 */
package com.pelleren.seg.ui.purchase_history.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View textViewUsePoint;
  private View textViewGetPoint;
  private View textViewExpirePoint;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the bound layout lacks the id, so it must contain all three tab
    // ids.
    view = Utils.findRequiredView(source, R.id.text_view_use_point, "method 'onClickTab'");
    textViewUsePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_get_point, "method 'onClickTab'");
    textViewGetPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_expire_point, "method 'onClickTab'");
    textViewExpirePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the view's reference to the activity that the listener
    // captured.
    textViewUsePoint.setOnClickListener(null);
    textViewUsePoint = null;
    textViewGetPoint.setOnClickListener(null);
    textViewGetPoint = null;
    textViewExpirePoint.setOnClickListener(null);
    textViewExpirePoint = null;
  }
}
