/*
 * Writes the injected FlowLayoutUtils and progress Dialog directly into StampListFragment's
 * fields, which is possible because those fields are package-visible, not private.
 */
package com.pelleren.seg.ui.stamp_list.fragment;

import android.app.Dialog;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class StampListFragment_MembersInjector {
  public static void injectFlowLayoutUtils(StampListFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectProgress(StampListFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
