/*
 * Fetches dashboard data and hands it to a view, either from the standard dashboard endpoint or
 * from the custom one, with or without a cached first answer. Each call wraps an HttpRequest in an
 * RxJava Observable that runs on the io scheduler and is observed on the main thread. Success
 * parses the result into dashboard models for successDashboard, failure passes the failed model to
 * failureDashboard, and either outcome hides the progress indicator. initView and deviceAppId
 * should be called before any request, because the callbacks go to the stored view and the app id
 * is read when the request is built. destroy silences all later callbacks and cancels only the
 * most recent subscription, since each call replaces the stored one.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * All view calls use safe calls, so before initView they do nothing.
 */
class DashboardPresenter(private val mContext: Context) : DashboardMVP.Presenter {
    /**
     * Sets the flag before unsubscribing so that a callback already in flight is dropped by its
     * own destroy check.
     */
    override fun destroy() {
        this.destroy = true
        subscription?.unsubscribe()
    }

    private var response: ResponseModel? = null
    /**
     * Custom dashboard with caching: cache() can emit a cached model before the network answer, so
     * onNext may run twice, and successDashboard and hideProgress run each time.
     */
    override fun callServiceDashboardCustom(urlBzbs: String, appName: String, locale: String?) {
        if (!NetUtil.isNetworkAvailable(mContext))
            view?.alertInternet()
        view?.showProgress()
        response = null
        var failedModel: ResponseModel? = null
        // Each call replaces the stored subscription, so destroy cancels only the request started
        // last.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                // The request is built inside the subscribe callback, so it runs on an io thread
                // once subscribe() below attaches the observer, and deviceAppId and the token are
                // read at that moment.
                httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .load(UrlStampWalletBzbs.bzbs.dashboardCustom(urlBzbs, appName, locale))
                    .sslPinning()
                    .cache()
                    .appId(deviceAppId)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel) {
                            if (destroy)
                                return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel) {
                            super.failure(model)
                            if (destroy)
                                return
                            // Stored before onError so the observer can read it back.
                            response = model
                            // failedModel is local to this call and is captured by both the
                            // listener and the observer, so calls that overlap do not read each
                            // other's failure.
                            failedModel = model
                            // The Throwable carries no detail; the observer takes the model from
                            // failedModel instead.
                            subscriber.onError(Throwable("failure"))
                        }

                        // Emits without completing, leaving the stream open for the network
                        // result; it has no destroy check of its own, but onNext drops the
                        // emission after destroy.
                        override fun cache(model: ResponseModel) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (destroy)
                        return
                    // Relies on failure() having set failedModel before it called onError.
                    failedModel?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy)
                        return
                    // Parsing happens on the main thread because of observeOn, so a large result
                    // is parsed on the UI thread.
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }

                // Nothing is done on completion; progress is already hidden in onNext.
                override fun onCompleted() {

                }


            })
    }

    /**
     * Same flow as the cached custom call, but without cache() in the builder and without a cache
     * callback, so onNext runs at most once per call.
     */
    override fun callServiceDashboardCustomWithOutCache(urlBzbs: String, appName: String, locale: String?) {
        if (!NetUtil.isNetworkAvailable(mContext))
            view?.alertInternet()
        view?.showProgress()
        response = null
        var failedModel: ResponseModel? = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .load(UrlStampWalletBzbs.bzbs.dashboardCustom(urlBzbs, appName, locale))
                    .sslPinning()
                    .appId(deviceAppId)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel) {
                            if (destroy)
                                return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel) {
                            super.failure(model)
                            if (destroy)
                                return
                            response = model
                            failedModel = model
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    .build()
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (destroy)
                        return
                    failedModel?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy)
                        return
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }

                override fun onCompleted() {

                }


            })
    }

    /**
     * Kept until replaced; it is read when the request is built, so a later call here changes the
     * id for requests that have not yet been subscribed.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * The presenter keeps this reference until a later initView replaces it; destroy does not
     * clear it.
     */
    override fun initView(view: DashboardMVP.View) {
        this.view = view
    }

    private var deviceAppId: String? = null
    /**
     * Holds the last built request; nothing shown reads it back.
     */
    private var httpRequest: HttpRequest? = null
    private var view: DashboardMVP.View? = null
    private var subscription: Subscription? = null
    /**
     * Only ever set to true in this class, so after destroy no request made through this presenter
     * reaches the view.
     */
    private var destroy = false


    /**
     * Same flow and caching as callServiceDashboardCustom, but the URL comes from dashboard()
     * instead of dashboardCustom().
     */
    override fun callServiceDashboard(urlBzbs: String, appName: String, locale: String?) {
        if (!NetUtil.isNetworkAvailable(mContext))
            view?.alertInternet()
        view?.showProgress()
        response = null
        var failedModel: ResponseModel? = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .load(UrlStampWalletBzbs.bzbs.dashboard(urlBzbs, appName, locale))
                    .sslPinning()
                    .cache()
                    .appId(deviceAppId)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel) {
                            if (destroy)
                                return
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel) {
                            super.failure(model)
                            if (destroy)
                                return
                            response = model
                            failedModel = model
                            subscriber.onError(Throwable("failure"))
                        }

                        // As in the custom call, a cached answer reaches onNext first and can be
                        // followed by the network answer.
                        override fun cache(model: ResponseModel) {
                            subscriber.onNext(model)
                        }
                    })
                    .build()
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (destroy)
                        return
                    failedModel?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy)
                        return
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }

                override fun onCompleted() {

                }


            })
    }
}
