/*
 * Abstract binding for the activity form of the market detail layout. Its constructor receives
 * every view of the layout in slot order but stores only the container and the included incMarket
 * binding. It then registers incMarket as a contained binding, so binding work on the included
 * layout is driven through this one.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity variant of the market detail layout. Only container and incMarket are kept
 * as fields; the other views keep the slot order.
 */
public abstract class FragmentMarketDetailActivityBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout container;
    public final com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding incMarket;

    /**
     * The 49 view parameters are positional and ordered by layout slot, with container eighth and
     * incMarket eighteenth. Many share a type, so a subclass that passes them out of order still
     * compiles but stores the wrong views.
     */
    protected FragmentMarketDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // The base constructor runs first, so both fields are still unset while ViewDataBinding
        // initialises itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.incMarket = incMarket;
        // setContainedBinding makes this binding the container of incMarket, so a rebind requested
        // by the included binding is forwarded here instead of being scheduled on its own; the
        // library skips a null incMarket.
        setContainedBinding(this.incMarket);
    }
}
