/*
 * Holds final references to the five views with ids in a notification list row: a container view,
 * an image and three text views. The constructor sets them once, from views already found by the
 * subclass.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationItemBinding extends ViewDataBinding {
    public final View contentNotification;
    public final android.widget.ImageView imgCampaign;
    public final android.widget.TextView tvAgencyName;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvMessage;

    /**
     * contentNotification is a plain View, while the others are typed as ImageView or TextView.
     */
    protected FragmentNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentNotification
        , android.widget.ImageView imgCampaign
        , android.widget.TextView tvAgencyName
        , android.widget.TextView tvDate
        , android.widget.TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNotification = contentNotification;
        this.imgCampaign = imgCampaign;
        this.tvAgencyName = tvAgencyName;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
    }
}
