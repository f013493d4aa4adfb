/*
 * Base type for a dialog layout binding that holds eight views from it: two plain Views, two
 * ImageViews, a ProgressBar and three TextViews. The protected constructor takes them in a fixed
 * order after the three superclass arguments and stores each in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBadgeUnlockBinding extends ViewDataBinding {
    @NonNull
    public final View btnNegative;
    @NonNull
    public final ImageView imageViewBadge;
    @NonNull
    public final ImageView imgBadge;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvBadgeName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final View view;

    /**
     * The order of the eight view parameters is the contract with the subclass. Swapping two of
     * the same type would still compile but bind the wrong views.
     */
    protected CustomDialogBadgeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View btnNegative,
            ImageView imageViewBadge,
            ImageView imgBadge,
            ProgressBar progress,
            TextView tvBadgeName,
            TextView tvDescription,
            TextView tvPercent,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.imageViewBadge = imageViewBadge;
        this.imgBadge = imgBadge;
        this.progress = progress;
        this.tvBadgeName = tvBadgeName;
        this.tvDescription = tvDescription;
        this.tvPercent = tvPercent;
        this.view = view;
    }
}
