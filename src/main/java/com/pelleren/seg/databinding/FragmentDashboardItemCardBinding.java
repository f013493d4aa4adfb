/*
 * Holds typed references to a card layout's info container, card image and two text lines, which a
 * subclass passes in once when it builds the binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardItemCardBinding extends ViewDataBinding {
    public final View contentInfo;
    public final android.widget.ImageView imgCard;
    public final android.widget.TextView tvLine1;
    public final android.widget.TextView tvLine2;

    /**
     * Only assigns the given views; the subclass decides which view each argument is.
     */
    protected FragmentDashboardItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentInfo
        , android.widget.ImageView imgCard
        , android.widget.TextView tvLine1
        , android.widget.TextView tvLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInfo = contentInfo;
        this.imgCard = imgCard;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
    }
}
