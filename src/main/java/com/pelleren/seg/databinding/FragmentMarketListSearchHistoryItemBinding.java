/*
 * Keeps typed references to the four views with ids in the search history item layout, including
 * the clear control, for whoever fills the row. The fields are final and set only by the
 * constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListSearchHistoryItemBinding extends ViewDataBinding {
    public final View imageViewClear;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvAgencyName;
    public final android.widget.TextView tvCampaignName;

    /**
     * imageViewClear is typed as a plain View, so callers that need ImageView methods must cast
     * it.
     */
    protected FragmentMarketListSearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View imageViewClear
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvAgencyName
        , android.widget.TextView tvCampaignName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewClear = imageViewClear;
        this.imgCampaign = imgCampaign;
        this.tvAgencyName = tvAgencyName;
        this.tvCampaignName = tvCampaignName;
    }
}
