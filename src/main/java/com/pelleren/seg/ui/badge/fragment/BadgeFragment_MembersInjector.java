/*
 * Assigns the presenter and the flow layout helper straight into BadgeFragment's package-private
 * fields. Both must be set before the fragment's init reads them.
 */
package com.pelleren.seg.ui.badge.fragment;

import com.pelleren.libs.kt_lang.card.add_fund.BadgeMVP;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class BadgeFragment_MembersInjector {

    public static void injectPresenter(BadgeFragment instance, BadgeMVP.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFlowLayoutUtils(BadgeFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
