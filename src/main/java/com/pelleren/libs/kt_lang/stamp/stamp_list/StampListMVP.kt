/*
 * The contract for a stamp list screen: the presenter loads stamps from a wallet URL with a token,
 * and the view receives success, failure and, through InternetView, connectivity alerts.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.v2.common.BasePresenter

interface StampListMVP {

  interface View : InternetView {
    fun successStampList(responseModel: ResponseModel?, stamps: ArrayList<StampModel>?)
    fun failureStampList(responseModel: ResponseModel)
  }

  interface Presenter : BasePresenter<View> {
    fun callServiceStampList(urlWallet: String, walletToken: String)
  }
}
