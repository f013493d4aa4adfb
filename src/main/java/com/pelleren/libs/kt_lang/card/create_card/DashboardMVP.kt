/*
 * Declares the dashboard contract. The Presenter offers three fetches keyed by token, user id and
 * an optional tag, named standard, custom and custom without cache. The View receives either a
 * DashboardModel list or a failure ResponseModel.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

interface DashboardMVP {

    interface View : InternetView {
        fun successDashboard(response: ResponseModel?, result: ArrayList<DashboardModel>?)
        fun failureDashboard(response: ResponseModel)
    }

    interface  Presenter : BasePresenter<View> {
        fun callServiceDashboard(token: String, userId: String, tag: String?)
        fun callServiceDashboardCustom(token: String, userId: String, tag: String?)
        fun callServiceDashboardCustomWithOutCache(token: String, userId: String, tag: String?)
    }
}
