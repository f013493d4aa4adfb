/*
 * Abstract binding for the market news list item that exposes two plain View fields, a campaign
 * ImageView and two TextViews as public final fields assigned once in the constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListNewsItemBinding extends ViewDataBinding {
    public final View btnPlay;
    public final View contentVideoView;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvDate;

    protected FragmentMarketListNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnPlay
        , View contentVideoView
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvDate
    ) {
        // Arguments are assigned in the order the subclass casts slots 1 to 5, so btnPlay comes
        // from slot 1 and tvDate from slot 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.contentVideoView = contentVideoView;
        this.imgCampaign = imgCampaign;
        this.tvCampaignName = tvCampaignName;
        this.tvDate = tvDate;
    }
}
