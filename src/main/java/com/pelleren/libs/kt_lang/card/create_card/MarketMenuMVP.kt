/*
 * Contract for the market menu screen: the view gets the raw response with the parsed menu list,
 * or the failed response alone, and inherits internet alerts; the presenter exposes a plain and a
 * campaign menu load.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketMenuMVP {
    interface View : InternetView {
        fun successMenu(response: ResponseModel, menu: ArrayList<MarketPlaceMenuModel>?)

        fun failureMenu(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceMenu(urlBzbs: String, config: String, showProgress: Boolean)
        /**
         * A top above zero limits the campaign menu through a top query parameter; zero or less
         * sends no limit.
         */
        fun callServiceMenuWithCampaign(urlBzbs: String, config: String, showProgress: Boolean, top: Int)
    }
}
