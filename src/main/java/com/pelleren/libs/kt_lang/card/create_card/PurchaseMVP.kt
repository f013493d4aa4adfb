/*
 * Declares only the View side for purchases, with no presenter contract here; each success passes
 * the raw response together with its parsed list, and each failure passes the response alone.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel
import com.pelleren.libs.models.request.ResponseModel

/**
 * Callbacks for purchase results and purchase point logs.
 */
interface PurchaseMVP {
    interface View : InternetView {
        fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>)

        fun failurePurchase(response: ResponseModel)

        /**
         * Point logs arrive as PurchasePointLogModel entries, separate from the PurchaseModel list
         * given to successPurchase.
         */
        fun successPurchasePointLog(response: ResponseModel, purchases: ArrayList<PurchasePointLogModel>)

        fun failurePurchasePointLog(response: ResponseModel)
    }
}
