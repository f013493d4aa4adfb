/*
 * Connects three clickable views in ReplyFragment's layout to its post, cancel-image and
 * pick-image handlers, each through a debouncing listener. It keeps references to the views so
 * unbind can detach them.
 */
package com.pelleren.seg.ui.reply.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  private View view2131296365;

  private View view2131296514;

  private View view2131296363;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The string names the handler for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onclickSubmit'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_cancel, "method 'onCancelImage'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnImagePicker, "method 'onImagePicker'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    // unbind may run only once: the target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners and dropping the views stops them from holding the fragment after
    // unbinding.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
