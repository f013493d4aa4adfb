/*
 * Holds typed references to a small dashboard item layout's container, campaign image and two text
 * lines, which a subclass supplies when the binding is built.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardItemSmallBinding extends ViewDataBinding {
    public final View contentItem;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvLine1;
    public final android.widget.TextView tvLine2;

    /**
     * Keeps the views in final fields in argument order; nothing here looks them up.
     */
    protected FragmentDashboardItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentItem
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvLine1
        , android.widget.TextView tvLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItem = contentItem;
        this.imgCampaign = imgCampaign;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
    }
}
