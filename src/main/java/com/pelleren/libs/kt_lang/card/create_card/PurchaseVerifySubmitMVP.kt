/*
 * Declares the contract for purchase verification: a verify by redeem key, an automatic verify
 * with a query string, and an app-install call by package name and link that is answered with a
 * flag and an optional response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface PurchaseVerifySubmitMVP {
    interface View: InternetView {
        fun failurePurchaseVerify(response: ResponseModel)
        fun successPurchaseVerify(response: ResponseModel)
        fun responsePurchaseAppInstall(isInstall: Boolean, response: ResponseModel?)
    }

    interface Presenter: BasePresenter<View> {
        fun callServicePurchaseVerify(urlBzbs: String, urlModel: String, redeemKey: String?)
        fun callServicePurchaseVerifyAuto(urlBzbs: String, urlModel: String, querys: String?)
        fun callServicePurchaseAppInstall(packageName: String, link: String)
    }
}
