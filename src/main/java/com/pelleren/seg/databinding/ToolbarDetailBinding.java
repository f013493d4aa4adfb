/*
 * Abstract base that exposes the views of a detail-screen toolbar as public final fields. These
 * include the title, favorite, share and logo images, the basket and point areas, and the
 * appcompat Toolbar. The implementing subclass finds the views and passes them to the constructor,
 * which assigns each field once.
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

public abstract class ToolbarDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerToolbar;
    @NonNull
    public final ImageView imgFav;
    @NonNull
    public final ImageView imgLogoHeader;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RelativeLayout layoutBasket;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final TextView textViewTitle;
    /**
     * An androidx.appcompat Toolbar, not the platform widget, so code that takes it needs the
     * appcompat type.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Its sibling layoutBasket is a RelativeLayout, which lets this text be positioned over the
     * basket image.
     */
    @NonNull
    public final TextView txtBasketCount;
    @NonNull
    public final TextView txtPoint;
    /**
     * Each public field is final and set only here, so a new view tree needs a new binding
     * instance. The subclass passes 0 for _localFieldCount.
     */
    protected ToolbarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBasket
        , RelativeLayout containerToolbar
        , LinearLayout contentToolbarTextHeader
        , ImageView imgDropdown
        , ImageView imgFav
        , ImageView imgLogoHeader
        , ImageView imgSearch
        , ImageView imgShare
        , RelativeLayout layoutBasket
        , LinearLayout layoutPoint
        , TextView textViewTitle
        , Toolbar toolbar
        , TextView txtBasketCount
        , TextView txtPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerToolbar = containerToolbar;
        this.imgFav = imgFav;
        this.imgLogoHeader = imgLogoHeader;
        this.imgShare = imgShare;
        this.layoutBasket = layoutBasket;
        this.layoutPoint = layoutPoint;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.txtBasketCount = txtBasketCount;
        this.txtPoint = txtPoint;
    }
}
