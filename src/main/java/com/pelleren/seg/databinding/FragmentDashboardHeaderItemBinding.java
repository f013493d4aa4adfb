/*
 * Holds the category header image and first text line of a dashboard header item. A subclass
 * locates both views and passes them, image first, to the protected constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardHeaderItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imageViewCategoryHeader;
    public final android.widget.TextView tvLine1;

    protected FragmentDashboardHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewCategoryHeader
        , android.widget.TextView tvLine1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCategoryHeader = imageViewCategoryHeader;
        this.tvLine1 = tvLine1;
    }
}
