/*
 * Keeps final references to a stamp list layout's flow layout, swipe-to-refresh container and
 * recycler view, assigned once by the protected constructor that a concrete subclass calls with
 * the views it found.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStampListBinding extends ViewDataBinding {
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * All three views are passed by position, so the order flowLayout, mSwipeRefreshLayout,
     * recyclerView must match the subclass's call.
     */
    protected FragmentStampListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
