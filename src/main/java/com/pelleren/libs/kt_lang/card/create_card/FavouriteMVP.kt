/*
 * Declares the contract between a favourites screen and its presenter: the presenter fetches a
 * favourite list or marks a promotion code, and reports each outcome through the view's success
 * and failure callbacks, with parsed list items passed alongside the raw response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface FavouriteMVP {
    interface View : InternetView {
        fun successFavourite(response: ResponseModel)
        fun failureFavourite(response: ResponseModel)
        fun successUnFavourite(response: ResponseModel)
        fun successList(response: ResponseModel, list: ArrayList<MarketPlaceListModel>)
    }

    interface Presenter : BasePresenter<FavouriteMVP.View> {
        fun callServiceGetFavourite(urlBzbs: String, appName: String)
        fun callServiceDoFavourite(urlBzbs: String, appName: String, promotionCode: String, isUp: Boolean )
    }
}
