/*
 * Holds the badge item layout's views as final fields: two image views, a progress bar, two text
 * views and one plain view, each stored once by the constructor after the data-binding base has
 * received its component, root and local field count.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBadgeItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imageViewBadge;
    public final android.widget.ImageView imgBadge;
    public final android.widget.ProgressBar progress;
    public final android.widget.TextView tvBadgeName;
    public final android.widget.TextView tvPercent;
    public final View view;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the six views follow in field
     * order, and each is stored as given under the field of the same name.
     */
    protected FragmentBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewBadge
        , android.widget.ImageView imgBadge
        , android.widget.ProgressBar progress
        , android.widget.TextView tvBadgeName
        , android.widget.TextView tvPercent
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBadge = imageViewBadge;
        this.imgBadge = imgBadge;
        this.progress = progress;
        this.tvBadgeName = tvBadgeName;
        this.tvPercent = tvPercent;
        this.view = view;
    }
}
