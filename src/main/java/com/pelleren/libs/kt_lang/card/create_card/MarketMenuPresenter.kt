/*
 * Loads marketplace menu entries, either plain or with campaigns, and hands them to a menu view.
 * Each load checks the network, clears any stored failure, and optionally shows progress. It then
 * runs an HttpRequest with caching enabled inside an Rx Observable on the io scheduler, observed
 * on the main thread. Success and cached responses are parsed from JSON into MarketPlaceMenuModel
 * lists for successMenu, while a failure's ResponseModel is passed through the response field to
 * failureMenu. destroy flips a flag checked by the callbacks and observers and unsubscribes the
 * latest call.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketMenuPresenter(private val mContext: Context) : MarketMenuMVP.Presenter {
    private var view: MarketMenuMVP.View? = null
    private var subscription: Subscription? = null
    /**
     * Holds the built request from the most recent load, not its builder.
     */
    var httpRequest: HttpRequest? = null
    var deviceAppId: String? = null

    // Set by the failure callback so the observer can hand it to the view
    var response: ResponseModel? = null
    var destroy = false

    override fun callServiceMenu(urlBzbs: String, config: String, showProgress: Boolean) {
        // The token is read here, once per call, before the request is subscribed.
        callService(urlBzbs, config, UserPref.Get.tokenBuzz(), showProgress)
    }


    private fun callService(urlBzbs: String, config: String, tokenBuzz: String?, showProgress: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        // Cleared so a stale failure from an earlier load is not reported by this load's onError.
        response = null
        // With showProgress false nothing is shown, though hideProgress is still called when a
        // result or error arrives.
        if (showProgress) {
            view?.showProgress()
        }
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel?> {
            override fun call(subscriber: Subscriber<in ResponseModel?>?) {
                httpRequest = HttpRequest.Builder().apply {
                    with(mContext)
                    load(UrlStampWalletBzbs.bzbs.menuMarketList(mContext, urlBzbs, config))
                    sslPinning()
                    // Caching is set on every menu load, so a cached response can reach
                    // successMenu before the network one.
                    cache()
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber!!.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel?) {
                            super.failure(response)
                            if (destroy) return
                            // Passes the failed ResponseModel to onError, which otherwise only
                            // sees a Throwable.
                            this@MarketMenuPresenter.response = response
                            subscriber!!.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel?) {
                            subscriber!!.onNext(response)
                        }
                    })

                }.build()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel?> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) return
                    response?.let { view?.failureMenu(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel?) {
                    if (destroy) return
                    // Parses result as a JSON array of MarketPlaceMenuModel; the raw response is
                    // passed alongside the parsed list.
                    view?.successMenu(response!!,
                        Gson().fromJson(response.result, object : TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.type) as ArrayList<MarketPlaceMenuModel>)

                    view?.hideProgress()
                }
            })
    }

    override fun callServiceMenuWithCampaign(urlBzbs: String, config: String, showProgress: Boolean, top: Int) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        response = null
        if (showProgress) {
            view?.showProgress()
        }
        var buildUrl = UrlStampWalletBzbs.bzbs.menuMarketListWithCampaign(mContext, urlBzbs, config)
        // Adds a top limit only when positive: top = 5 appends &top=5, while top = 0 leaves the
        // URL unchanged.
        if (top > 0) {
            buildUrl += "&top=$top"
        }
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel?> {
            override fun call(subscriber: Subscriber<in ResponseModel?>?) {
                httpRequest = HttpRequest.Builder().apply {
                    with(mContext)
                    load(buildUrl)
                    sslPinning()
                    cache()
                    appId(deviceAppId)
                    // Unlike callServiceMenu, the token is read inside the subscription, when the
                    // request is built on the io thread.
                    tokenHeader(UserPref.Get.tokenBuzz())
                    callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber!!.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel?) {
                            super.failure(response)
                            if (destroy) return
                            this@MarketMenuPresenter.response = response
                            subscriber!!.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel?) {
                            subscriber!!.onNext(response)
                        }
                    })

                }.build()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel?> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) return
                    response?.let { view?.failureMenu(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel?) {
                    if (destroy) return
                    view?.successMenu(response!!,
                        Gson().fromJson(response.result, object : TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.type) as ArrayList<MarketPlaceMenuModel>)

                    view?.hideProgress()
                }
            })
    }

    override fun destroy() {
        // The flag stops results from earlier loads whose subscriptions were replaced; unsubscribe
        // reaches only the latest one.
        this.destroy = true
        subscription?.let {
            it.unsubscribe()
        }
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketMenuMVP.View) {
        this.view = view
    }
}
