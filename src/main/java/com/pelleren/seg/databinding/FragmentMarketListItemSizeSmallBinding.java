/*
 * Abstract binding for the small market list item that holds a campaign ImageView and three
 * TextViews as public final fields, each set once from constructor arguments given in declaration
 * order.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemSizeSmallBinding extends ViewDataBinding {
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPoint;

    protected FragmentMarketListItemSizeSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvDate
        , android.widget.TextView tvPoint
    ) {
        // The subclass passes slots 1 to 4 in the same order: imgCampaign, tvCampaignName, tvDate,
        // tvPoint.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCampaign = imgCampaign;
        this.tvCampaignName = tvCampaignName;
        this.tvDate = tvDate;
        this.tvPoint = tvPoint;
    }
}
