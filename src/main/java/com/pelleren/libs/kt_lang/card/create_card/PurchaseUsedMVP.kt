/*
 * Declares the contract for marking a purchase as used: the presenter sends the request for a
 * PurchaseModel, and the view gets either the failure answer or the parsed confirmation together
 * with the same purchase object.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface PurchaseUsedMVP {
    interface View: InternetView {
        fun failurePurchaseUsed(response: ResponseModel)
        fun successPurchaseUsed(response: ResponseModel, confirmOnDialogRedeem: ConfirmOnDialogRedeemModel, purchase: PurchaseModel?)
    }
    interface Presenter: BasePresenter<View> {
        fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel?)
    }
}
