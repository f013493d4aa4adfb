/*
 * Marks a purchase as used with a POST whose URL carries the purchase's redeem key, then passes
 * the parsed confirmation and the original purchase back to a PurchaseUsedMVP.View. The request is
 * built inside an Rx Observable on the io scheduler, the request listener feeds the stream, and
 * the Observer reports to the view on the main thread. The stored failure answer, the subscription
 * and the destroy flag tie the two halves together, and destroy() shuts both down.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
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

class PurchaseUsedPresenter(private val mContext: Context) : PurchaseUsedMVP.Presenter {
    private var view: PurchaseUsedMVP.View? = null
    private var subscription: Subscription? = null
    private var destroy: Boolean = false
    private var deviceAppId:String? = null
    /**
     * Written by failure() on the io side before onError is raised, and read in onError, and
     * cleared at the start of each call.
     */
    private var response : ResponseModel? = null

    override fun initView(view: PurchaseUsedMVP.View) {
        this.view = view
    }

    override fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel?) {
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
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.purchaseUsed(urlBzbs, purchase?.redeemKey))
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
                            this@PurchaseUsedPresenter.response = response
                            subscriber.onError(Throwable("failure"))
                        }

                        // A cached answer is passed on without the destroy check and without
                        // completing, so onNext may run for the cache and again for the network
                        // answer.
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
                        // An answer that could not be parsed stored no failure: it is reported as a
                        // local failure, code 0 and no body.
                        view!!.failurePurchaseUsed(this@PurchaseUsedPresenter.response ?: ResponseModel(urlBzbs, 0, ""))
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The purchase object passed in is handed back unchanged, so the view can
                        // match the confirmation to it.
                        view!!.successPurchaseUsed(response, ConfirmOnDialogRedeemModel.parse(response.result),purchase)
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        // Set before unsubscribing so that a late listener callback finds it and skips the view.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
