/*
 * Declares the base binding for the market-detail news layout and exposes the included
 * color-and-size binding and the root container. The constructor takes every view of the layout in
 * a fixed order, which the implementing class fills from its slot array. It stores the two fields
 * and registers the include as a contained binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.control.webview.VideoEnabledWebView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentMarketDetailNewsBinding extends ViewDataBinding {
  /**
   * Binding of the included inc_market_detail_color_size layout. The implementing class observes
   * it as local field 0, so its changes can mark this binding dirty.
   */
  @NonNull
  public final IncMarketDetailColorSizeBinding incMarket;

  /**
   * The root RelativeLayout of the layout, found in slot 0 of the implementing class's array.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * The parameter order is fixed and must match the cast order in the implementing constructor.
   * Only incMarket and container are stored; _localFieldCount is passed as 1 by the
   * implementation, for the include.
   */
  protected FragmentMarketDetailNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnComment, ImageView btnLike, AutofitTextView btnRedeem,
      TextView btnRedeemDetail, LinearLayout btnShare, LinearLayout containPrice,
      LinearLayout containRelated, RelativeLayout container, RelativeLayout contentMedia,
      LinearLayout contentPointLikeSystem, LinearLayout contentRedeem,
      LinearLayout contentSeemoreDetail, ImageView imageViewArrowDetail, ImageView imgCover,
      ImageView imgDropdownCondition, ImageView imgDropdownDetail, ImageView imgPlay,
      IncMarketDetailColorSizeBinding incMarket, CircleIndicator indicatorViewPager,
      LinearLayout lnCommentContain, LinearLayout lnConditionInfoTab, LinearLayout lnLikeContain,
      LinearLayout lnSocialContain, RecyclerViewPager relatedViewPager, NestedScrollView scrollView,
      TextView textViewAgency, TextView textViewCondition, TextView textViewDetailShopAddress,
      TextView textViewDetailShopDelivered, TextView textViewDetailShopTel,
      TextView textViewDetailShopWebsite, TextView textViewDetails, TextView textViewDiscount,
      TextView textViewFullPrice, TextView textViewLocation, TextView textViewPoint,
      TextView textViewPrice, TextView textViewTimeLeft, TextView textViewTitle,
      TextView tvComment, TextView tvConditionHeader, TextView tvDescriptionHeader,
      TextView tvInfoHeader, TextView tvLike, TextView tvLocationHeader, TextView tvRelatedHeader,
      RelativeLayout videoLayout, ViewPager viewPager, VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incMarket = incMarket;
    // Links incMarket to this binding so that its rebind requests go through this binding and run
    // in its pass. The field must be assigned first, as it is on the line above.
    setContainedBinding(this.incMarket);
    this.container = container;
  }
}
