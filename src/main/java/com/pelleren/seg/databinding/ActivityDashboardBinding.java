/*
 * Holds the dashboard layout's views as fields that the constructor sets once: a flow layout, a
 * circle indicator, an enter-application view and the pager.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.control.LoopViewPager;
import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final CircleIndicator indicatorViewPager;
    @NonNull
    public final View textViewEnterApplication;
    /**
     * Typed as the app's LoopViewPager, so setBoundaryLooping can be called through the binding
     * without a cast.
     */
    @NonNull
    public final LoopViewPager viewPager;

    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLayout,
            CircleIndicator indicatorViewPager,
            View textViewEnterApplication,
            LoopViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.indicatorViewPager = indicatorViewPager;
        this.textViewEnterApplication = textViewEnterApplication;
        this.viewPager = viewPager;
    }
}
