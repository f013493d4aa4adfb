/*
 * Holds typed references for a related-item card layout; of the five views the constructor
 * receives, only the CardView is kept as a field, and the container, image and two text views are
 * accepted and dropped.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDetailRelatedItemBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;

    protected FragmentMarketDetailRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout container
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvCampaignName
        , android.widget.TextView tvCampaignPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
