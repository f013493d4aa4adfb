/*
 * Holds direct references to the sixteen views of a drawer-menu layout so callers reach them
 * without lookups. A subclass locates the views and passes them in through the protected
 * constructor, which stores each one in a final field. Several fields are typed as plain View, so
 * callers get no widget-specific methods on them and must cast if they need any.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerMenuBinding extends ViewDataBinding {
    @NonNull
    public final View contentDrawer;
    @NonNull
    public final View contentLogin;
    @NonNull
    public final View contentLoginLogout;
    @NonNull
    public final View contentMember;
    @NonNull
    public final View contentMyRewards;
    @NonNull
    public final View contentSkipLogin;
    @NonNull
    public final View contentSlide;
    @NonNull
    public final View contentTopSlide;
    /**
     * imgTopSlide is the only field typed ImageView; the rest are View, TextView or RecyclerView.
     */
    @NonNull
    public final ImageView imgTopSlide;
    @NonNull
    public final RecyclerView recyclerViewDrawer;
    @NonNull
    public final TextView textViewButtonHeader;
    @NonNull
    public final TextView textViewPoints;
    @NonNull
    public final TextView textViewStatus;
    @NonNull
    public final View tvPoint;
    @NonNull
    public final TextView tvRegisterHeader;
    @NonNull
    public final TextView tvVersion;

    /**
     * The parent receives only the component, root and observed-field count, and the views are
     * assigned here by position. Adding a view means a new parameter, field and assignment, and
     * updating every subclass call that passes them in order.
     */
    protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentDrawer,
            View contentLogin,
            View contentLoginLogout,
            View contentMember,
            View contentMyRewards,
            View contentSkipLogin,
            View contentSlide,
            View contentTopSlide,
            ImageView imgTopSlide,
            RecyclerView recyclerViewDrawer,
            TextView textViewButtonHeader,
            TextView textViewPoints,
            TextView textViewStatus,
            View tvPoint,
            TextView tvRegisterHeader,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentDrawer = contentDrawer;
        this.contentLogin = contentLogin;
        this.contentLoginLogout = contentLoginLogout;
        this.contentMember = contentMember;
        this.contentMyRewards = contentMyRewards;
        this.contentSkipLogin = contentSkipLogin;
        this.contentSlide = contentSlide;
        this.contentTopSlide = contentTopSlide;
        this.imgTopSlide = imgTopSlide;
        this.recyclerViewDrawer = recyclerViewDrawer;
        this.textViewButtonHeader = textViewButtonHeader;
        this.textViewPoints = textViewPoints;
        this.textViewStatus = textViewStatus;
        this.tvPoint = tvPoint;
        this.tvRegisterHeader = tvRegisterHeader;
        this.tvVersion = tvVersion;
    }
}
