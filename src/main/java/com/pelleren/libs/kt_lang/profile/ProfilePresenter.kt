/*
 * Fetches the user's profile, a module's profile, the user's points and the cart count from remote
 * endpoints and reports each result to an attached view. Every call first checks the network, then
 * needs a non-empty token, shows progress and wraps an HttpRequest in an RxJava Observable whose
 * body runs on the io scheduler and whose results arrive on the main thread. The request
 * listener's successfully and failure callbacks are bridged to onNext and onError, which parse the
 * body and call the matching view callbacks. The view, the device app id, the destroy flag and one
 * subscription field are shared by all calls, so initView and deviceAppId should be called before
 * any request.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context

import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import java.io.File

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProfilePresenter(val mContext: Context) : ProfileMVP.Presenter {


    /**
     * Stays null until initView; every view call goes through ?.apply, so requests still run
     * without a view but nothing is shown.
     */
    private var view: ProfileMVP.View? = null
    /**
     * Holds only the most recently started call; a new call overwrites it, so destroy unsubscribes
     * that one and earlier in-flight calls are silenced only by the destroy flag.
     */
    private var subscription: Subscription? = null
    // Not read by the calls below; each keeps its own failed response for onError
    private var response: ResponseModel? = null
    /**
     * Once true, every listener and observer callback returns early; nothing in this class sets it
     * back to false.
     */
    private var destroy = false
    /**
     * Sent through appId() on every request; it is read when the Observable body runs, so a value
     * set before that point is used.
     */
    private var deviceAppId: String? = null
    /**
     * Call Profile BZBS
    */
    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?) {
        // Passes no params, so the request is not switched to POST and no image is attached.
        callServiceProfile(urlBuzz, tokenBuzz, null)
    }

    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?) {
        // Null key and file skip the image upload step.
        callServiceProfile(urlBuzz, tokenBuzz, params, null, null)
    }

    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?, keyImage: String?, fileImage: String?) {
        // Offline, only alertInternet is called: no progress is shown and no request is made.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.apply {
                alertInternet()
            }
        } else {
            // A null or empty token returns silently, with no progress and no view callback at
            // all.
            if (tokenBuzz == null || tokenBuzz.isEmpty()) return
            // Local to this call, so onError reports this call's failure, not one stored by a call
            // that overlaps it.
            var response: ResponseModel? = null
            view?.apply {
                showProgress()
            }

            // subscribe is chained directly below, so the request is built and started on an io
            // thread as soon as this method runs.
            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

                val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profile(urlBuzz), object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        // A response that arrives after destroy is dropped before it reaches
                        // RxJava.
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        // The Throwable carries only the text "failure", so the failure model is
                        // handed to onError through this variable and must be stored before onError
                        // is called.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    // Headers and SSL pinning are set on the builder before params, method and
                    // image are added below.
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    sslPinning()
                }

                // Any non-null params object, even one with no entries, switches the method to
                // POST.
                params?.let {
                    request.params(params)
                    request.method(HttpRequest.HttpMethod.POST)
                }

                // Both must be non-empty: for example, a key with an empty file path skips the
                // upload; the path is wrapped in a File without checking that it exists.
                if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                    request.postImage(keyImage, File(fileImage))
                }

                // Called last, so the params, method and image set above are part of the request.
                request.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        // Left empty because onNext already hides the progress.
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            if (destroy) return
                            // Without a failed response (the error came from building the request
                            // or from parsing) the view gets a local failure, code 0 and no body.
                            view?.apply {
                                // Here the failure is reported before progress is hidden;
                                // callServiceMyPoint hides progress first.
                                failureProfile(response ?: ResponseModel(urlBuzz, 0, ""))
                            }
                            view?.apply {
                                hideProgress()
                            }
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            // Parsing runs before progress is hidden; if it throws, RxJava passes
                            // the error to onError above.
                            val model = ProfileModel.parseProfile(response.result)
                            view?.apply {
                                hideProgress()
                            }
                            view?.apply {
                                successProfile(response, model)
                            }
                        }
                    })
        }
    }

    /**
     * Delegates with null key and file, so no image is uploaded.
     */
    override fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?,moduleName: String?, params: HttpParams?) {
        callServiceProfileModule(urlBuzz, tokenBuzz,moduleName, params, null, null)
    }

    /**
     * Same flow as callServiceProfile, but the URL is built from urlBuzz and moduleName; results
     * go to the same successProfile and failureProfile callbacks, so the view cannot tell the two
     * calls apart.
     */
    override fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?,moduleName: String?, params: HttpParams?, keyImage: String?, fileImage: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.apply {
                alertInternet()
            }
        } else {
            if (tokenBuzz == null || tokenBuzz.isEmpty()) return
            // Local per call for the same reason as in callServiceProfile.
            var response: ResponseModel? = null
            view?.apply {
                showProgress()
            }

            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

                val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profileModule(urlBuzz,moduleName), object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    sslPinning()
                }

                params?.let {
                    request.params(params)
                    request.method(HttpRequest.HttpMethod.POST)
                }

                if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                    request.postImage(keyImage, File(fileImage))
                }

                request.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            if (destroy) return
                            view?.apply {
                                failureProfile(response ?: ResponseModel(urlBuzz, 0, ""))
                            }
                            view?.apply {
                                hideProgress()
                            }
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            val model = ProfileModel.parseProfile(response.result)
                            view?.apply {
                                hideProgress()
                            }
                            view?.apply {
                                successProfile(response, model)
                            }
                        }
                    })
        }
    }

    /**
     * Call my point
    */
    override fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?) {
        // Sends no params and no image, so the builder's own method is used.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.apply {
                alertInternet()
            }
        } else {
            if (tokenBuzz == null || tokenBuzz.isEmpty()) return
            var response: ResponseModel? = null
            view?.apply {
                showProgress()
            }

            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

                val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myPoints(urlBuzz), object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    sslPinning()
                }

                request.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            if (destroy) return
                            // Progress is hidden before failureMyPoint, the reverse of the profile
                            // calls' order.
                            view?.apply {
                                hideProgress()
                            }
                            view?.apply {
                                failureMyPoint(response ?: ResponseModel(urlBuzz, 0, ""))
                            }

                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            val model = PointModel.parseItem(response.result)
                            // The parsed points are saved to UserPref before the view is told, so
                            // they are stored even when no view is attached.
                            UserPref.Put.point(model)
                            view?.apply {
                                hideProgress()
                            }
                            view?.apply {
                                successMyPoint(response, model)
                            }

                        }
                    })
        }
    }

    /**
     * Call my cart count
    */
    override fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.apply {
                alertInternet()
            }
        } else {
            // A null or empty token ends the call silently, as in the other calls.
            if (tokenBuzz == null || tokenBuzz.isEmpty()) return
            var response: ResponseModel? = null
            view?.apply {
                showProgress()
            }

            // Overwrites any subscription still held from an earlier call.
            subscription =  Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->

                val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myCountCart(urlBuzz), object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    sslPinning()
                }

                request.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            if (destroy) return
                            view?.apply {
                                failureMyCountCart(response ?: ResponseModel(urlBuzz, 0, ""))
                            }

                            view?.apply {
                                hideProgress()
                            }
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            // Parsing happens inside view?.apply, so with no view the body is
                            // never parsed.
                            view?.apply {
                                val model = AddCartModel.parseItem(response.result)
                                // The view gets the count before progress is hidden, the reverse
                                // of the profile and points calls.
                                successMyCountCart(response, model)
                            }


                            view?.apply {
                                hideProgress()
                            }
                        }
                    })
        }
    }

    /**
     * The flag is set before unsubscribing, so any callback already queued on the main thread is
     * ignored even if unsubscribe does not stop it.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Must be called before a request starts for that request to send the value.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Keeps a strong reference to the view; nothing here clears it, and destroy only stops
     * callbacks from reaching it.
     */
    override fun initView(view: ProfileMVP.View) {
        this.view = view
    }

}
