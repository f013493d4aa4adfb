/*
 * Abstract binding for the Bzbs market list item that exposes the campaign image and three text
 * views as public final fields, each assigned once from the constructor arguments in declaration
 * order.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemBzbsBinding extends ViewDataBinding {
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvPoint;
    public final android.widget.TextView tvPrice;

    protected FragmentMarketListItemBzbsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvPoint
        , android.widget.TextView tvPrice
    ) {
        // The fields stay unset until the base constructor returns and these assignments run.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCampaign = imgCampaign;
        this.tvCampaignName = tvCampaignName;
        this.tvPoint = tvPoint;
        this.tvPrice = tvPrice;
    }
}
