/*
 * Holds typed references to a rotate item layout's dashboard container, item container and
 * campaign image, which a subclass passes in once.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardRotateItemBinding extends ViewDataBinding {
    public final View contentDashboard;
    public final View contentItem;
    public final android.widget.ImageView imgCampaign;

    /**
     * Only stores the three views; the fields are final and never change afterward.
     */
    protected FragmentDashboardRotateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentDashboard
        , View contentItem
        , android.widget.ImageView imgCampaign
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentDashboard = contentDashboard;
        this.contentItem = contentItem;
        this.imgCampaign = imgCampaign;
    }
}
