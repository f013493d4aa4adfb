/*
 * Connects the intro screen's skip text view to IntroActivity.onClick through ButterKnife's
 * debouncing click listener, and undoes that in unbind.
 */
package com.pelleren.seg.ui.intro.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View viewTextViewSkip;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming onClick if the layout has no text_view_skip view.
    view = Utils.findRequiredView(source, R.id.text_view_skip, "method 'onClick'");
    viewTextViewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTextViewSkip.setOnClickListener(null);
    viewTextViewSkip = null;
  }
}
