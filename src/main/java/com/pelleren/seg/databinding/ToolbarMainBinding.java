/*
 * Abstract base that exposes the main screen's toolbar views as public final fields. These include
 * the login and search images, the notification, basket and point areas with their texts, and the
 * appcompat Toolbar. The implementing subclass maps the views from the layout and passes them to
 * the constructor, which assigns each stored field exactly once. As a ViewDataBinding, the
 * instance also carries the framework's rebind state, which the subclass manages.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentToolbarScreen;
    @NonNull
    public final ImageView imgLogin;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RelativeLayout layoutBasket;
    @NonNull
    public final RelativeLayout layoutNotification;
    @NonNull
    public final LinearLayout layoutPoint;
    /**
     * A TextView inside layoutNotification in the layout's id table, which makes it a candidate
     * for a count shown on the notification area.
     */
    @NonNull
    public final TextView textNotification;
    /**
     * An androidx.appcompat Toolbar, so callers need the appcompat type rather than
     * android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * tvToolbarPoint and txtPoint are separate TextViews in slots 11 and 12, so writing to one
     * does not update the other.
     */
    @NonNull
    public final TextView tvToolbarPoint;
    @NonNull
    public final TextView txtBasketCount;
    @NonNull
    public final TextView txtPoint;
    /**
     * Each public field is final and set only here. The subclass passes 0 for _localFieldCount, so
     * no observable fields are tracked.
     */
    protected ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBasket
        , ImageView btnNotification
        , RelativeLayout contentToolbarScreen
        , ImageView imgLogin
        , ImageView imgLogoHeader
        , ImageView imgSearch
        , RelativeLayout layoutBasket
        , RelativeLayout layoutNotification
        , LinearLayout layoutPoint
        , TextView textNotification
        , TextView textViewTitle
        , Toolbar toolbar
        , TextView tvToolbarPoint
        , TextView txtBasketCount
        , TextView txtPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentToolbarScreen = contentToolbarScreen;
        this.imgLogin = imgLogin;
        this.imgSearch = imgSearch;
        this.layoutBasket = layoutBasket;
        this.layoutNotification = layoutNotification;
        this.layoutPoint = layoutPoint;
        this.textNotification = textNotification;
        this.toolbar = toolbar;
        this.tvToolbarPoint = tvToolbarPoint;
        this.txtBasketCount = txtBasketCount;
        this.txtPoint = txtPoint;
    }
}
