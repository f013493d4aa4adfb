/*
 * Loads a user's badges for a group over HTTP and hands the parsed list or the failure to a
 * BadgeMVP.View. Each call builds the request inside an Rx Observable on the IO scheduler. The
 * request callback turns the answer into onNext or onError, which run on the main thread and
 * update the view. initView and deviceAppId should be set before callServiceBadge, and destroy
 * stops later delivery.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import android.content.Context
import com.pelleren.libs.models.badge.BadgeModel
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

class BadgePresenter(val mContext: Context): BadgeMVP.Presenter {
    private var view: BadgeMVP.View? = null
    private var subscription: Subscription? = null
    /**
     * Carries a failure answer from the request callback to onError, since the Rx error holds only
     * a generic Throwable.
     */
    var response: ResponseModel? = null
    /**
     * Once true, both the request callback and the observer return early, so nothing reaches the
     * view after destroy.
     */
    var destroy: Boolean = false
    var deviceAppId: String?= null

    override fun initView(view: BadgeMVP.View?) {
        this.view = view
    }

    override fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String, group: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared so that onError cannot report a failure left over from an earlier call.
        response = null
        subscription = Observable.create<ResponseModel> {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.cache()
            builder.tokenHeader(tokenBuzz)
            builder.load(UrlStampWalletBzbs.bzbs.badge(urlBzbs, userId, group))
            builder.appId(deviceAppId)
            builder.callback(object: ResponseListener() {
                override fun successfully(t: ResponseModel) {
                    if (destroy)
                        return
                    it.onNext(t)
                    it.onCompleted()
                }

                override fun failure(t: ResponseModel) {
                    super.failure(t)
                    if (destroy)
                        return
                    // Stored before onError is emitted so the observer on the main thread can read
                    // it.
                    response = t
                    it.onError(Throwable("failure"))
                }

            })
            builder.sslPinning()
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        // An error with no stored failure answer skips failureBadge but still
                        // hides the progress.
                        response?.let { view?.failureBadge(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(t: ResponseModel) {
                        if (destroy)
                            return
                        // The raw response is passed along with the badge list parsed from its
                        // result field.
                        view!!.successBadge(t, BadgeModel.parseList(t.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun destroy() {
        destroy = true
        // Only the latest subscription is cancelled, because each call overwrites this field.
        subscription?.unsubscribe()
    }
}
