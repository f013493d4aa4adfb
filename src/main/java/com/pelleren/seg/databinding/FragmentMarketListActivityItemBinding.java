/*
 * Holds typed references to the views of a market list item that has a video area. The constructor
 * takes seven views but keeps six; the CardView passed as contentItem is not stored as a field.
 * Each kept field is final, so it points at the same view for the life of the binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListActivityItemBinding extends ViewDataBinding {

    public final android.widget.ImageView btnPlay;
    public final android.widget.FrameLayout contentVideoView;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView textViewRedeem;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvPoint;

    protected FragmentMarketListActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnPlay
        , androidx.cardview.widget.CardView contentItem
        , android.widget.FrameLayout contentVideoView
        , android.widget.ImageView imgCampaign
        , android.widget.TextView textViewRedeem
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvPoint
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; the implementing subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.contentVideoView = contentVideoView;
        this.imgCampaign = imgCampaign;
        this.textViewRedeem = textViewRedeem;
        this.tvCampaignName = tvCampaignName;
        this.tvPoint = tvPoint;
    }

}
