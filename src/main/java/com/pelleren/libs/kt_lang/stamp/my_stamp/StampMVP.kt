/*
 * The contract between a stamp card screen and its presenter. The presenter receives the stamp,
 * wallet URL, token, app id, phone and card id through init. It then drives the view: which button
 * to show, phone and OTP entry, and info card, stamp total, profile and pager updates. The view
 * reports nothing back except through presenter calls such as clickButtonStamp or
 * dialogPhoneSuccess.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import com.pelleren.libs.v2.common.BasePresenter

interface StampMVP {

  interface View {
    fun showRenew(card: StampModel)
    fun showButtonRenew()
    fun showButtonActivate()
    fun showButtonGetStamp()
    fun showEnterPhone()
    fun alertInternet()
    fun showEnterOTP(mobileNumber: String,model: ResOTPModel)
    fun loadInfoCard()
    fun enabledButton(enabled: Boolean)
    fun failureInfoCard()
    fun showInfoCard(
        typeCardModel: InfoCardWalletModel,
        purchaseModel: PurchaseModel,
        confirmModel: ConfirmOnDialogRedeemModel
    )
    fun updateStampProfile(profile: StampProfileModel, stamp: StampModel)
    fun totalStamp(total: String)
    fun initialStampPager(stampPagers: ArrayList<StampPagingModel>, profile: StampProfileModel)
    fun updateStampPager(stampPagers: ArrayList<StampPagingModel>, profile: StampProfileModel, index: Int)
    fun updateStampProfileFailure()
  }

  /**
   * Extends BasePresenter typed to the View above, so the attach and teardown calls it declares
   * work against this screen's View.
   */
  interface Presenter : BasePresenter<View> {
    fun dialogPhoneSuccess(refCode: String, otp: ResOTPModel)
    fun updateToken(token: String, refCode: String)
    fun checkActivate()
    fun clickButtonStamp()
    fun clearData()
    fun callInfoCardWallet()
    /**
     * The parameter name is escaped with backticks because object is a Kotlin keyword; it takes
     * any value, null included.
     */
    fun getPagingStampCard(`object`: Any?)
    fun updateStampNotification(updateAt: Int)
    fun init(
        stamp: StampModel,
        urlWallet: String,
        walletToken: String,
        appId: String,
        phone: String,
        cardId: String
    )
  }
}
