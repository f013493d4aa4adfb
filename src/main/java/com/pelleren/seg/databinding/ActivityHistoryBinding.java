/*
 * Abstract binding that keeps final references to an included toolbar binding, three plain views
 * and a NonSwipeViewPager, all assigned once in the constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.control.NonSwipeViewPager;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarDetailBinding layoutToolbar;
    @NonNull
    public final View textViewExpirePoint;
    @NonNull
    public final View textViewGetPoint;
    @NonNull
    public final View textViewUsePoint;
    @NonNull
    public final NonSwipeViewPager viewPagerMain;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 1, for the toolbar
     * include.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarDetailBinding layoutToolbar,
            View textViewExpirePoint,
            View textViewGetPoint,
            View textViewUsePoint,
            NonSwipeViewPager viewPagerMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Registers the include as contained in this binding, so a rebind the include requests is
        // passed up through this one.
        setContainedBinding(this.layoutToolbar);
        this.textViewExpirePoint = textViewExpirePoint;
        this.textViewGetPoint = textViewGetPoint;
        this.textViewUsePoint = textViewUsePoint;
        this.viewPagerMain = viewPagerMain;
    }
}
