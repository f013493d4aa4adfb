/*
 * Presenter that loads the notification list and posts read marks, forwarding results to an
 * attached view. The list request runs inside an Rx Observable that subscribes on the io scheduler
 * and is observed on the main thread. initView must run first, or results are dropped through the
 * null view. deviceAppId should also be set first, because each request passes it to the builder's
 * appId. destroy() sets a flag checked in the success and failure paths and unsubscribes the
 * pending list request.
 */
package com.pelleren.libs.kt_lang.notification

import android.content.Context

import com.pelleren.libs.models.notification.ToolbarNotificationModel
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

class NotificationPresenter(val mContext: Context) : NotificationMVP.Presenter {
    private var view: NotificationMVP.View? = null

    var destroy = false
    var deviceAppId: String? = null
    private var subscription : Subscription? = null
    /**
     * Holds the failed ResponseModel from the latest list request. It is reset to null on each
     * call, so onError only reports a failure from the current request.
     */
    var response : ResponseModel? = null

    override fun initView(v: NotificationMVP.View) {
        view = v
    }

    override fun callServiceNotification(urlBzbs: String, tokenBzbs : String) {
        // With no network, the view is alerted and no progress is shown.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        // Subscribing starts the request. subscribeOn(io) runs this OnSubscribe off the main
        // thread, and observeOn(mainThread) delivers onNext and onError on the UI thread.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(t: Subscriber<in ResponseModel>?) {
                val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.notification(urlBzbs),
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) {
                                return
                            }
                            t!!.onNext(response)
                            t.onCompleted()
                        }

                        override fun failure(response: ResponseModel) {
                            super.failure(response)
                            if (destroy) {
                                return
                            }
                            // Kept so onError can hand the failed response to the view
                            this@NotificationPresenter.response = response
                            // The Throwable is only a signal; onError reads the details from the
                            // response field instead.
                            val error = Throwable("failure")
                            t!!.onError(error);
                        }
                    })
                builder.appId(deviceAppId)
                builder.tokenHeader(tokenBzbs)
                builder.sslPinning()
                builder.build()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    view?.apply {
                        val notis = ToolbarNotificationModel.parseNotifications(response.result)
                        successNotification(response, notis)
                    }
                    view?.hideProgress()
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {

                    if (destroy) {
                        return
                    }

                    // If the error was not raised through failure(), no response is stored, so
                    // only the progress is hidden.
                    if (response != null) {
                        view?.failureNotification(response!!)
                    }

                    view?.hideProgress()
                }
            })
    }

    override fun callServiceReadNotification(urlBzbs: String, notificationId: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        // No callback is set on this builder, so the view gets no result, progress or error from a
        // read mark. The token comes from UserPref rather than a parameter.
        val builder = HttpRequest.Builder()
        builder.with(mContext)
        builder.load(UrlStampWalletBzbs.bzbs.readNotification(urlBzbs, notificationId))
        builder.sslPinning()
        builder.appId(deviceAppId)
        builder.tokenHeader(UserPref.Get.tokenBuzz())
        builder.method(HttpRequest.HttpMethod.POST)
        builder.build()
    }

    override fun destroy() {
        // The flag is set before unsubscribing, so a response already in flight is ignored by the
        // flag checks.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(appId: String?) {
        this.deviceAppId = appId
    }
}
