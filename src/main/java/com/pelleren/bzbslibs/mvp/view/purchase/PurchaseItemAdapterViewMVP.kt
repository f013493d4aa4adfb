/*
 * Declares the callbacks a purchase list item view implements, so a presenter can push its parcel,
 * message, status and type values.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

interface PurchaseItemAdapterViewMVP {

    interface PurchaseItemAdapterView {
        fun initParcel(parcelMessage: String?, hasParcel: Boolean, isShipped: Boolean, parcelNo: String?)
        fun initMessage(message: String?, hasMessage: Boolean)
        fun initStatus(statusEnable: Boolean, status: String?, statusCode: Int)
        fun initType(type: String?)
    }
}
