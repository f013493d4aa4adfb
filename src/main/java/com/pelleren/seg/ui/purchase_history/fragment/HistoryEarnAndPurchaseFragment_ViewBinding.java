/*
 * Attaches a debouncing click listener to the content_calendar view that calls
 * HistoryEarnAndPurchaseFragment.onClickDate with that view, and removes it in unbind.
 */
package com.pelleren.seg.ui.purchase_history.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class HistoryEarnAndPurchaseFragment_ViewBinding implements Unbinder {
  private HistoryEarnAndPurchaseFragment target;

  private View viewContentCalendar;

  public HistoryEarnAndPurchaseFragment_ViewBinding(final HistoryEarnAndPurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if content_calendar is missing from source.
    view = Utils.findRequiredView(source, R.id.content_calendar, "method 'onClickDate'");
    viewContentCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind succeeds; target is nulled at once, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContentCalendar.setOnClickListener(null);
    viewContentCalendar = null;
  }
}
