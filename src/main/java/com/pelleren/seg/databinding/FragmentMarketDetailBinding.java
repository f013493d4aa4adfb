/*
 * Declares the typed view holder for the base market detail layout. Of all the views its
 * constructor receives, it keeps three as public fields: the root container, the included
 * color-size binding and the like row container. Compared with the ads holder, some slots take
 * different widget types, such as a CardView for the points and like area and a RelativeLayout for
 * the redeem area. It adds location and shop-info sections and has no progress bar, percent
 * loader, baht or discount-off text.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An implementation must pass its views in this parameter order, from the slots its own id table
 * assigns.
 */
public abstract class FragmentMarketDetailBinding extends ViewDataBinding {
    /**
     * Root of the layout.
     */
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Child binding of the color-size include, registered with this binding in the constructor.
     */
    @NonNull
    public final com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding incMarket;
    /**
     * The like row container, kept as a field here while the ads holder does not keep it.
     */
    @NonNull
    public final android.widget.LinearLayout lnLikeContain;
    /**
     * Parameters run in alphabetical order of field name; contentMedia is a LinearLayout here but
     * a RelativeLayout in both implementations shown.
     */
    protected FragmentMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnComment
        , android.widget.ImageView btnLike
        , me.grantland.widget.AutofitTextView btnRedeem
        , android.widget.TextView btnRedeemDetail
        , android.widget.LinearLayout btnShare
        , android.widget.LinearLayout containPrice
        , android.widget.LinearLayout containRelated
        , android.widget.RelativeLayout container
        , android.widget.LinearLayout contentMedia
        , androidx.cardview.widget.CardView contentPointLikeSystem
        , android.widget.RelativeLayout contentRedeem
        , android.widget.LinearLayout contentSeemoreDetail
        , android.widget.LinearLayout contentSeemoreLocation
        , android.widget.LinearLayout contentShopInfo
        , android.widget.ImageView imageViewArrowDetail
        , android.widget.ImageView imgCover
        , android.widget.ImageView imgDropdownCondition
        , android.widget.ImageView imgDropdownDetail
        , android.widget.ImageView imgPlay
        , com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding incMarket
        , me.relex.circleindicator.CircleIndicator indicatorViewPager
        , android.widget.LinearLayout lnCommentContain
        , android.widget.LinearLayout lnConditionInfoTab
        , android.widget.LinearLayout lnLikeContain
        , android.widget.LinearLayout lnSocialContain
        , com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager relatedViewPager
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView textViewAgency
        , android.widget.TextView textViewCondition
        , android.widget.TextView textViewDetailShopAddress
        , android.widget.TextView textViewDetailShopDelivered
        , android.widget.TextView textViewDetailShopTel
        , android.widget.TextView textViewDetailShopWebsite
        , android.widget.TextView textViewDetails
        , android.widget.TextView textViewDiscount
        , android.widget.TextView textViewFullPrice
        , android.widget.TextView textViewLocation
        , android.widget.TextView textViewPoint
        , android.widget.TextView textViewPrice
        , android.widget.TextView textViewTimeLeft
        , android.widget.TextView textViewTitle
        , android.widget.TextView tvComment
        , android.widget.TextView tvConditionHeader
        , android.widget.TextView tvDescriptionHeader
        , android.widget.TextView tvInfoHeader
        , android.widget.TextView tvLike
        , android.widget.TextView tvLocationHeader
        , android.widget.TextView tvRelatedHeader
        , android.widget.RelativeLayout videoLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , com.pelleren.seg.control.webview.VideoEnabledWebView webView
        ) {
        // Superclass setup comes first, because setContainedBinding acts on this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.incMarket = incMarket;
        // incMarket must be assigned before this call, which registers it as this binding's child.
        setContainedBinding(this.incMarket);
        // Independent of the include registration; it could be assigned in any order after the
        // superclass call.
        this.lnLikeContain = lnLikeContain;
    }
}
