/*
 * Wraps profile requests to a server whose base URL the caller passes in: reading and updating the
 * profile, updating the contact number and consent, and checking whether a mobile number is
 * already in use. The first four put an HttpRequest inside an Rx Observable that is configured on
 * an io thread and delivers on the main thread. In each of these, the listener's success emits the
 * model and its failure stores the model in a local variable before signalling onError, and the
 * observer turns either path into a call on the caller's callback. checkMobileDuplicate uses the
 * builder's own callback with no Rx scheduling. Every request sends the token from UserPref and
 * turns on sslPinning.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.models.ConsentModel
import com.pelleren.seg.models.MobileDuplicateModel
import com.pelleren.seg.models.ProfileAppModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.net.URLEncoder

/**
 * Has no instance members; callers use the static functions in the companion and implement one of
 * the three callback interfaces below.
 */
class ModuleProfile {

    companion object {

        // Not read by the calls below; each keeps its own failed response for onError
        private var response: ResponseModel? = null

        @JvmStatic
        fun getProfile(mContext: Context, buzzUrl: String, authCallback: AuthCallback) {
            val url = buzzUrl + "modules/splus/profile/me"
            // The listener and the observer both close over this variable, which is how a failed
            // response crosses from the io-side listener to the main-thread onError.
            var response: ResponseModel? = null
            // The request is not set up until subscribe runs below; because of subscribeOn, the
            // builder is configured and built on an io thread.
            val observable = Observable.create<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel?) {
                        super.failure(model)
                        // This must be set before onError is signalled, because the observer's
                        // onError reads this variable and hands it to the callback. It is local
                        // to this call, so overlapping calls each report their own failure.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                builder.method(HttpRequest.HttpMethod.GET)
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                builder.sslPinning()
                builder.build()
            }

            // subscribeOn places the request work on an io thread, and observeOn moves every
            // authCallback call onto the Android main thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            // Without a failed response (the error came from elsewhere) the
                            // callback gets a local failure, code 0 and no body, as for no network.
                            authCallback.failure(response ?: ResponseModel(url, 0, ""))
                        }

                        override fun onNext(response: ResponseModel) {
                            // A response that fails ValidateUtils.notEmptyOrNull goes to failure
                            // even though the HTTP listener reported success.
                            if (ValidateUtils.notEmptyOrNull(response)) {
                                // The profile is parsed from the raw result string and is passed
                                // along with the full response model.
                                authCallback.success(response, ProfileAppModel.parseProfileAppModel(response.result))
                            } else {
                                authCallback.failure(response)
                            }
                        }

