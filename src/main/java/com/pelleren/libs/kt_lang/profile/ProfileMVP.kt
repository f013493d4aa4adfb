/*
 * Declares the profile contract. The presenter issues profile, point and cart-count requests, each
 * built from a URL and an optional token. The view receives one failure or one success callback
 * for each kind of request, and the success callback also carries the parsed model.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v2.common.BasePresenter

interface ProfileMVP {

    /**
     * Each request reports through a failure/success pair; success passes the response plus the
     * parsed model.
     */
    interface View : InternetView {
        fun failureProfile(response: ResponseModel)
        fun successProfile(response: ResponseModel, profile: ProfileModel)

        fun failureMyPoint(response: ResponseModel)
        fun successMyPoint(response: ResponseModel, point: PointModel)

        fun failureMyCountCart(response: ResponseModel)
        fun successMyCountCart(response: ResponseModel, cart: AddCartModel)
    }

    /**
     * The profile overloads differ only in their optional inputs: extra HttpParams, a module name,
     * or a key and file pair for an image.
     */
    interface Presenter : BasePresenter<View> {
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?)
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?)
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?, keyImage: String?, fileImage: String?)
        fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?)
        fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?, keyImage: String?, fileImage: String?)
        /**
         * The point and cart-count requests take no params, only the URL and the nullable token.
         */
        fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?)
        fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?)
    }
}
