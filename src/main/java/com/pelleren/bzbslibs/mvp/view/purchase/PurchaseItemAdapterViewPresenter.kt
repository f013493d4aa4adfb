/*
 * Turns one purchase model into display values for a list item and hands them to a view. A single
 * method first picks defaults by the purchase's numeric type. It then overrides the status for
 * voucher and point types by expiry, adjusts the parcel and message fields by the delivery and
 * shipping flags, and forces the survey-install case. Last, a privilege or ads message may replace
 * the message. The results go to the view in four calls, parcel first and type last, and the
 * presenter keeps no state between calls apart from its label fields.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Context

import com.pelleren.bzbslibs.plurals.PluralsUtils
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.utils.ValidateUtils

/**
 * Holds a nullable view; when it is null the method still computes every value but delivers none.
 */
class PurchaseItemAdapterViewPresenter(private val purchaseItemAdapterView: PurchaseItemAdapterViewMVP.PurchaseItemAdapterView?) {
    /**
     * Type labels passed to initType for types 1, 2, 3, 5 and 6 and for any type without its own
     * branch; a null label is passed through unchanged.
     */
    private var textDefault: String? = null
    private var textBuy: String? = null
    private var textDeal: String? = null
    private var textSurvey: String? = null
    private var textFree: String? = null
    private var textSurveyInstall: String? = null

