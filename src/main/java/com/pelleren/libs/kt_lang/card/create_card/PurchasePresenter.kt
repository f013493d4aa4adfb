/*
 * Runs two network calls for a purchase screen, one for purchases and one for a point log, and
 * passes their parsed results to a PurchaseMVP.View on the main thread. Each call checks
 * connectivity, shows progress and then builds an HttpRequest inside an Rx Observable that runs on
 * the io scheduler. The request listener feeds the stream, and the Observer on the main thread
 * reports success or failure and hides progress. Call initView before either call, and set
 * deviceAppId first so the request carries it. Both calls share the view, the subscription, the
 * destroy flag and the stored failure answer.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PurchasePresenter(private val mContext: Context) : BasePresenter<PurchaseMVP.View> {
    private var view: PurchaseMVP.View? = null
    /**
     * Each call overwrites this, so destroy() unsubscribes only the most recent stream, and the
     * destroy flag is what silences any earlier one.
     */
    private var subscription: Subscription? = null
    /**
     * Set by destroy() and never cleared, so an answer that arrives after teardown is dropped by
     * the callbacks that check it before reaching the view.
     */
    private var destroy: Boolean = false
    private var deviceAppId:String? = null
    /**
     * Carries the server's failure answer from the io thread to onError, because the Rx error
     * holds only a plain Throwable.
     */
    private var response : ResponseModel? = null

    override fun initView(view: PurchaseMVP.View) {
        this.view = view
    }

    fun callServicePurchase(urlBzbs: String, tokenBzbs: String, config: String, skip: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        // Cleared so that onError cannot report a failure left over from an earlier call.
        response = null
        view?.showProgress()
        // The request is built only when the stream is subscribed, which subscribeOn moves to the
        // io thread, while observeOn brings results back to the main thread for the view.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(UrlStampWalletBzbs.bzbs.purchase(urlBzbs, config, skip))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel) {
                            super.failure(response)
                            if (destroy) return
                            this@PurchasePresenter.response = response
                            subscriber.onError(Throwable("failure"))
                        }

                        // A cached answer is passed on without the destroy check and without
                        // completing, so the view can get one success for the cache and another
                        // for the network answer, though onNext still drops both after destroy().
                        override fun cache(response: ResponseModel) {
                            subscriber.onNext(response)
                        }
                    })?.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // Relies on failure() having stored the response first. An answer that could
                        // not be parsed stored none: it is reported as a local failure, code 0 and
                        // no body.
                        view!!.failurePurchase(this@PurchasePresenter.response ?: ResponseModel(urlBzbs, 0, ""))
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view!!.successPurchase(response, PurchaseModel.parseItems(response.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * lastRowKey may be null, and pointLog takes the month, lastRowKey and type in that order.
     */
    fun callServicePurchasePointLog(urlBzbs:String, tokenBzbs:String, month: String, type:String, lastRowKey:String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(UrlStampWalletBzbs.bzbs.pointLog(urlBzbs, month, lastRowKey,type ))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel) {
                            super.failure(response)
                            if (destroy) return
                            this@PurchasePresenter.response = response
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel) {
                            subscriber.onNext(response)
                        }
                    })?.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // Here response is the presenter's field, since this Observer has no
                        // property of its own by that name.
                        view!!.failurePurchasePointLog(response ?: ResponseModel(urlBzbs, 0, ""))
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view!!.successPurchasePointLog(response, PurchasePointLogModel.parses(response.result))
                        view?.hideProgress()
                    }

                })
    }

    override fun destroy() {
        // Set before unsubscribing so that a listener callback already in flight still sees it and
        // leaves the view alone.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
