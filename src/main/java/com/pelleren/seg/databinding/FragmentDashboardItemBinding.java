/*
 * Holds typed references to nine views of a dashboard item layout, all supplied by a subclass: two
 * container views, a campaign image, four text lines, a price text and one more plain view.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardItemBinding extends ViewDataBinding {
    public final View contentItem;
    public final View contentPrice;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvLine1;
    public final android.widget.TextView tvLine2;
    public final android.widget.TextView tvLine3;
    public final android.widget.TextView tvLine4;
    public final android.widget.TextView tvPrice;
    public final View viewLine;

    /**
     * Stores each view as given, in the same order as the fields; the fields are final, so the
     * binding never points at other views later.
     */
    protected FragmentDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentItem
        , View contentPrice
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvLine1
        , android.widget.TextView tvLine2
        , android.widget.TextView tvLine3
        , android.widget.TextView tvLine4
        , android.widget.TextView tvPrice
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItem = contentItem;
        this.contentPrice = contentPrice;
        this.imgCampaign = imgCampaign;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvLine3 = tvLine3;
        this.tvLine4 = tvLine4;
        this.tvPrice = tvPrice;
        this.viewLine = viewLine;
    }
}
