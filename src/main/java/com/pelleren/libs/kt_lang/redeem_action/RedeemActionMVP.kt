/*
 * Defines the contract between a redeem screen and the object that sends redeem requests. The
 * presenter takes a base URL, a token and redeem details. It reports back through one failure
 * callback and two success callbacks.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

interface RedeemActionMVP {
    interface View : InternetView {
        fun failureRedeem(response: ResponseModel)
        fun successRedeem(response: ResponseModel, redeemModel: ConfirmOnDialogRedeemModel)
        /**
         * Install-style redeem reports only the raw response, with no parsed confirmation model.
         */
        fun successRedeemInstall(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceRedeem(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel,
                              shippingFirstName: String?,
                              shippingLastName: String?)

        fun callServiceRedeemInstall(urlBzbs: String, tokenBzbs: String, info1: String, info2: String, campaignId: String)

        /**
         * Adds a campaign id, wallet card, redeem media and extra parts to merge into the request
         * body.
         */
        fun callServiceRedeemWithRedeemMedia(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel, campaignId: String?,
                              shippingFirstName: String?,
                              shippingLastName: String?,
                              walletCard: String?,
                              redeemMedia: String?, params: HttpParams?)
    }
}
