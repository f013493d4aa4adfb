/*
 * Holds the three views of a badge screen, a FlowLayout, a RecyclerView and a SwipeRefreshLayout,
 * which a subclass finds and passes to the protected constructor to be stored in final fields.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBadgeBinding extends ViewDataBinding {
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional, so subclasses must pass them in this order.
     */
    protected FragmentBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
