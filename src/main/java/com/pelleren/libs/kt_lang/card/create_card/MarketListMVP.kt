/*
 * Contract between a market-place list screen and its presenter. callServiceList sends one list
 * request with the filter strings and cache flag it is given; the view answers with successList
 * carrying the parsed markets or failureList with the response, besides the progress and offline
 * events it inherits.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketListMVP {

    interface View : InternetView {
        fun successList(response: ResponseModel, markets: ArrayList<MarketPlaceListModel>)
        fun failureList(response: ResponseModel)
        fun deviceAppId(appId: String?)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String,
                            skip: String?, keyword: String?, date: String?, top: String?, sort: String?,
                            maxpoints: String?, minpoints: String?, hashtag: String?, cache: Boolean?)
    }
}
