/*
 * Holds the category image of a dashboard category list item, which a subclass passes in through
 * the protected constructor to be stored in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardCategoryListItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imgCategory;

    protected FragmentDashboardCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCategory = imgCategory;
    }
}
