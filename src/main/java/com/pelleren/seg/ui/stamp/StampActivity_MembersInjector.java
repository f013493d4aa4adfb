/*
 * Stores the given FlowLayoutUtils in a StampActivity's flowLayoutUtils field, with no check for
 * null.
 */
package com.pelleren.seg.ui.stamp;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class StampActivity_MembersInjector {
  public static void injectFlowLayoutUtils(StampActivity instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}
