/*
 * Holds typed references to fourteen views of a purchase history item layout, all passed in once
 * by a subclass: four container views, three images, six TextViews and tvParcelCheck. The fields
 * are final, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHistoryPurchaseItemBinding extends ViewDataBinding {
    public final View contentMessage;
    public final View contentPrice;
    public final View contentStatus;
    public final View contentTrackingNo;
    public final android.widget.ImageView imageViewDelivery;
    public final android.widget.ImageView imageViewStatus;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvParcel;
    /**
     * Declared as a plain View, unlike the other tv fields, so callers that need TextView methods
     * must cast it.
     */
    public final View tvParcelCheck;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvStatus;

    /**
     * Fourteen views arrive in field order; five share the plain View type, so swapping two of
     * them, or two of the six TextViews, compiles but binds the wrong view.
     */
    protected FragmentHistoryPurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentMessage
        , View contentPrice
        , View contentStatus
        , View contentTrackingNo
        , android.widget.ImageView imageViewDelivery
        , android.widget.ImageView imageViewStatus
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvDate
        , android.widget.TextView tvMessage
        , android.widget.TextView tvParcel
        , View tvParcelCheck
        , android.widget.TextView tvPrice
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMessage = contentMessage;
        this.contentPrice = contentPrice;
        this.contentStatus = contentStatus;
        this.contentTrackingNo = contentTrackingNo;
        this.imageViewDelivery = imageViewDelivery;
        this.imageViewStatus = imageViewStatus;
        this.imgCampaign = imgCampaign;
        this.tvCampaignName = tvCampaignName;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvParcel = tvParcel;
        this.tvParcelCheck = tvParcelCheck;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
    }
}
