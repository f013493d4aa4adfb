/*
 * Declares the injection entry points for this set of fragments. A fragment passes itself to the
 * overload for its own type, and the implementation writes its dependencies into the fragment's
 * fields.
 */
package com.pelleren.seg.di.component;

import com.pelleren.seg.ui.badge.fragment.BadgeFragment;
import com.pelleren.seg.ui.main_login.fragment.MainLoginFragment;
import com.pelleren.seg.ui.market_detail.adapter.MarketPlaceViewPagerFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailActivityFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailNewsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailProductFragment;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_list.fragment.PrivilegeListFragment;
import com.pelleren.seg.ui.notification.fragment.NotificationFragment;
import com.pelleren.seg.ui.portal.fragment.PortalFragment;
import com.pelleren.seg.ui.profile.fragment.ProfileFragment;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.reply.fragment.ReplyFragment;
import com.pelleren.seg.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsViewPagerFragment;
import com.pelleren.seg.ui.stamp_list.fragment.StampListFragment;
import com.pelleren.seg.ui.stamp_location.fragment.StampLocationFragment;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment;

/**
 * Each method returns nothing and changes the fragment in place, so a caller must invoke it before
 * reading any injected field. Overloads are resolved at compile time by the declared argument
 * type, so a fragment passed under a supertype in this list receives only that supertype's
 * members. Any new fragment type needs a method here, and the implementing class must implement it
 * too.
 */
public interface FragmentComponent {

  void inject(RequestHelpFragment fragment);
  void inject(BadgeFragment fragment);
  void inject(MarketDetailFragment fragment);
  void inject(MarketDetailAdsFragment fragment);
  void inject(MarketDetailProductFragment fragment);
  void inject(MarketDetailActivityFragment fragment);
  void inject(MarketDetailNewsFragment fragment);
  void inject(DashboardWithMarketListFragment fragment);
  void inject(PrivilegeListFragment fragment);
  void inject(ReplyFragment fragment);
  void inject(ProfileFragment fragment);
  void inject(HistoryEarnAndPurchaseFragment fragment);
  void inject(NotificationFragment fragment);
  void inject(MainLoginFragment fragment);
  void inject(StampListFragment fragment);
  void inject(WebViewFragment fragment);
  /**
   * Declared next to the other fragment types, though it is imported from the market_detail
   * adapter package rather than a fragment package.
   */
  void inject(MarketPlaceViewPagerFragment fragment);
  void inject(PortalFragment fragment);
  void inject(StampRewardsInfoViewPagerFragment fragment);
  void inject(StampRewardsViewPagerFragment fragment);
  void inject(StampLocationFragment fragment);

}
