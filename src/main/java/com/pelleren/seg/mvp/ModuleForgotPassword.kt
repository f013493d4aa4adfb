/*
 * Runs the two password-recovery requests against a base URL that the caller passes in.
 * forgotPassword sends a GET to the email's forget_password path, and changePasswordFromForgot
 * POSTs the reference code and new password to the same path. Each wraps an HttpRequest in an
 * RxJava 1 Observable that is subscribed on the io scheduler and observed on the Android main
 * thread, so authCallback runs on the main thread. A successful response is emitted, parsed with
 * LoginFacebookModel.parseLoginModel and handed to authCallback.success. A failed one is kept in a
 * local variable and signalled with onError, which passes it to authCallback.failure.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ModuleForgotPassword {

    companion object {

        // Not read by the requests below; each call keeps its own failed response
        private var response: ResponseModel? = null

        @JvmStatic
        fun forgotPassword(mContext: Context, buzzUrl : String, email : String, authCallback: AuthCallback) {
            // buzzUrl and the path are joined directly, so the base must end with a slash: base
            // "base/" and email "a@b" give "base/modules/splus/auth/a@b/forget_password".
            val api = "modules/splus/auth/$email/forget_password"
            val url = buzzUrl + api
            var failedModel: ResponseModel? = null
            // Observable.create runs call() only once subscribe below is reached, and subscribeOn
            // places it on an io thread.
            Observable.create(
                object : Observable.OnSubscribe<ResponseModel> {
                    override fun call(
                        subscriber: Subscriber<in ResponseModel>?
                    ) {
                        // This constructor takes the context, URL and listener up front. The
                        // method and pinning are set afterwards, before build().
                        val builder = HttpRequest.Builder(
                            mContext,
                            url,
                            object : ResponseListener() {
                                override fun successfully(model: ResponseModel?) {
                                    // successfully emits one item and then completes, so the
                                    // observer's onNext runs once per call.
                                    subscriber?.onNext(model)
                                    subscriber?.onCompleted()
                                }

                                override fun failure(model: ResponseModel?) {
                                    super.failure(model)
                                    // The model is stored before onError because the Throwable
                                    // carries none of it. onError reads it back from this variable.
                                    // Each call has its own variable, so it holds only this call's
                                    // failure.
                                    failedModel = model
                                    val e = Throwable("failure")
                                    subscriber?.onError(e)
                                }
                            })
                        builder.method(HttpRequest.HttpMethod.GET)
                        builder.sslPinning()
                        builder.build()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Left empty because success is fully handled in onNext, which runs before
                    // onCompleted.
                    override fun onCompleted() {

                    }
                    override fun onError(e: Throwable) {
                        // If onError is reached without the listener's failure having run, for
                        // example from an exception raised inside call(), failedModel is still
                        // null and authCallback.failure receives null.
                        authCallback.failure(failedModel)
                    }
                    override fun onNext(response: ResponseModel) {
                        response.let { authCallback.success(it, LoginFacebookModel.parseLoginModel(response.result)) }
                    }
                }
                )
        }

        @JvmStatic
        fun changePasswordFromForgot(mContext: Context, buzzUrl: String, email: String, password : String, refcode : String, authCallback: AuthCallback) {
            // Uses the same path as forgotPassword, but as a POST carrying refcode and the new
            // password under the part name "change".
            val api = "modules/splus/auth/$email/forget_password"
            val url = buzzUrl + api
            val params = HttpParams()
            params.addPart("refcode", refcode)
            params.addPart("change", password)
            var failedModel: ResponseModel? = null
            Observable.create(
                object : Observable.OnSubscribe<ResponseModel> {
                    override fun call(subscriber: Subscriber<in ResponseModel>) {
                        val builder = HttpRequest.Builder(mContext, url,
                            object : ResponseListener() {
                                override fun successfully(model: ResponseModel?) {
                                    subscriber.onNext(model)
                                    subscriber.onCompleted()
                                }
                                override fun failure(model: ResponseModel?) {
                                    super.failure(model)
                                    // This call keeps its own failed model, and onError below
                                    // passes it to authCallback.failure.
                                    failedModel = model
                                    val e: Throwable = Throwable("failure")
                                    subscriber.onError(e)
                                }
                            }
                        )
                        builder.method(HttpRequest.HttpMethod.POST)
                        builder.params(params)
                        builder.sslPinning()
                        builder.build()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }
                    override fun onError(e: Throwable) {
                        authCallback.failure(failedModel)
                    }
                    override fun onNext(response: ResponseModel) {
                        // Success is handled as in forgotPassword, without the let wrapper.
                        authCallback.success(response, LoginFacebookModel.parseLoginModel(response.result))
                    }
                }
                )
        }
    }
}
