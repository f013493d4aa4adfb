/*
 * Gives list code a final reference to the one image view with an id in the winner item layout,
 * supplied by the subclass constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListWinnerItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imgCampaign;

    protected FragmentMarketListWinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCampaign
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCampaign = imgCampaign;
    }
}
