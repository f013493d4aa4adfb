/*
 * Abstract binding for the small Bzbs list item that keeps ten views as public final fields: two
 * typed as plain View, two ImageViews and six TextViews. The subclass passes them in the declared
 * order, and the constructor assigns each one after ViewDataBinding is set up, so the fields stay
 * fixed for the life of the binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemBzbsSizeSmallBinding extends ViewDataBinding {
    public final View contentPrice;
    public final View contentQuantity;
    public final android.widget.ImageView imageViewClickItem;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView textViewQuantity;
    public final android.widget.TextView tvCampaignDiscount;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvCampaignTypeDiscount;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceOriginal;

    /**
     * The parameters are positional and six are TextView, so two swapped TextView arguments still
     * compile and bind each name to the other view; keep this order matched to the subclass's slot
     * casts.
     */
    protected FragmentMarketListItemBzbsSizeSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentPrice
        , View contentQuantity
        , android.widget.ImageView imageViewClickItem
        , android.widget.ImageView imgCampaign
        , android.widget.TextView textViewQuantity
        , android.widget.TextView tvCampaignDiscount
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvCampaignTypeDiscount
        , android.widget.TextView tvPrice
        , android.widget.TextView tvPriceOriginal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPrice = contentPrice;
        this.contentQuantity = contentQuantity;
        this.imageViewClickItem = imageViewClickItem;
        this.imgCampaign = imgCampaign;
        this.textViewQuantity = textViewQuantity;
        this.tvCampaignDiscount = tvCampaignDiscount;
        this.tvCampaignName = tvCampaignName;
        this.tvCampaignTypeDiscount = tvCampaignTypeDiscount;
        this.tvPrice = tvPrice;
        this.tvPriceOriginal = tvPriceOriginal;
    }
}
