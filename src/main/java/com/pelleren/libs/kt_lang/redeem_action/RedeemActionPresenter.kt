/*
 * Sends redeem POST requests on a background thread and hands each outcome to a view on the main
 * thread. Every call method checks connectivity, clears the shared response field, shows progress
 * and builds its request. It then wraps a callback-based HTTP request in an Observable. Successful
 * and cached results reach the view through onNext. A failure first stores the server body in the
 * shared field, then signals onError, whose handler reads that body back. initView must run before
 * any call, and deviceAppId is sent as the app id. destroy unsubscribes and sets a flag that the
 * callbacks check before touching the view.
 */
package com.pelleren.libs.kt_lang.redeem_action

import android.content.Context
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RedeemActionPresenter(private val mContext: Context) : RedeemActionMVP.Presenter {

    /**
     * Must be set through initView before a call method runs, because the offline branch uses it
     * without a null check.
     */
    private var view: RedeemActionMVP.View? = null
    /**
     * Holds only the latest call's subscription, since each call overwrites it, so destroy
     * unsubscribes only the most recent request.
     */
    private var subscription: Subscription? = null
    var deviceAppId: String? = null
    /**
     * Carries the failure body from the HTTP callback to onError, which receives only a generic
     * Throwable. Each call resets it to null so an earlier call's failure body is not reported
     * again.
     */
    var response: ResponseModel? = null
    /**
     * Set by destroy and checked in the callbacks, so results that arrive after teardown return
     * early instead of reaching the view.
     */
    var destroy = false

    override fun initView(view: RedeemActionMVP.View) {
        this.view = view
    }

    override fun callServiceRedeem(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel,
                                   shippingFirstName: String?,
                                   shippingLastName: String?) {
        // Without a connection the view gets alertInternet, and no progress indicator or request
        // is started.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }


        response = null
        if (view != null) {
            view!!.showProgress()
        }

        val params = HttpParams()
        params.addPart("address", ValidateUtils.value(market.shippingAddress))
        params.addPart("zipcode", ValidateUtils.value(market.shippingZipcode))
        params.addPart("shippingFirstName", ValidateUtils.value(shippingFirstName))
        params.addPart("shippingLastName", ValidateUtils.value(shippingLastName))

        // The wallet card here comes from stored user preferences, not from an argument, and is
        // added only when it is non-empty.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.cardWallet())) {
            params.addPart("walletcard", UserPref.Get.cardWallet())
        }

        // subscribeOn runs this request-building block on an io thread, while observeOn moves
        // every observer callback to the main thread so the view can be updated.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.redeem(urlBzbs, market.id))
                    .sslPinning()
                    .appId(deviceAppId)
                    .params(params)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            if (destroy) return
                            // Completing right after onNext ends the stream, so the subscriber
                            // ignores any later event for this request.
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) return
                            // The Throwable below carries only a fixed message, so this field is
                            // the only path by which the server's failure body reaches onError.
                            response = model
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(model: ResponseModel) {
                            // A cached model is emitted without completing the stream, so a later
                            // network success or failure can still follow it.
                            subscriber.onNext(model)
                        }
                    })
                    .build()

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        // failureRedeem is called only when the failure callback supplied a
                        // non-null body. The progress indicator is hidden in either case.
                        response?.let { view!!.failureRedeem(it) }

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The result payload is parsed into a confirmation model and passed
                        // alongside the raw response.
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }
                })
    }

    override fun callServiceRedeemWithRedeemMedia(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel,
                                                  campaignId: String?,
                                                  shippingFirstName: String?,
                                                  shippingLastName: String?,
                                                  walletCard: String?,
                                                  redeemMedia: String?,
                                                  params: HttpParams?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        var url = ""

        // A base URL containing "modules" selects the campaign endpoint. For example, base
        // X/modules/ with campaignId 12 gives X/modules/campaign/redeem?campaignId=12. A null
        // campaignId is written as the text null. Any other base uses the market id endpoint.
        if (urlBzbs.contains("modules")) {
            url = "${urlBzbs}campaign/redeem?campaignId=$campaignId"
        } else {
            url = UrlStampWalletBzbs.bzbs.redeem(urlBzbs, market.id)
        }
        // Cleared before the request starts, so onError reports only a failure body from this
        // call.
        response = null
        if (view != null) {
            view!!.showProgress()
        }

        val paramsRedeem = HttpParams()
        paramsRedeem.addPart("address", ValidateUtils.value(market.shippingAddress))
        paramsRedeem.addPart("zipcode", ValidateUtils.value(market.shippingZipcode))
        paramsRedeem.addPart("shippingFirstName", ValidateUtils.value(shippingFirstName))
        paramsRedeem.addPart("shippingLastName", ValidateUtils.value(shippingLastName))

        // Caller parts are appended after the four shipping parts, in their own order. This method
        // does not drop or replace duplicate keys.
        if (params != null) {
            params.keyValueModels?.let { value ->
                value.forEach {
                    paramsRedeem.addPart(it.key, it.value)
                }
            }
        }

        // Unlike callServiceRedeem, the wallet card comes from the argument. redeem_media is sent
        // only together with a non-empty wallet card.
        if (ValidateUtils.notEmptyOrNull(walletCard)) {
            paramsRedeem.addPart("walletcard", walletCard)
            paramsRedeem.addPart("redeem_media", redeemMedia)
        }

        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(url)
                    .sslPinning()
                    .appId(deviceAppId)
                    .params(paramsRedeem)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) return
                            response = model
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(model: ResponseModel) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // Mirrors callServiceRedeem. The stored failure body is shown only if
                        // present, and the progress indicator is always hidden when a view exists.
                        if (destroy) return

                        response?.let { view!!.failureRedeem(it) }

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }
                })
    }

    override fun callServiceRedeemInstall(urlBzbs: String, tokenBzbs: String, info1: String, info2: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }


        response = null
        if (view != null) {
            view!!.showProgress()
        }

        // No form body is sent here. The campaign id builds the path, and info1 and info2 are
        // concatenated into the query string with info1 wrapped in square brackets. For example,
        // info1 a and info2 b append ?info1=[a]&info2=b.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.redeem(urlBzbs, campaignId) + "?info1=[" + info1 + "]&info2=" + info2)
                    .sslPinning()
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
                            response = model
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(model: ResponseModel) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        response?.let { view!!.failureRedeem(it) }

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // This path passes only the raw response on, without parsing the result
                        // into a confirmation model.
                        view!!.successRedeemInstall(response)

                        if (view != null) {
                            view!!.hideProgress()
                        }
                    }
                })
    }

    /**
     * Stored in the public field that each request builder reads when its Observable body runs.
     */
    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Unsubscribing stops delivery for the latest request. The flag makes callbacks from any
     * request return early. The flag is not reset here, so results of calls made after destroy are
     * also dropped.
     */
    override fun destroy() {
        if (subscription != null)
            subscription!!.unsubscribe()
        destroy = true
    }
}
