/*
 * Wires three views of a StampActivity layout to its click handlers, and undoes that wiring on
 * unbind. The constructor looks each view up by id in the given source view and gives it a
 * DebouncingOnClickListener, which ignores a second tap in quick succession. unbind clears the
 * listeners and drops the view references, and it may run only once.
 */
package com.pelleren.seg.ui.stamp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class StampActivity_ViewBinding implements Unbinder {
  private StampActivity target;

  private View viewContentGetStamp;

  private View viewLayoutViewAll;

  private View viewLayoutLocation;

  public StampActivity_ViewBinding(final StampActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the handler that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.content_get_stamp, "method 'onClick'");
    viewContentGetStamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_view_all, "method 'onClick'");
    viewLayoutViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClickLocation'");
    viewLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null first, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContentGetStamp.setOnClickListener(null);
    viewContentGetStamp = null;
    viewLayoutViewAll.setOnClickListener(null);
    viewLayoutViewAll = null;
    viewLayoutLocation.setOnClickListener(null);
    viewLayoutLocation = null;
  }
}
