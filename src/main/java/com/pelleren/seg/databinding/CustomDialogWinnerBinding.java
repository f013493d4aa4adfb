/*
 * Base type for a dialog layout binding that holds ten views from it: a NestedScrollView, an
 * ImageView, six TextViews and two plain Views. The protected constructor takes them in a fixed
 * order after the three superclass arguments and stores each in a final field, so a subclass must
 * supply them in that order.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogWinnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final ImageView imgCampaign;
    @NonNull
    public final TextView textViewAgency;
    @NonNull
    public final TextView textViewCondition;
    @NonNull
    public final TextView textViewDetails;
    @NonNull
    public final TextView textViewTimeLeft;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewShadow;

    /**
     * Six of the ten parameters are TextViews, so passing two of them swapped still compiles but
     * binds the wrong views. The order here must match the subclass's casts.
     */
    protected CustomDialogWinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnNegative,
            NestedScrollView contentScroll,
            ImageView imgCampaign,
            TextView textViewAgency,
            TextView textViewCondition,
            TextView textViewDetails,
            TextView textViewTimeLeft,
            TextView textViewTitle,
            View viewLine,
            View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.contentScroll = contentScroll;
        this.imgCampaign = imgCampaign;
        this.textViewAgency = textViewAgency;
        this.textViewCondition = textViewCondition;
        this.textViewDetails = textViewDetails;
        this.textViewTimeLeft = textViewTimeLeft;
        this.textViewTitle = textViewTitle;
        this.viewLine = viewLine;
        this.viewShadow = viewShadow;
    }
}
