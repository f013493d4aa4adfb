/*
 * Assigns a FlowLayoutUtils instance straight into the fragment's field, so that field must stay
 * visible within this package.
 */
package com.pelleren.seg.ui.requesthelp_review_list.fragment;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class RequestHelpFragment_MembersInjector
{
  public static void injectFlowLayoutUtils(RequestHelpFragment fragment, FlowLayoutUtils flowLayoutUtils)
  {
    fragment.flowLayoutUtils = flowLayoutUtils;
  }
}
