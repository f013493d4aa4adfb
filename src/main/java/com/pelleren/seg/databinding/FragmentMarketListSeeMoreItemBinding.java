/*
 * Exposes the single see-more button view of its layout as a final field, set by the subclass
 * constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListSeeMoreItemBinding extends ViewDataBinding {
    public final View btnSeeMore;

    protected FragmentMarketListSeeMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnSeeMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSeeMore = btnSeeMore;
    }
}
