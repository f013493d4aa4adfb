/*
 * Declares one inject overload per activity; each takes an activity that already exists and fills
 * its fields from the component. DaggerActivityComponent implements it. The overload that runs is
 * picked from the argument's static type at compile time, so a subclass passed as its parent type
 * gets only the parent's fields. The overloads do not all do the same work: several set Gson,
 * Dialogs, presenters and util values, and some set nothing.
 */
package com.pelleren.seg.di.component;

import com.pelleren.seg.SplashActivity;
import com.pelleren.seg.ui.about.AboutUsActivity;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.main.activity.ChangePasswordFromForgotActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main.activity.ScanCodeActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.market_list.activity.MarketSingleListActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;
import com.pelleren.seg.ui.notification.activity.NotificationActivity;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.purchase_history.activity.HistoryActivity;
import com.pelleren.seg.ui.register.activity.RegisterActivity;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.stamp.StampActivity;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity;
import com.pelleren.seg.ui.stamp_location.activity.StampLocationListActivity;
import com.pelleren.seg.ui.video_view.activity.VideoViewActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

public interface ActivityComponent {

    /**
     * In DaggerActivityComponent, a SplashActivity receives five fields: Gson, a cached Dialog and
     * Activity, a DialogApp and the dashboard presenter.
     */
    void inject(SplashActivity target);

    /**
     * DaggerActivityComponent gives this overload an empty body, so the IntroActivity is left as
     * it was passed in.
     */
    void inject(IntroActivity target);

    void inject(AboutUsActivity target);

    void inject(ChangePasswordFromForgotActivity target);

    void inject(DashboardActivity target);

    void inject(DashboardSubActivity target);

    void inject(HistoryActivity target);

    void inject(LoginActivity target);

    void inject(MainActivity target);

    void inject(MarketDetailActivity target);

    void inject(MarketListActivity target);

    void inject(MarketSingleListActivity target);

    void inject(ProfileActivity target);

    void inject(RegisterActivity target);

    void inject(NotificationActivity target);

    void inject(PortalActivity target);

    void inject(ReplyActivity target);

    void inject(RequestHelpActivity target);

    void inject(ScanCodeActivity target);

    void inject(SearchMarketListActivity target);

    void inject(StampActivity target);

    void inject(StampListActivity target);

    void inject(StampLocationListActivity target);

    void inject(VideoViewActivity target);

    void inject(WebViewActivity target);

}
