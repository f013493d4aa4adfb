/*
 * Defines the contract between a market-place detail screen and its presenter. The view receives
 * either the raw response together with its parsed detail model, or the failed response. The
 * presenter offers three ways to load the detail: one with only the URL and token, and two that
 * also take optional campaign, asset or media identifiers.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketDetailMVP {

    interface View : InternetView {
        /**
         * Receives the raw response together with the MarketPlaceDetailModel parsed from it.
         */
        fun successDetail(model: ResponseModel, data: MarketPlaceDetailModel)
        fun failureDetail(model: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceDetailRelateWithOutCache(urlBzbs: String, tokenBzbs: String)
        fun callServiceDetailRelateWithOutCacheWithRedeemMedia(urlBzbs: String, tokenBzbs: String,
                                                               assetId: String?, media_id: String?)

        fun callServiceDetailRelateWithRedeemMedia(urlBzbs: String, tokenBzbs: String,
                                                   campaign_id: String?,
                                                   assetId_media: String?)

    }
}
