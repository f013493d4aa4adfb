/*
 * Verifies one purchase on the io scheduler and reports the outcome to a bound view on the main
 * thread. callServicePurchaseWinner checks connectivity, shows progress, then builds an
 * HttpRequest whose ResponseListener feeds an Rx emitter. On success the model is emitted and
 * parsed into a PostWinnerModel. On failure the model is parked in the response field, because the
 * emitter can only pass a plain Throwable. The destroy flag, set by destroy before unsubscribing,
 * makes both the listener and the observer drop late callbacks, and the view is nullable so calls
 * before initView reach no screen.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.purchase.PostWinnerModel
import com.pelleren.libs.models.purchase.PurchaseModel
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

class PurchaseWinnerPresenter(val mContext: Context) : PurchaseWinnerMVP.Presenter {
    private var subscription: Subscription? = null
    private var view: PurchaseWinnerMVP.View? = null

    var destroy = false
    var deviceAppId: String? = null
    var response: ResponseModel? = null

    override fun callServicePurchaseWinner(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared first so onError can only report a failure model stored by this call, never one
        // left from an earlier call.
        response = null
        view?.showProgress()
        // The OnSubscribe body runs on subscription, on an io thread per subscribeOn; the
        // Subscription is kept so destroy can cancel it.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.tokenHeader(tokenBzbs)
            builder.load(UrlStampWalletBzbs.bzbs.purchaseVerify(urlBzbs, purchase.id.toString()))
            builder.sslPinning()
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    if (destroy) return
                    it.onNext(model)
                    it.onCompleted()
                }

                // Emits without onCompleted or a destroy check; if a cache hit is followed by
                // success, onNext runs twice, and its own destroy check still guards the view.
                override fun cache(model: ResponseModel?) {
                    it.onNext(model)
                }

                override fun failure(model: ResponseModel?) {
                    super.failure(model)
                    if (destroy) return
                    // Saved before onError because the observer receives only the generic
                    // Throwable and reads the real failure model from this field.
                    response = model
                    it.onError(Throwable("failure"))
                }

            })
            builder.build()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    //HANDLE ON FAILURE
                    response?.let { view?.failurePurchaseWinner(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    // The original purchase is passed back with the parsed result so the view can
                    // tie the outcome to the item it asked about.
                    view?.successPurchaseWinner(response, PostWinnerModel.parse(response.result), purchase)
                    view?.hideProgress()
                }
            })
    }

    override fun destroy() {
        // Set before unsubscribing so listener callbacks already in flight on the io thread return
        // early instead of emitting.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseWinnerMVP.View) {
        this.view = view
    }

}
