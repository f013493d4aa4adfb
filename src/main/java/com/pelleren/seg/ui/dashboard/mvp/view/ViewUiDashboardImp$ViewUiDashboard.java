/*
 * View contract the dashboard presenter drives after a tap. It reports analytics, opens a
 * marketplace detail or a web page, warns when not logged in, redeems a campaign, selects a
 * category, or handles any other model through anyCase.
 */
package com.pelleren.seg.ui.dashboard.mvp.view;

import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;

public interface ViewUiDashboardImp$ViewUiDashboard {
    void AnalyticsClickType(String type, String gtm);
    void openMarketPlaceDetail(final String id, final DashboardModel model);
    void alertNotLoggedIn();
    void autoRedeem(final String campaignId);

    void openWebByUrl(final String url, final String title);
    void anyCase(DashboardModel model);

    void selectCategory(DashboardModel model, PresenterUiDashboardImp.SelectCategory data);
}
