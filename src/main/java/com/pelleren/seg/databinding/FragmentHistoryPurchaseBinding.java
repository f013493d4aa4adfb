/*
 * Holds typed references to a purchase history layout's calendar container, FlowLayout,
 * RecyclerView, SwipeRefreshLayout, date text and one plain view, set once by a subclass.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHistoryPurchaseBinding extends ViewDataBinding {
    public final View contentCalendar;
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView tvDate;
    public final View view;

    /**
     * The arguments follow the field order exactly; swapping two of the same type, such as the two
     * plain Views, would compile but bind the wrong views.
     */
    protected FragmentHistoryPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentCalendar
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView tvDate
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCalendar = contentCalendar;
        this.flowLayout = flowLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvDate = tvDate;
        this.view = view;
    }
}
