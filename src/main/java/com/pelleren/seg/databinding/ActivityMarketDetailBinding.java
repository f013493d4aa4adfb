/*
 * Abstract binding that holds a FlowLayout and an included toolbar binding, both set once in the
 * constructor. The include is registered as contained, so its rebind requests pass through this
 * binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class ActivityMarketDetailBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final ToolbarDetailBinding toolbarMain;

    protected ActivityMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLayout,
            ToolbarDetailBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.toolbarMain = toolbarMain;
        setContainedBinding(this.toolbarMain);
    }
}
