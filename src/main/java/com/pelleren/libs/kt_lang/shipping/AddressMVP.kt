/*
 * Declares the contract between a screen and its presenter for two requests, a postcode lookup and
 * a shipping-address update. The presenter takes a base URL, a token and the input, and reports
 * back through one success or one failure callback on the view for each request.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

import java.util.ArrayList

interface AddressMVP {
    interface View : InternetView {
        /**
         * Gets the raw response together with the list parsed from its result.
         */
        fun successZipCode(responseModel: ResponseModel, addressList: ArrayList<PostCodeModel>)
        fun failureZipCode(responseModel: ResponseModel)
        fun successShippingAddress(response: ResponseModel, profileModel: ProfileModel)
        fun failureShippingAddress(response: ResponseModel)
    }

    interface Presenter : BasePresenter<AddressMVP.View> {
        fun callServiceZipCode(urlBzbs: String, tokenBzbs: String,  zipCode: String)
        fun callServiceUpdateShippingAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams)
    }
}
