/*
 * Exposes the card and the list inside a layout as typed fields. The subclass fills them once at
 * construction, so callers need no id lookups.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHelperApiBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;

    /**
     * Subclasses supply views already found in the inflated tree, passing the card first and then
     * the list.
     */
    protected LayoutHelperApiBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardView,
            RecyclerView recyclerView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

}
