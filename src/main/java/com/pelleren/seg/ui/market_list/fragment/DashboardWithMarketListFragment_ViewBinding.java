/*
 * Wires the R.id.content_calendar view in a DashboardWithMarketListFragment layout to the
 * fragment's onClickDate through a ButterKnife DebouncingOnClickListener, and undoes that in
 * unbind. The constructor finds the view with findRequiredView and keeps it in view7f090101 so
 * that unbind can remove its listener.
 */
package com.pelleren.seg.ui.market_list.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class DashboardWithMarketListFragment_ViewBinding implements Unbinder {
  private DashboardWithMarketListFragment target;

  private View view7f090101;

  public DashboardWithMarketListFragment_ViewBinding(final DashboardWithMarketListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.content_calendar, "method 'onClickDate'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
