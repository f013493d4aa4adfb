/*
 * Places a given FlowLayoutUtils into a NotificationFragment's flowLayoutUtils field through one
 * static method.
 */
package com.pelleren.seg.ui.notification.fragment;

import com.pelleren.seg.utils.FlowLayoutUtils;

public final class NotificationFragment_MembersInjector {

    public static void injectFlowLayoutUtils(NotificationFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
