/*
 * Contract between a screen and its presenter for loading a user's badges in a group: the
 * presenter returns the raw response with the parsed badge list, or the failure response.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.badge.BadgeModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface BadgeMVP {
    interface View: InternetView {
        fun successBadge(model: ResponseModel, arrayList: ArrayList<BadgeModel>)
        fun failureBadge(model: ResponseModel)
    }
    interface Presenter: BasePresenter<BadgeMVP.View> {
        fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String, group: String)
    }
}
