/*
 * Assigns the fragment's FlowLayoutUtils field directly, which needs that field to be non-private.
 */
package com.pelleren.seg.ui.reply.fragment;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class ReplyFragment_MembersInjector {
    public static void injectFlowLayoutUtils(ReplyFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
