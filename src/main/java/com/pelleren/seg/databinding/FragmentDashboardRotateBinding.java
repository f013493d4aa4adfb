/*
 * Holds typed references to a layout's CircleIndicator, container view and LoopViewPager, which a
 * subclass passes in once when building the binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardRotateBinding extends ViewDataBinding {
    public final me.relex.circleindicator.CircleIndicator circleIndicator;
    public final View contentRotate;
    public final com.pelleren.seg.control.LoopViewPager viewPager;

    /**
     * The pager and the indicator arrive as separate arguments; this binding stores both and does
     * not connect them to each other.
     */
    protected FragmentDashboardRotateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.relex.circleindicator.CircleIndicator circleIndicator
        , View contentRotate
        , com.pelleren.seg.control.LoopViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIndicator = circleIndicator;
        this.contentRotate = contentRotate;
        this.viewPager = viewPager;
    }
}
