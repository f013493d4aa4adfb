/*
 * Holds final references to the image view and two text views of the search item layout. The
 * constructor sets them once, from views the subclass has already found and cast.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListSearchItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvAgencyName;
    public final android.widget.TextView tvCampaignName;

    /**
     * Parameter order matches slots 1 to 3 of the subclass mapping.
     */
    protected FragmentMarketListSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvAgencyName
        , android.widget.TextView tvCampaignName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCampaign = imgCampaign;
        this.tvAgencyName = tvAgencyName;
        this.tvCampaignName = tvCampaignName;
    }
}
