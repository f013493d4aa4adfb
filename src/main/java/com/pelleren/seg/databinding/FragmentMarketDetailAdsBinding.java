/*
 * Declares the typed view holder for the ads variant of the market detail screen. Its constructor
 * receives the root, the id-mapped views and the include binding, and keeps only the root
 * container and the include as public fields. The superclass gets the binding component, root and
 * local field count, and setContainedBinding then registers incMarket as a child of this binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDetailAdsBinding extends ViewDataBinding {
    /**
     * The root view of the layout, slot 0 in the implementation's array.
     */
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Binding of the included color-size layout; rebinds and invalidation of the parent forward to
     * it.
     */
    @NonNull
    public final com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding incMarket;
    /**
     * Parameters come in alphabetical order of field name, not slot order; the implementation
     * casts each from its slot to match. Except for container and incMarket, every view passed
     * here is unused by this constructor.
     */
    protected FragmentMarketDetailAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnComment
        , android.widget.ImageView btnLike
        , me.grantland.widget.AutofitTextView btnRedeem
        , android.widget.TextView btnRedeemDetail
        , android.widget.LinearLayout btnShare
        , android.widget.LinearLayout containPrice
        , android.widget.LinearLayout containRelated
        , android.widget.RelativeLayout container
        , android.widget.RelativeLayout contentMedia
        , android.widget.LinearLayout contentPointLikeSystem
        , android.widget.LinearLayout contentRedeem
        , android.widget.LinearLayout contentSeemoreDetail
        , android.widget.ImageView imageViewArrowDetail
        , android.widget.ImageView imgCover
        , android.widget.ImageView imgPlay
        , com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding incMarket
        , me.relex.circleindicator.CircleIndicator indicatorViewPager
        , android.widget.LinearLayout lnCommentContain
        , android.widget.LinearLayout lnConditionInfoTab
        , android.widget.LinearLayout lnLikeContain
        , android.widget.LinearLayout lnSocialContain
        , android.widget.ProgressBar mainDlPb1
        , com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager relatedViewPager
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView textViewAgency
        , android.widget.TextView textViewBaht
        , android.widget.TextView textViewCondition
        , android.widget.TextView textViewDetailShopAddress
        , android.widget.TextView textViewDetailShopDelivered
        , android.widget.TextView textViewDetailShopTel
        , android.widget.TextView textViewDetailShopWebsite
        , android.widget.TextView textViewDetails
        , android.widget.TextView textViewDiscount
        , android.widget.TextView textViewDiscountOff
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
        , android.widget.TextView tvPercentLoader
        , android.widget.TextView tvRelatedHeader
        , android.widget.RelativeLayout videoLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , com.pelleren.seg.control.webview.VideoEnabledWebView webView
        ) {
        // The superclass must be set up before setContainedBinding, which acts on this binding's
        // state.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.incMarket = incMarket;
        // Registers the include under this binding only after incMarket is assigned, since it
        // reads the field.
        setContainedBinding(this.incMarket);
    }
}
