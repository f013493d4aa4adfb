/*
 * Loads a filtered, sorted list of marketplace items and delivers it to a view. callServiceList
 * builds an HTTP request inside an Rx Observable that runs on the io scheduler. The shared
 * observer receives results on the Android main thread and parses the JSON result into
 * MarketPlaceListModel objects. A failure travels as a bare Throwable, so the failed ResponseModel
 * is passed across through the response field. The app id is read when the request is built, so
 * deviceAppId should be set before callServiceList, and the view set by initView is used when
 * results arrive; destroy sets a flag that silences later callbacks and unsubscribes.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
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

class MarketListPresenter(private val mContext: Context) : MarketListMVP.Presenter {
    private var view: MarketListMVP.View? = null
    /**
     * Holds only the most recent call's subscription; destroy unsubscribes that one, and the
     * destroy flag covers any earlier call still in flight.
     */
    private var subscription: Subscription? = null
    /**
     * Set to the builder, not the built request, each time a request is made, so it reflects the
     * latest call.
     */
    var httpRequest: HttpRequest.Builder? = null
    var deviceAppId: String? = null

    // Set by the failure callback so the observer can hand it to the view
    var response: ResponseModel? = null
    /**
     * Once true, the success and failure callbacks and the observer return early, so nothing
     * reaches the view after destroy.
     */
    var destroy = false

    override fun callServiceList(
        urlBzbs: String,
        tokenBzbs: String,
        categoryId: String?,
        sponsorId: String?,
        config: String,
        skip: String?,
        keyword: String?,
        date: String?,
        top: String?,
        sort: String?,
        maxpoints: String?,
        minpoints: String?,
        hashtag: String?,
        cache: Boolean?
    ) {
        // A missing network only triggers the alert; the request below is still attempted.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        // Cleared so onError reports only a failure from this call; if onError runs with no stored
        // response, the view just has its progress hidden.
        response = null
        view?.showProgress()
        // The request starts only when subscribe runs at the end of this chain, on an io thread.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel?> {
            override fun call(subscriber: Subscriber<in ResponseModel?>?) {
                val builder = HttpRequest.Builder().apply {
                    with(mContext)
                    load(
                        UrlStampWalletBzbs.bzbs.configListBySort(
                            urlBzbs,
                            categoryId,
                            sponsorId,
                            config,
                            skip,
                            keyword,
                            date,
                            top,
                            sort,
                            maxpoints,
                            minpoints,
                            hashtag
                        )
                    )
                    sslPinning()
                    tokenHeader(tokenBzbs)
                    appId(deviceAppId)
                    callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber!!.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel?) {
                            super.failure(response)
                            if (destroy) return
                            // onError receives only a Throwable, so the ResponseModel is parked
                            // here for the observer to read; a failed response R becomes
                            // failureList(R) on the main thread.
                            this@MarketListPresenter.response = response
                            subscriber!!.onError(Throwable("failure"))
                        }

                        // A cached response is emitted without completing, so the view may get
                        // successList for the cached data and again when the network answer
                        // arrives.
                        override fun cache(response: ResponseModel?) {
                            subscriber!!.onNext(response)
                        }
                    })
                }
                httpRequest = builder
                // Caching is opt-in per call here and is applied to the builder before build().
                if (cache!!) {
                    builder.cache()
                }
                builder.build()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Initialised along with the presenter, so it exists before any callServiceList call
     * subscribes it.
     */
    private val observer: Observer<ResponseModel?> = object : Observer<ResponseModel?> {
        override fun onCompleted() {}

        override fun onError(e: Throwable) {
            if (destroy) return
            response?.let { view?.failureList(it) }
            view?.hideProgress()
        }

        override fun onNext(response: ResponseModel?) {
            if (destroy) return
            // result is read as a JSON array and Gson maps each element to a MarketPlaceListModel;
            // two elements give a list of size 2.
            view?.successList(response!!,
                Gson().fromJson(response.result, object : TypeToken<ArrayList<MarketPlaceListModel>>() {}.type) as ArrayList<MarketPlaceListModel>)

            view?.hideProgress()
        }
    }

    override fun destroy() {
        this.destroy = true
        subscription?.let {
            it.unsubscribe()
        }
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketListMVP.View) {
        this.view  = view
    }
}
