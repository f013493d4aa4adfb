/*
 * Sends like, unlike and share requests for a campaign over HTTP and reports the parsed result or
 * the failure to an ActionMVP.View. Each call checks the network and builds its request inside an
 * Rx Observable on the IO scheduler. It then turns the request callback into onNext or onError on
 * the main thread. Failure answers travel from the callback to the observer through a shared
 * response field. initView and deviceAppId should be set before either call, because the app id is
 * read when the request is built and the view when the answer arrives.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.action.LikePointMarketModel
import com.pelleren.libs.models.action.SharePointMarketModel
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

class ActionPresenter(private val mContext: Context) : ActionMVP.Presenter {
    private var view: ActionMVP.View? = null
    private var subscription: Subscription? = null
    private var httpRequest: HttpRequest?= null
    private var destroy = false
    /**
     * Holds the failure answer passed from a request callback to the observer's onError, and both
     * service calls write this one field.
     */
    private var response: ResponseModel? = null
    var deviceAppId: String? = null

    /**
     * Liking and unliking use the same URL and differ only in HTTP method and view callback, and
     * neither shows progress.
     */
    override fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // The request is built and sent once the Observable is subscribed, which happens at once
        // on the IO scheduler, and results come back on the main thread.
        subscription = Observable.create<ResponseModel> {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(UrlStampWalletBzbs.bzbs.like(urlBzbs, campaignId))
            builder.sslPinning()
            // Example: like = true sends POST and ends in successLike, while like = false sends
            // DELETE and ends in successUnLike.
            builder.method(if (like) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)
            builder.tokenHeader(tokenBzbs)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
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
                    // Stored before the generic error is emitted, because the error itself carries
                    // no response.
                    response = t
                    it.onError(Throwable("failure"))
                }
            })
            httpRequest = builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        // Only this request is unsubscribed here and the destroy flag stays false, so
                        // the presenter still accepts later calls.
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        // An answer that could not be parsed stored no failure: it is reported as a
                        // local failure, code 0 and no body.
                        view?.failureLike(response ?: ResponseModel(urlBzbs, 0, ""))
                        unsubscribe()
                    }

                    override fun onNext(t: ResponseModel) {
                        if (destroy)
                            return
                        // Both branches parse the same result into a LikePointMarketModel, and
                        // only the view callback differs.
                        if (like) {
                            view?.successLike(t, LikePointMarketModel.parseItem(t.result))
                        } else {
                            view?.successUnLike(t, LikePointMarketModel.parseItem(t.result))
                        }
                    }

                })
    }

    /**
     * Shares a campaign for a user with a POST whose body has one part, type set to content.
     */
    override fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val json = HttpParams()
        json.addPart("type", "content")
        subscription = Observable.create<ResponseModel> {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(UrlStampWalletBzbs.bzbs.shared(urlBzbs, userId, campaignId))
            builder.sslPinning()
            builder.method(HttpRequest.HttpMethod.POST)
            builder.params(json)
            builder.tokenHeader(tokenBzbs)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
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
                    response = t
                    it.onError(Throwable("failure"))
                }
            })
            httpRequest = builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        // Releases this subscriber once the answer has been delivered, as in the
                        // like call.
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        // Uses the same fallback as the like call when no failure answer was
                        // stored.
                        view?.failureShared(response ?: ResponseModel(urlBzbs, 0, ""))
                        unsubscribe()
                    }

                    override fun onNext(t: ResponseModel) {
                        if (destroy)
                            return
                        view?.successShared(t, SharePointMarketModel.parseItem(t.result))
                    }

                })
    }

    override fun destroy() {
        // Only the latest subscription is cancelled, since each call overwrites this field, so an
        // earlier request that is still running keeps its subscriber.
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(mainView: ActionMVP.View) {
        // Every view call in this presenter is a safe call, so an answer that arrives before a
        // view is set is dropped.
        this.view = mainView
    }
}
