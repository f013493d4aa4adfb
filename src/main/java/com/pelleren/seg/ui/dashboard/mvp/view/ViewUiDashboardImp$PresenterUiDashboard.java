/*
 * Presenter contract for the dashboard: init attaches the view, after which item and rotating-item
 * taps arrive as models.
 */
package com.pelleren.seg.ui.dashboard.mvp.view;

import com.pelleren.libs.models.dashboard.DashboardModel;

public interface ViewUiDashboardImp$PresenterUiDashboard {
    void init(ViewUiDashboardImp$ViewUiDashboard view);
    void clickItemDashboard(DashboardModel model);
    void clickItemDashboardRotate(DashboardModel data);
}
