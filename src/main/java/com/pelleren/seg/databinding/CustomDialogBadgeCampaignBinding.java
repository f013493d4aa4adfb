/*
 * Base type for a dialog layout binding that holds three views found in it: two plain View
 * references and one ImageView. The protected constructor stores each reference once in a final
 * field, after the superclass is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBadgeCampaignBinding extends ViewDataBinding {
    @NonNull
    public final View btnNegative;
    @NonNull
    public final View btnSeeMore;
    @NonNull
    public final ImageView imgCampaign;

    protected CustomDialogBadgeCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View btnNegative,
            View btnSeeMore,
            ImageView imgCampaign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnSeeMore = btnSeeMore;
        this.imgCampaign = imgCampaign;
    }
}
