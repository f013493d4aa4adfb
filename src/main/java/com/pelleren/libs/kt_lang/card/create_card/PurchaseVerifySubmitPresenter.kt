/*
 * Runs three purchase-related HTTP calls for a view and reports each outcome back to it. Each
 * callService method checks the network, shows progress, then wraps an HttpRequest callback in an
 * RxJava Observable that is subscribed on the io scheduler and observed on the main thread, so
 * view callbacks arrive on the main thread. A failure stores its model in the shared response
 * field before signalling onError, and the observer then hands that stored model to the view.
 * initView should be called first so results reach a view, and deviceAppId first so the request's
 * app id is not null; destroy stops further delivery.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds one view, one subscription and one response slot shared by all three calls, so starting a
 * call replaces the stored subscription and clears any earlier failure model.
 */
class PurchaseVerifySubmitPresenter constructor(private val mContext: Context) : PurchaseVerifySubmitMVP.Presenter {
    /**
     * Reassigned by every call, so destroy unsubscribes the one stored last.
     */
    private var subscription: Subscription? = null
    private var deviceAppId: String? = null
    private var view: PurchaseVerifySubmitMVP.View? = null
    // Failed response kept for the error callback of the running request
    private var response: ResponseModel? = null
    /**
     * Set once by destroy and never reset; the success, failure and observer callbacks check it so
     * nothing reaches the view after teardown.
     */
    private var destroy = false

    /**
     * Loads app-install purchase data with a token-authenticated request and reports it through
     * responsePurchaseAppInstall, passing true with the emitted model on success or false with the
     * stored failure model.
     */
    override fun callServicePurchaseAppInstall(urlBzbs: String, tokenBzbs: String) {
        // With no network the view is only alerted and progress is never shown, so no hideProgress
        // is needed on this path.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared so a failure model left over from an earlier call cannot be reported for this
        // one.
        response = null
        view?.showProgress()
        subscription = Observable
                .create(object : Observable.OnSubscribe<ResponseModel> {
                    override fun call(subscriber: Subscriber<in ResponseModel>) {
                        // The request is set up inside OnSubscribe, so it is only built when
                        // subscribe runs below, on the io scheduler.
                        HttpRequest.Builder()
                                .with(mContext)
                                .tokenHeader(tokenBzbs)
                                .load(UrlStampWalletBzbs.bzbs.purchaseGetAppInstall(urlBzbs))
                                .sslPinning()
                                .appId(deviceAppId)
                                .callback(object : ResponseListener() {
                                    override fun successfully(model: ResponseModel) {
                                        // A reply arriving after destroy is dropped without
                                        // completing the subscriber.
                                        if (destroy) {
                                            return
                                        }
                                        subscriber.onNext(model)
                                        subscriber.onCompleted()
                                    }

                                    override fun failure(model: ResponseModel) {
                                        super.failure(model)
                                        if (destroy) {
                                            return
                                        }
                                        // Must be stored before onError, because the observer
                                        // reads this field rather than the Throwable, whose text
                                        // is a fixed placeholder.
                                        response = model
                                        subscriber.onError(Throwable("failure"))
                                    }

                                    // A cached model is emitted as a normal result without
                                    // completing, so the view can receive it and later the network
                                    // result, each through onNext.
                                    override fun cache(model: ResponseModel) {
                                        subscriber.onNext(model)
                                    }
                                })
                                .build()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // If failure has not stored a model, the elvis throws NullPointerException
                        // on the main thread instead of calling the view.
                        view?.responsePurchaseAppInstall(false, response ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    // The parameter shadows the response field, so this is the emitted model, not
                    // a stored failure.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        view?.responsePurchaseAppInstall(true, response)
                        view?.hideProgress()
                    }

                    // Nothing to do here since onNext already hid the progress.
                    override fun onCompleted() {}
                })
    }

    /**
     * Posts a verification where s is given to the URL builder rather than sent as a body,
     * reporting success and failure through separate view callbacks.
     */
    override fun callServicePurchaseVerify(urlBzbs: String, tokenBzbs: String, s: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        subscription = Observable
                .create(object : Observable.OnSubscribe<ResponseModel> {
                    override fun call(subscriber: Subscriber<in ResponseModel>) {
                        HttpRequest.Builder()
                                .with(mContext)
                                .tokenHeader(tokenBzbs)
                                .method(HttpRequest.HttpMethod.POST)
                                .load(UrlStampWalletBzbs.bzbs.purchaseVerify(urlBzbs, s))
                                .sslPinning()
                                .appId(deviceAppId)
                                .callback(object : ResponseListener() {
                                    override fun successfully(model: ResponseModel) {
                                        if (destroy) {
                                            return
                                        }
                                        subscriber.onNext(model)
                                        subscriber.onCompleted()
                                    }

                                    override fun failure(model: ResponseModel) {
                                        super.failure(model)
                                        if (destroy) {
                                            return
                                        }
                                        // Stored before onError for the same reason as in the
                                        // install call: the observer reports this model, not the
                                        // Throwable.
                                        response = model
                                        subscriber.onError(Throwable("failure"))
                                    }

                                    override fun cache(model: ResponseModel) {
                                        subscriber.onNext(model)
                                    }
                                })
                                .build()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // Relies on the failure listener having stored a model; a null here throws
                        // instead of reaching the view.
                        view?.failurePurchaseVerify(response ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {}
                })
    }

    /**
     * Like callServicePurchaseVerify, but s travels in the POST params as the part named encrypt
     * and the URL is built from urlBzbs alone.
     */
    override fun callServicePurchaseVerifyAuto(urlBzbs: String, tokenBzbs: String, s: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        // Built on the calling thread before subscription, then captured by the OnSubscribe that
        // runs on io.
        val params = HttpParams()
        params.addPart("encrypt", s)
        subscription = Observable
                .create(object : Observable.OnSubscribe<ResponseModel> {
                    override fun call(subscriber: Subscriber<in ResponseModel>) {
                        HttpRequest.Builder()
                                .with(mContext)
                                .tokenHeader(tokenBzbs)
                                .params(params)
                                .method(HttpRequest.HttpMethod.POST)
                                .load(UrlStampWalletBzbs.bzbs.purchaseVerifyAuto(urlBzbs))
                                .sslPinning()
                                .appId(deviceAppId)
                                .callback(object : ResponseListener() {
                                    override fun successfully(model: ResponseModel) {
                                        if (destroy) {
                                            return
                                        }
                                        subscriber.onNext(model)
                                        subscriber.onCompleted()
                                    }

                                    override fun failure(model: ResponseModel) {
                                        super.failure(model)
                                        if (destroy) {
                                            return
                                        }
                                        response = model
                                        subscriber.onError(Throwable("failure"))
                                    }

                                    override fun cache(model: ResponseModel) {
                                        subscriber.onNext(model)
                                    }
                                })
                                .build()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // Same stored-failure rule as the other two calls.
                        view?.failurePurchaseVerify(response ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {}
                })
    }

    /**
     * Sets the flag before unsubscribing so a callback racing with unsubscribe still sees destroy
     * and returns.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Must precede any call, otherwise the safe calls on view skip every callback, progress
     * included.
     */
    override fun initView(view: PurchaseVerifySubmitMVP.View) {
        this.view = view
    }

    /**
     * Read each time a request is built; null is accepted and passed through to appId.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

}