                        // The callback is always invoked from onNext or onError, so completion has
                        // nothing left to report.
                        override fun onCompleted() {
                        }

                    })
        }

        @JvmStatic
        fun updateProfile(mContext: Context, buzzUrl: String, params: HttpParams?, authCallback: AuthCallback) {
            val url = buzzUrl + "modules/splus/profile/me"
            var response: ResponseModel? = null
            // Each key/value pair from the caller is copied into a new HttpParams, which is the
            // only one handed to the builder. If params is null or has no pairs, the POST goes out
            // with no parts.
            val requestParams = HttpParams()
            params?.getKeyValueModels()
                    ?.forEach {
                        requestParams.addPart(it.key, it.value)
                    }
            val observable = Observable.create<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel?) {
                        super.failure(model)
                        // This follows the same order as in getProfile: store the model first,
                        // then signal onError, which reads it back.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                builder.params(requestParams)
                builder.method(HttpRequest.HttpMethod.POST)
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                builder.sslPinning()
                builder.build()
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            // Without a failed response (the error came from elsewhere) the
                            // callback gets a local failure, code 0 and no body, as for no network.
                            authCallback.failure(response ?: ResponseModel(url, 0, ""))
                        }

                        override fun onNext(response: ResponseModel) {
                            if (ValidateUtils.notEmptyOrNull(response)) {
                                authCallback.success(response, ProfileAppModel.parseProfileAppModel(response.result))
                            } else {
                                authCallback.failure(response)
                            }
                        }

                        override fun onCompleted() {
                        }

                    })
        }

        @JvmStatic
        fun updateContactNumber(mContext: Context, buzzUrl: String, params: HttpParams?, authCallback: AuthCallback) {
            val url = buzzUrl + "modules/splus/profile/me/contactnumber"
            var response: ResponseModel? = null
            val requestParams = HttpParams()
            params?.getKeyValueModels()
                    ?.forEach {
                        requestParams.addPart(it.key, it.value)
                    }
            val observable = Observable.create<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel?) {
                        super.failure(model)
                        // This follows the same order as in getProfile: store the model first,
                        // then signal onError, which reads it back.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                builder.params(requestParams)
                builder.method(HttpRequest.HttpMethod.POST)
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                builder.sslPinning()
                builder.build()
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            // Without a failed response (the error came from elsewhere) the
                            // callback gets a local failure, code 0 and no body, as for no network.
                            authCallback.failure(response ?: ResponseModel(url, 0, ""))
                        }

                        override fun onNext(response: ResponseModel) {
                            if (ValidateUtils.notEmptyOrNull(response)) {
                                authCallback.success(response, ProfileAppModel.parseProfileAppModel(response.result))
                            } else {
                                authCallback.failure(response)
                            }
                        }

                        override fun onCompleted() {
                        }

                    })
        }

        @JvmStatic
        fun updateConsent(mContext: Context, buzzUrl: String, consent: Boolean, callback: ConsentCallback?) {
            val url = buzzUrl + "modules/splus/profile/me/consentinfo"
            val params = HttpParams()
            params.addPart("consent", consent)
            // Carries the failed model into onError in the same way as the profile calls.
            var responseModel: ResponseModel? = null
            val observable = Observable.create<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel?) {
                        super.failure(model)
                        responseModel = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                builder.params(params)
                builder.method(HttpRequest.HttpMethod.POST)
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                builder.sslPinning()
                builder.build()
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        // No fallback model is built here, so if the error did not come from the
                        // listener's failure, the callback receives null rather than a code 0
                        // model.
                        override fun onError(e: Throwable?) {
                            if (callback != null)
                                callback.failure(responseModel)
                        }

                        // A null model calls no callback at all. If parsing throws, the stack
                        // trace is printed and failure is called; an exception from the caller's
                        // success is only printed.
                        override fun onNext(model: ResponseModel?) {
                            if (model != null) {
                                var parsed = false
                                try {
                                    // Malformed JSON makes Gson throw, which leads to failure. A
                                    // null result makes Gson return null, so success is called
                                    // with a null consent.
                                    val consent = Gson().fromJson(model.result, ConsentModel::class.java)
                                    parsed = true
                                    if (callback != null)
                                        callback.success(model, consent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // The flag separates a parse error (report failure) from an
                                    // exception thrown by the caller's own success (only printed),
                                    // so failure never follows a success call.
                                    if (!parsed) callback?.failure(model)
                                }
                            }
                        }

                        override fun onCompleted() {
                        }

                    })
        }

        @JvmStatic
        fun checkMobileDuplicate(mContext: Context, buzzUrl: String, mobileNumber: String, callback: MobileDuplicateCallback?) {
            // The number is URL-encoded as UTF-8 before it goes into the query. For example, "+12
            // 34" becomes "%2B12+34", so signs and spaces survive as one parameter.
            val url = buzzUrl + "modules/splus/main/CheckDuplicate?mobile_no=".plus(URLEncoder.encode(mobileNumber, "UTF-8"))
            // Uses the no-argument builder with with, load and callback instead of Rx. The
            // callback therefore runs on whichever thread the HttpRequest listener uses, not
            // necessarily the main thread.
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.GET)
            builder.load(url)
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    // Parse errors are printed, and the callback then gets failure. An exception
                    // from the caller's success is only printed.
                    var parsed = false
                    try {
                        // A TypeToken supplies the nullable target type. If the model is null, its
                        // result is null too, so Gson returns null and success gets null for both
                        // arguments.
                        val mobileDuplicate: MobileDuplicateModel? = Gson().fromJson(model?.result, object : TypeToken<MobileDuplicateModel?>() {}.type)
                        parsed = true
                        if (callback != null)
                            callback.success(model, mobileDuplicate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // As in updateConsent, failure is only called if the parse itself did not
                        // finish.
                        if (!parsed) callback?.failure(model)
                    }
                }

                // Unlike the listeners in the Rx-based calls, this one does not call
                // super.failure; it only forwards the model to the optional callback.
                override fun failure(model: ResponseModel?) {
                    if (callback != null)
                        callback.failure(model)
                }
            })
            builder.build()
        }
    }

    /**
     * Shared by getProfile, updateProfile and updateContactNumber, and always invoked on the main
     * thread. failure receives the server's failed model, the unvalidated success model, or a
     * locally built model with code 0 and an empty body.
     */
    interface AuthCallback {
        fun success(model: ResponseModel?, profile: ProfileAppModel?)
        fun failure(model: ResponseModel?)
    }

    /**
     * Used by updateConsent on the main thread. Its failure may receive null when the error came
     * from somewhere other than the listener's failure.
     */
    interface ConsentCallback {
        fun success(model: ResponseModel?, consent: ConsentModel?)
        fun failure(model: ResponseModel?)
    }

    /**
     * Used by checkMobileDuplicate. Both methods may receive a null model, and success may receive
     * a null MobileDuplicateModel when the result was null.
     */
    interface MobileDuplicateCallback {
        fun success(model: ResponseModel?, mobileDuplicate: MobileDuplicateModel?)
        fun failure(model: ResponseModel?)
    }

}
