/*
 * Validates the user's input, then sends two HTTP calls: one requests an OTP for a mobile number,
 * and one posts the entered code for confirmation. Each call wraps the callback-style HttpRequest
 * in an RxJava Observable that runs on an IO thread and delivers to the main thread. The listener
 * parses the result into a field, and the observer then passes that field to the view. Failures
 * store the ResponseModel in the shared response field before signalling onError, and the observer
 * reads it from there. initView must come before any request, and destroy sets a flag that makes
 * late callbacks drop their results.
 */
package com.pelleren.libs.kt_lang.otp

import android.content.Context
import com.pelleren.libs.kt_lang.market_place.otp.Channel
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fields carry state between the HTTP listener and the main-thread observer of the request in
 * flight.
 */
class OTPPresenter(private val mContext: Context) :
    OTPMVP.OTPPresenter {
    private var view: OTPMVP.ViewOTP? = null
    private var response: ResponseModel? = null
    private var confirmOTPModel: ConfirmOTPModel? = null
    private var resOtpModel: ResOTPModel? = null
    private var mobileNumber: String? = null
    private var request: HttpRequest? = null
    private var destroy: Boolean = false
    private var subscription: Subscription? = null

    override fun requestOTP(
        urlBuzz: String,
        appId: String,
        udid: String,
        mobileNumber: String,
    ) = requestOTP(urlBuzz, appId, udid, mobileNumber, Channel.NON)

    /**
     * Checks run in order: network, then length, then format. For example, a 9-character number
     * such as "123456789" stops at alertFormatMobileNumber, and validatePhone is never called.
     */
    fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String, channel: Channel) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        if (mobileNumber.length != 10) {
            this.view!!.alertFormatMobileNumber()
            return
        }
        if (!ValidateUtils.validatePhone(mobileNumber)) {
            this.view!!.alertInvalidMobileNumber()
            return
        }
        this.view?.showProgress()

        // Clearing these keeps a previous call's failure or parsed model from reaching the view
        // for this call.
        response = null
        resOtpModel = null

        // the channel is only sent when it has a value
        val ch :String = channel.value
        var url = UrlStampWalletBzbs.bzbs.getOtp(urlBuzz, appId, udid, mobileNumber)
        if (notEmptyOrNull(ch)){
            // The channel is added as an extra query parameter joined with '&'.
            url+="&channel=$ch"
        }

        // subscribeOn(io) runs the request build off the UI thread, and observeOn(mainThread)
        // makes the view callbacks run on the UI thread. The Subscription is kept so destroy can
        // unsubscribe.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                HttpRequest.Builder()
                    .with(mContext)
                    .load(url)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            // After destroy, the subscriber gets no signal at all, so the view is
                            // not touched.
                            if (destroy) {
                                return
                            }
                            // The parsed model and the number are kept in fields because onNext
                            // receives only the raw ResponseModel.
                            resOtpModel = Gson().fromJson(model?.result, ResOTPModel::class.java)
                            this@OTPPresenter.mobileNumber = mobileNumber
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) {
                                return
                            }
                            // Must be set before onError, which hands it to showFailureOTP.
                            response = model
                            // The Throwable's message is not used. The failure details travel
                            // through the response field instead.
                            subscriber.onError(Throwable("failure"))

                        }
                    })
                    .sslPinning()
                    .build()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    // If no failure model was stored, only the progress indicator is hidden.
                    response?.let { view!!.showFailureOTP(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    // The response parameter here shadows the field of the same name.
                    view!!.successOTP(response, resOtpModel, mobileNumber)
                    view?.hideProgress()
                }

                override fun onCompleted() {

                }
            })
    }


    override fun confirmOTP(
        urlBuzz: String,
        resOTPModel: ResOTPModel,
        enterOtp: String,
        mobileNumber: String,
        tokenBuzz: String
    ) {
        // Unlike requestOTP, the format check comes before the network check. For example, a
        // 5-digit code shows alertFormatOTP even when the device is offline.
        if (enterOtp.length != 6) {
            this.view!!.alertFormatOTP()
            return
        }

        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        response = null
        confirmOTPModel = null
        this.view?.showProgress()

        val url = UrlStampWalletBzbs.bzbs.authOTP(urlBuzz)

        val params =
            HttpParams()
        // The form parts are the number, the code, and the refcode returned by the earlier OTP
        // request, passed through ValidateUtils.value.
        params.addPart("contact_number", mobileNumber)
        params.addPart("otp", enterOtp)
        params.addPart("refcode", ValidateUtils.value(resOTPModel.refcode))

        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                // The built request is kept so that destroy can disconnect it while the call is in
                // flight.
                request = HttpRequest.Builder()
                    .with(mContext)
                    .load(url)
                    .params(params)
                    .tokenHeader(tokenBuzz)
                    .method(HttpRequest.HttpMethod.POST)
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            if (destroy) {
                                return
                            }
                            confirmOTPModel =
                                Gson().fromJson(model?.result, ConfirmOTPModel::class.java)
                            subscriber.onNext(model)
                            subscriber.onCompleted()
                        }

                        override fun failure(model: ResponseModel?) {
                            super.failure(model)
                            if (destroy) {
                                return
                            }
                            response = model
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    .sslPinning()
                    .build()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    // This check also skips the view if destroy ran after the failure was already
                    // queued for the main thread.
                    if (destroy) {
                        return
                    }
                    response?.let { view!!.showFailureConfirmOTP(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }

                    // confirmOTPModel is null when the response carried no result to parse.
                    if (confirmOTPModel != null) {

                        view!!.successConfirmOTP(response, confirmOTPModel)

                    } else {
                        view!!.successConfirmOTP(response, null)
                    }

                    view?.hideProgress()

                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Three steps stop delivery at different points. Disconnecting aborts the confirm request, the
     * flag silences listeners that still fire, and unsubscribing stops the observer from receiving
     * queued events.
     */
    override fun destroy() {
        request?.disconnect()
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    /**
     * This must be called before any request, because the validation and result paths dereference
     * view with !!.
     */
    override fun initView(view: OTPMVP.ViewOTP?) {
        this.view = view
    }

    /**
     * This does nothing; appId is ignored.
     */
    override fun deviceAppId(appId: String?) {

    }

}
