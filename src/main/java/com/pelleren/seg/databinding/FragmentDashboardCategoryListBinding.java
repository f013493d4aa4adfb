/*
 * Holds the RecyclerView of a dashboard category list, which a subclass finds and passes through
 * the protected constructor into a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardCategoryListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentDashboardCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