    @JvmOverloads
    fun initViewPurchase(mContext: Context, purchase: PurchaseModel, textMessageWinner: String, textMessageNotWinner: String, textMessageNotYetDraw: String, textMessageExpire: String, textMessageClickUseAtShop: String, textMessageShipping: String, textMessageShippingFalse: String, textMessageParcel: String, colorStatusTrue: Int, colorStatusFalse: Int, isShowPointEarn: Boolean, textPointEarn: String?, isShowParcelNo: Boolean = true) {
        var status: String
        var message: String? = null
        var parcelMessage: String? = null
        var hasParcel = false
        var hasMessage: Boolean
        var type: String?
        var status_enable: Boolean
        var status_code: Int
        // Type 0 is the only case whose status text depends on the draw: if not yet drawn it gets
        // textMessageNotYetDraw, and once drawn it gets the winner or not-winner text. Its message
        // stays null.
        if (purchase.type == 0) {
            status = if (purchase.isHasWinner) {
                if (purchase.isWinner) textMessageWinner else textMessageNotWinner
            } else {
                textMessageNotYetDraw
            }
            hasMessage = true
            type = null
            status_enable = true
            status_code = colorStatusFalse
        } else if (purchase.type == 1) {
            hasMessage = false
            type = textFree
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ""
        } else if (purchase.type == 2) {
            hasMessage = false
            type = textDeal
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ""
        } else if (purchase.type == 3) {
            hasMessage = false
            type = textBuy
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ""
        } else if (purchase.type == 5) {
            hasMessage = true
            type = textSurvey
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ValidateUtils.value(purchase.adsMessage)
        } else if (purchase.type == 6) {
            if (purchase.isInstalledApp) {
                hasMessage = true
            } else {
                hasMessage = true
            }
            type = textSurveyInstall
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ""
        } else if (purchase.type == 8) {
            hasMessage = false
            if (purchase.pointType == null) {
                type = null
                status_enable = false
                status_code = colorStatusFalse
                status = ""
            } else if (purchase.interfaceDisplay == "web") {
                if (purchase.pointType == "get") {
                    type = null
                    status_enable = false
                    status_code = colorStatusFalse
                    status = ""
                    message = PluralsUtils.purchaseEarnPoint(mContext, purchase, textPointEarn, isShowPointEarn)
                    hasMessage = true
                } else {
                    type = null
                    status_enable = true
                    status_code = colorStatusTrue
                    status = ""
                }
            } else {
                if (purchase.pointType == "get") {
                    type = null
                    status_enable = false
                    status_code = colorStatusFalse
                    status = ""
                    message = PluralsUtils.purchaseEarnPoint(mContext, purchase, textPointEarn, isShowPointEarn)
                    hasMessage = true
                } else {
                    type = null
                    status_enable = true
                    status_code = colorStatusFalse
                    status = ""
                }
            }
        } else {
            hasMessage = false
            type = textDefault
            status_enable = false
            status_code = colorStatusFalse
            status = ""
            message = ""
        }

        // Vouchers and point items show either the expired text or the use-at-shop text
        if (purchase.type == 1 || purchase.type == 2 || purchase.type == 3 || purchase.type == 8) {
            // Only a negative expireIn counts as expired. For example, -1 gives textMessageExpire
            // with colorStatusFalse, while 0 or a null expireIn gives textMessageClickUseAtShop
            // with colorStatusTrue. These values replace the status fields set above for these
            // types.
            if (purchase.expireIn != null && purchase.expireIn < 0) {
                status = textMessageExpire
                status_enable = true
                status_code = colorStatusFalse
            } else {
                status = textMessageClickUseAtShop
                status_enable = true
                status_code = colorStatusTrue
            }
        }
        // A delivered item always shows a message; the parcel fields then depend on whether it has
        // shipped.
        if (purchase.isDelivered) {
            hasMessage = true
            if (purchase.isShipped) {
                // With a parcel number, the text is the shipping text, then a space and a newline,
                // then the parcel label followed directly by the number. When isShowParcelNo is
                // false, the label stands alone.
                if (ValidateUtils.notNullOrEmpty(purchase.parcelNo)) {
                    if (isShowParcelNo) {
                        parcelMessage = textMessageShipping + " \n" + textMessageParcel + purchase.parcelNo
                    } else {
                        parcelMessage = textMessageShipping + " \n" + textMessageParcel
                    }
                    hasParcel = true
                } else {
                    hasParcel = false
                }
                // A type 0 winner keeps the status visible and marks a parcel even when no parcel
                // number produced a text; other type 0 items hide the status.
                if (purchase.type == 0 && purchase.isHasWinner && purchase.isWinner) {
                    if (ValidateUtils.notNullOrEmpty(message)) {
                        // The newlines are appended only to a non-empty message, because += on a
                        // null String? would produce the text "null" followed by the newlines.
                        message += "\n\n"
                    }
                    hasParcel = true
                    status_enable = true
                } else if (purchase.type == 0) {
                    status_enable = false
                } else {
                    if (ValidateUtils.notNullOrEmpty(message)) {
                        message += "\n\n"
                    }
                    // Non-draw items without a parcel number fall back to the plain shipping text,
                    // so a parcel line is still flagged.
                    if (!hasParcel) {
                        parcelMessage = textMessageShipping
                        hasParcel = true
                    }
                    status_enable = false
                }
            } else {
                // Not yet shipped: winners and non-draw items get textMessageShippingFalse as the
                // parcel text and hide the status. Other type 0 items get no parcel text and keep
                // hasParcel false.
                if (purchase.type == 0 && purchase.isHasWinner && purchase.isWinner) {
                    if (ValidateUtils.notNullOrEmpty(message)) {
                        message += "\n\n"
                    }
                    status_enable = false
                    parcelMessage = textMessageShippingFalse
                    hasParcel = true
                } else if (purchase.type == 0) {
                    parcelMessage = null
                } else {
                    if (ValidateUtils.notNullOrEmpty(message)) {
                        message += "\n\n"
                    }
                    status_enable = false
                    parcelMessage = textMessageShippingFalse
                    hasParcel = true
                }
            }
        } else {
            // The else branch runs only for type 8 with a non-null interfaceDisplay and pointType
            // "get", and it also hides the status. Every other undelivered item just clears the
            // parcel fields.
            if (purchase.type == 0 || purchase.type == 5 || purchase.type == 6 || purchase.type != 8 || purchase.interfaceDisplay == null || purchase.pointType != "get") {
                parcelMessage = null
                hasParcel = false
            } else {
                parcelMessage = null
                hasParcel = false
                status_enable = false
            }
        }

        // This runs after the delivery block, so a type 6 item always shows its message and label
        // with the status hidden, whatever its delivery flags.
        if (purchase.type == 6) {
            type = if (purchase.isInstalledApp) {
                textSurveyInstall
            } else {
                textSurveyInstall
            }
            hasMessage = true
            status_enable = false
        }
        val textStatus: String

        // Privilege text replaces the message unless it is formatted as HTML
        if (ValidateUtils.value(purchase.privilegeMessage, "") != "") {
            // The format check ignores case, so "Html" or "HTML" both keep the earlier message. An
            // ads message is used only when the privilege message is empty, and textStatus is
            // always the status computed above.
            if (purchase.privilegeMessageFormat == null || purchase.privilegeMessageFormat.lowercase() != "html") {
                message = purchase.privilegeMessage
                hasMessage = true
            }
            textStatus = status
        } else if (ValidateUtils.value(purchase.adsMessage, "") != "") {
            message = purchase.adsMessage
            hasMessage = true
            textStatus = status
        } else {
            textStatus = status
        }
        // The safe call skips all four updates when no view was given; each call receives the
        // final values of the steps above.
        purchaseItemAdapterView?.apply {
            initParcel(parcelMessage, hasParcel, purchase.isShipped, purchase.parcelNo)
            initMessage(message, hasMessage)
            initStatus(status_enable, textStatus, status_code)
            initType(type)
        }
    }
}
