/*
 * Contract for add-to-cart: the presenter posts an item id and answers through one view callback,
 * which carries a parsed AddCartModel only when success is true.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketAddCartMVP {

    interface View : InternetView {
        fun responseAddCart(success: Boolean, response: ResponseModel, addCart: AddCartModel? = null)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceAddCart(urlBuzz: String, tokenBuzz: String, id: String)
    }
}
