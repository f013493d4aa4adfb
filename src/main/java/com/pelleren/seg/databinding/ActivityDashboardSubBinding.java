/*
 * Holds the sub-dashboard layout's flow layout and the binding of its included toolbar, both set
 * once by the constructor; the toolbar is registered as a child binding of this one.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class ActivityDashboardSubBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final ToolbarDetailBinding layoutToolbar;

    protected ActivityDashboardSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLayout,
            ToolbarDetailBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
    }
}
