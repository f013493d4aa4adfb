/*
 * Contract between a screen and its presenter for sharing a campaign and for liking or unliking
 * it. The presenter reports each parsed result or failure through these View callbacks. Unliking
 * has its own success callback but shares failureLike with liking.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.action.LikePointMarketModel
import com.pelleren.libs.models.action.SharePointMarketModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface ActionMVP {
    interface View: InternetView {
        fun successShared(model: ResponseModel, shareModel: SharePointMarketModel)
        fun failureShared(model: ResponseModel)
        fun successLike(model: ResponseModel, likeModel: LikePointMarketModel)
        fun failureLike(model: ResponseModel)
        fun successUnLike(model: ResponseModel, likeModel: LikePointMarketModel)
    }

    interface Presenter: BasePresenter<ActionMVP.View> {
        fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String)
        /**
         * A like value of true likes the campaign, and false removes the like.
         */
        fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like: Boolean)
    }
}
