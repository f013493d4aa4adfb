/*
 * Assigns the injected FlowLayoutUtils to the activity's field. This is why that field is
 * package-visible rather than private.
 */
package com.pelleren.seg.ui.dashboard.activity;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class DashboardSubActivity_MembersInjector {
  public static void injectFlowLayoutUtils(DashboardSubActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}
