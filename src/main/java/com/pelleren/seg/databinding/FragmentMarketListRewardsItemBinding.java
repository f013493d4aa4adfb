/*
 * Exposes the five views with ids in the rewards item layout as public final fields, so code that
 * fills a list row can set text and images directly. Each field is set once by the constructor and
 * never reassigned.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListRewardsItemBinding extends ViewDataBinding {
    public final View contentPrice;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPrice;

    /**
     * Arguments follow the slot order the subclass uses, with the price container first and the
     * price text last.
     */
    protected FragmentMarketListRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentPrice
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvDate
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPrice = contentPrice;
        this.imgCampaign = imgCampaign;
        this.tvCampaignName = tvCampaignName;
        this.tvDate = tvDate;
        this.tvPrice = tvPrice;
    }
}
