/*
 * Runs the postcode lookup and the shipping-address update for a bound view. Each request is
 * wrapped in an Rx stream that runs it on an io thread and delivers results on the main thread.
 * initView must come before any request, because the no-network path and onNext use view with !!.
 * Failures take two steps: the listener stores the failed model in the shared response field, then
 * raises a plain error so the observer can pass that model to the view. Each call replaces
 * subscription, and destroy unsubscribes the most recent one.
 */
package com.pelleren.libs.kt_lang.shipping

import android.content.Context

import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressPresenter(private val mContext: Context) : AddressMVP.Presenter {
    private var view: AddressMVP.View? = null
    /**
     * Overwritten by each service call and read by destroy.
     */
    private var subscription: Subscription? = null
    // Holds the failed response so onError can pass it to the view
    private var response: ResponseModel? = null
    /**
     * Passed to appId on every request; it stays null unless deviceAppId is called first.
     */
    private var deviceAppId: String? = null
    /**
     * Checked in every listener and observer callback; when true, results are dropped without
     * touching the view.
     */
    private var isDestroy: Boolean = false

    override fun callServiceZipCode(urlBzbs: String, tokenBzbs: String, zipCode: String) {
        // With no network the view gets alertInternet, and neither the request nor the progress
        // indicator starts.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        // Cleared so an earlier failure isn't reported again; if onError arrives while it is null,
        // no failure callback is made but progress is still hidden.
        response = null
        view?.showProgress()
        // The request is built inside the create lambda, so it starts only on subscription, on the
        // io scheduler.
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest
                .Builder()
                .with(mContext)
                .tokenHeader(tokenBzbs)
                .load(UrlStampWalletBzbs.bzbs.zipcode(urlBzbs,zipCode))
                .sslPinning()
                .appId(deviceAppId)
                .callback(object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (isDestroy) {
                            return
                        }
                        // Success emits once and completes the stream, so the observer's onNext
                        // runs once for this model.
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (isDestroy) {
                            return
                        }
                        // This must be stored before onError is raised, because the observer reads
                        // it to pass to failureZipCode.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }

                    // A cached model is emitted without completing, so onNext, and successZipCode,
                    // can run more than once for one call.
                    override fun cache(model: ResponseModel) {
                        subscriber.onNext(model)
                    }
                })
                .build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                // The Throwable carries no detail; the failed model comes from the response field
                // instead.
                override fun onError(e: Throwable) {
                    if (isDestroy) {
                        return
                    }
                    response?.let { view!!.failureZipCode(it) }
                    view?.hideProgress()
                }

                // This parameter shadows the response field, so here it means the emitted model.
                override fun onNext(response: ResponseModel) {
                    if (isDestroy) {
                        return
                    }
                    // PostCodeModel.parseList turns the result into the list handed over with the
                    // raw response.
                    view!!.successZipCode(response, PostCodeModel.parseList(response.result))
                    view?.hideProgress()
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Sends params as a POST; with no cache override here, no cached model enters this stream.
     */
    override fun callServiceUpdateShippingAddress(
        urlBzbs: String,
        tokenBzbs: String,
        params: HttpParams
    ) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        response = null
        view?.showProgress()
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest
                .Builder()
                .with(mContext)
                .tokenHeader(tokenBzbs)
                .method(HttpRequest.HttpMethod.POST)
                .load(UrlStampWalletBzbs.bzbs.updateShippingAddress(urlBzbs))
                .sslPinning()
                .params(params)
                .appId(deviceAppId)
                .callback(object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (isDestroy) {
                            return
                        }
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (isDestroy) {
                            return
                        }
                        // This must be set before onError, since failureShippingAddress is handed
                        // response.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }

                })
                .build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (isDestroy) {
                        return
                    }
                    response?.let { view!!.failureShippingAddress(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (isDestroy) {
                        return
                    }

                    // The result is parsed into the profile that successShippingAddress receives.
                    val profileModel = ProfileModel.parseProfile(response.result)

                    view!!.successShippingAddress(response, profileModel)
                    view?.hideProgress()
                }

                override fun onCompleted() {

                }
            })
    }

    override fun destroy() {
        // Only the observer of the latest request stops getting results; view and isDestroy are
        // left unchanged.
        if (subscription != null) subscription!!.unsubscribe()
    }


    /**
     * Must run before either service call.
     */
    override fun initView(view: AddressMVP.View) {
        this.view = view
    }

    /**
     * Takes effect only for requests started after this call.
     */
    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }
}
