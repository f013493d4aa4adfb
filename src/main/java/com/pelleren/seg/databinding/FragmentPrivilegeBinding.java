/*
 * Exposes the six views of the privilege layout as public final fields: three RecyclerViews, a
 * SwipeRefreshLayout and two plain Views. Callers reach them without findViewById. A subclass
 * supplies every view already cast, passes the local field count through to ViewDataBinding, and
 * the fields never change after construction.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivilegeBinding extends ViewDataBinding {
    public final View contentAll;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCategory;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewDashboard;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMarket;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final View tvNoResult;

    protected FragmentPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentAll
        , androidx.recyclerview.widget.RecyclerView recyclerViewCategory
        , androidx.recyclerview.widget.RecyclerView recyclerViewDashboard
        , androidx.recyclerview.widget.RecyclerView recyclerViewMarket
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , View tvNoResult
    ) {
        // The superclass is set up first with the root and field count. The views are stored
        // afterwards, and none of them is observed for data changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentAll = contentAll;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewDashboard = recyclerViewDashboard;
        this.recyclerViewMarket = recyclerViewMarket;
        this.swipeRefresh = swipeRefresh;
        this.tvNoResult = tvNoResult;
    }
}
