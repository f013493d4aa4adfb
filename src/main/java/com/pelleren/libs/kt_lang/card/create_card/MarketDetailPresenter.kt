/*
 * Fetches a marketplace campaign's related detail and hands it to a view, in the presenter half of
 * an MVP pair. Each of the three public calls builds the same pipeline: a network request made
 * inside an Observable on an IO thread, whose callbacks become onNext, onCompleted or onError,
 * observed on the main thread where the view gets the parsed detail or the failure model. The
 * calls differ only in the wallet card and redeem media arguments and in whether the builder gets
 * cache(). All share one subscription, so starting a call cancels the previous one, and destroy()
 * stops further view updates. initView should come first, since every view call is skipped while
 * view is null.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.bzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mContext serves both the network check and the building of each request and its URL.
 */
class MarketDetailPresenter(val mContext: Context) : MarketDetailMVP.Presenter {
    private var view: MarketDetailMVP.View? = null
    private var response: ResponseModel? = null
    private var httpRequest: HttpRequest? = null
    /**
     * Holds only the most recent request's subscription; each call unsubscribes the old one before
     * storing the new one.
     */
    private var subscription: Subscription? = null
    /**
     * Passed to appId on every request as it stands, so it is null until deviceAppId() has been
     * called.
     */
    private var deviceAppId: String? = null
    /**
     * Once destroy() sets it, nothing resets it, so this presenter sends nothing more to the view
     * after that.
     */
    private var destroy: Boolean = false

    override fun initView(view: MarketDetailMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * The flag is set before unsubscribing, so a callback that arrives in between already sees
     * destroy and returns.
     */
    override fun destroy() {
        this.destroy = true

        if (subscription != null) subscription!!.unsubscribe()
    }

    /**
     * Sends walletcard and redeem media as empty strings, and the builder gets no cache() step.
     */
    override fun callServiceDetailRelateWithOutCache(urlBzbs: String, campaignId: String) {
        // Without a network the view is alerted, but the method still goes on to show progress and
        // start the request.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }

        if (view != null) view!!.showProgress()

        // Held per call so that a failure model left by an earlier call is never shown for this one;
        // onError reports failureDetail only when this request's failure callback set it.
        var failureModel: ResponseModel? = null

        // Unsubscribing first keeps a slower earlier request from delivering its result to this
        // observer after this call starts.
        if (subscription != null) subscription!!.unsubscribe()
        // The create block runs on an IO thread when subscribe is called, so the request is built
        // and started there and its callbacks feed this subscriber.
        subscription = Observable.create<ResponseModel> { subscriber ->

            httpRequest = HttpRequest.Builder().with(mContext)
                    .load(bzbs.marketDetailRelate(mContext, urlBzbs, campaignId, "", ""))
                    .sslPinning()
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            // After destroy the callback returns without emitting, so neither
                            // onNext nor onCompleted reaches the observer.
                            if (destroy) return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) return
                            // The Throwable carries only a fixed message, so the failure model is
                            // kept in a per-call local for onError to read on the main thread and pass to
                            // failureDetail.
                            failureModel = model
                            subscriber.onError(Throwable("failure"))
                        }

                        // Forwards a cached model to onNext without completing, so a later
                        // successfully call can emit a second model. This path does not check
                        // destroy, but onNext does.
                        override fun cache(model: ResponseModel?) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()


        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onCompleted() {

                    }

                    // Runs for every failure emitted here. failureDetail is shown only when the
                    // failure callback stored a model, while hideProgress runs either way.
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (failureModel != null) {
                            if (view != null) view!!.failureDetail(failureModel!!)
                        }

                        if (view != null) view!!.hideProgress()
                    }

                    // The raw response goes to the view along with the model parsed from
                    // response.result. Progress is hidden after each model, so a cached model
                    // followed by a fresh one calls successDetail twice.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if (view != null) view!!.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))

                        if (view != null) view!!.hideProgress()
                    }
                })
    }

    /**
     * Same pipeline as callServiceDetailRelateWithOutCache, but passes walletcard and redeem_media
     * to the URL builder and adds cache() to the request. It is the only one of the three calls to
     * do so.
     */
    override fun callServiceDetailRelateWithRedeemMedia(urlBzbs: String, campaignId: String, walletcard: String?, redeem_media: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }

        if (view != null) view!!.showProgress()

        // Kept local to each call for the same reason as in callServiceDetailRelateWithOutCache.
        var failureModel: ResponseModel? = null

        if (subscription != null) subscription!!.unsubscribe()
        subscription = Observable.create<ResponseModel> { subscriber ->

            httpRequest = HttpRequest.Builder().with(mContext)
                    .load(bzbs.marketDetailRelate(mContext, urlBzbs, campaignId, walletcard, redeem_media))
                    .sslPinning()
                    .cache()
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) return
                            failureModel = model
                            subscriber.onError(Throwable("failure"))
                        }

                        // As in the first call, a cached model is emitted without completing.
                        // Because only this call's builder gets cache(), this is the path where a
                        // cached and then a fresh model are most likely to both reach onNext.
                        override fun cache(model: ResponseModel?) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()


        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (failureModel != null) {
                            if (view != null) view!!.failureDetail(failureModel!!)
                        }

                        if (view != null) view!!.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if (view != null) view!!.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))

                        if (view != null) view!!.hideProgress()
                    }
                })
    }

    /**
     * Passes walletcard and redeem_media like the redeem media call but without cache(), so it
     * differs from callServiceDetailRelateWithOutCache only in those two URL arguments.
     */
    override fun callServiceDetailRelateWithOutCacheWithRedeemMedia(urlBzbs: String, campaignId: String, walletcard: String?, redeem_media: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }

        if (view != null) view!!.showProgress()

        var failureModel: ResponseModel? = null

        // Cancels whichever of the three calls was last started, since all of them share this one
        // subscription field.
        if (subscription != null) subscription!!.unsubscribe()
        subscription = Observable.create<ResponseModel> { subscriber ->

            httpRequest = HttpRequest.Builder().with(mContext)
                    .load(bzbs.marketDetailRelate(mContext, urlBzbs, campaignId, walletcard, redeem_media))
                    .sslPinning()
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) return
                            failureModel = model
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(model: ResponseModel?) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()


        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (failureModel != null) {
                            if (view != null) view!!.failureDetail(failureModel!!)
                        }

                        if (view != null) view!!.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if (view != null) view!!.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))

                        if (view != null) view!!.hideProgress()
                    }
                })
    }
}
