/*
 * Holds typed references to the views of a market list item card. The constructor receives
 * seventeen views and stores sixteen of them; the parameter named textView is accepted but kept in
 * no field. Each stored field is final and set once here, so it points at the same view for the
 * life of the binding, and callers reach the card's views only through these fields.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.LinearLayout contentInfo;
    public final android.widget.LinearLayout contentPrice;
    public final android.widget.LinearLayout contentQuantity;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView textViewQuantity;
    public final android.widget.TextView textViewTimeLeft;
    public final android.widget.TextView tvAgencyName;
    public final android.widget.TextView tvBaht;
    public final android.widget.TextView tvCampaignAlert;
    public final android.widget.TextView tvCampaignButtonStatus;
    public final android.widget.TextView tvCampaignDiscount;
    public final android.widget.TextView tvCampaignName;
    public final android.widget.TextView tvCampaignPointUse;
    public final android.widget.TextView tvCampaignTypeDiscount;
    public final android.widget.TextView tvPrice;

    /**
     * Parameter order is fixed because an implementing subclass passes its views by position.
     * Inserting or reordering a parameter would shift every later view into the wrong field and
     * could fail the subclass's casts.
     */
    protected FragmentMarketListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout contentInfo
        , android.widget.LinearLayout contentPrice
        , android.widget.LinearLayout contentQuantity
        , android.widget.ImageView imgCampaign
        , android.widget.TextView textView
        , android.widget.TextView textViewQuantity
        , android.widget.TextView textViewTimeLeft
        , android.widget.TextView tvAgencyName
        , android.widget.TextView tvBaht
        , android.widget.TextView tvCampaignAlert
        , android.widget.TextView tvCampaignButtonStatus
        , android.widget.TextView tvCampaignDiscount
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvCampaignPointUse
        , android.widget.TextView tvCampaignTypeDiscount
        , android.widget.TextView tvPrice
    ) {
        // _localFieldCount is passed through unchanged to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentInfo = contentInfo;
        this.contentPrice = contentPrice;
        this.contentQuantity = contentQuantity;
        this.imgCampaign = imgCampaign;
        this.textViewQuantity = textViewQuantity;
        this.textViewTimeLeft = textViewTimeLeft;
        this.tvAgencyName = tvAgencyName;
        this.tvBaht = tvBaht;
        this.tvCampaignAlert = tvCampaignAlert;
        this.tvCampaignButtonStatus = tvCampaignButtonStatus;
        this.tvCampaignDiscount = tvCampaignDiscount;
        this.tvCampaignName = tvCampaignName;
        this.tvCampaignPointUse = tvCampaignPointUse;
        this.tvCampaignTypeDiscount = tvCampaignTypeDiscount;
        this.tvPrice = tvPrice;
    }

}
