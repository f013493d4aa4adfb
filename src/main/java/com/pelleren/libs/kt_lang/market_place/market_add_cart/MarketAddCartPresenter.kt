/*
 * Posts one item id to the add-cart endpoint on the io scheduler and reports to the view on the
 * main thread through responseAddCart. The call checks connectivity and the token, shows progress,
 * then builds a POST HttpRequest whose ResponseListener bridges into an Rx emitter. A failure
 * model is stored in the response field because onError only gets a generic Throwable. The destroy
 * flag, set before unsubscribing, makes the listener and the observer ignore late callbacks.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import android.content.Context
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketAddCartPresenter(val mContext: Context) : MarketAddCartMVP.Presenter {
    private var subscription: Subscription? = null
    private var view: MarketAddCartMVP.View? = null

    var destroy = false
    var deviceAppId: String? = null
    var response: ResponseModel? = null
    var request: HttpRequest.Builder? = null

    override fun callServiceAddCart(urlBuzz: String, tokenBuzz: String, id: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // An empty token returns without an alert, progress or any view callback, so the screen
        // gets no response at all.
        if (tokenBuzz.isEmpty()) return
        // Reset so a stale failure model from an earlier call is never reported for this one.
        response = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> {
            // Configured below before build(), which runs on the io scheduler; the field keeps the latest one.
            val builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.addCart(urlBuzz, id), object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    if (destroy) return
                    it.onNext(model)
                    it.onCompleted()
                }

                override fun failure(model: ResponseModel?) {
                    super.failure(model)
                    if (destroy) return
                    // Stored before onError, which the observer turns into responseAddCart(false,
                    // model) by reading this field.
                    response = model
                    it.onError(Throwable("failure"))
                }

            })
            request = builder
            builder.appId(deviceAppId)
            builder.tokenHeader(tokenBuzz)
            // POST is set explicitly on the builder before build sends the request.
            builder.method(HttpRequest.HttpMethod.POST)
            builder.sslPinning()
            builder.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        //HANDLE ON FAILURE
                        response?.let { view?.responseAddCart(false, it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Only the success path parses response.result into an AddCartModel for
                        // the view.
                        view?.responseAddCart(true, response, AddCartModel.parseItem(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        // Set first so callbacks still running on the io thread see it and return early, even
        // after the subscription is cancelled.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketAddCartMVP.View) {
        this.view = view
    }
}
