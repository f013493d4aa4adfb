/*
 * Holds typed references to a list layout's container view, RecyclerView and shadow view, which a
 * subclass supplies once when it builds the binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardHeaderListBinding extends ViewDataBinding {
    public final View contentList;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View viewShadow;

    /**
     * Only stores the views it is given; the fields are final, so each one keeps the same view for
     * the binding's life.
     */
    protected FragmentDashboardHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentList
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View viewShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.recyclerView = recyclerView;
        this.viewShadow = viewShadow;
    }
}
