/*
 * Manages a device's session with a remote service: logging in, resuming a saved session, logging
 * out, and sending language and notification settings to the user profile. Login and resume build
 * form fields from device data (identifier, OS, model, carrier, MAC field). They save those values
 * to UserPref through initPref, then send the request through HttpRequest wrapped in an RxJava
 * Observable that works on the io scheduler and reports on the main thread. Logout and resume
 * reuse the app id saved by authLoginWithSavedImei, which is set only after that call passes its
 * network check. Failed login and resume responses are kept in the shared response field.
 */
package com.pelleren.libs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.kt_lang.profile.ProfileMVP
import com.pelleren.libs.kt_lang.profile.ProfilePresenter
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthUtils {
    companion object {
        /**
         * Holds the ResponseModel of the most recent failed login or resume request. It is shared
         * by all callers, starts as null, and the logout requests leave it unchanged.
         */
        var response: ResponseModel?=null


        /**
         * Public entry to login. Without a network it reports failure at once with
         * ResponseModel("login", 0, "") and sends nothing. Otherwise it records appId for later
         * requests and calls login with useImei set to false, so the device identifier comes from
         * deviceId or the Android ID.
         */
        @JvmStatic
        fun authLoginWithSavedImei(
                mContext: Context,
                buzzUrl: String,
                appId: String,
                prefix: String,
                sponsorId: String? = null,
                accessToken: String? = null,
                username: String? = null,
                password: String? = null,
                deviceToken: String? = null,
                deviceId: String? = null,
                params: HttpParams? = null,
                moduleName: String?=null,
                authCallback: AuthCallback
        ) {
            if (!NetUtil.isNetworkAvailable(mContext)) return authCallback.failure(ResponseModel("login", 0, ""))
            // Stored before login so that later logout and resume requests pass the same app id to
            // the builder's appId. Login itself sends appId as a form field instead.
            deviceAppId = appId
            login(
                    mContext,
                    buzzUrl,
                    appId,
                    prefix,
                    sponsorId,
                    accessToken,
                    username,
                    password,
                    deviceToken,
                    false,
                    deviceId,
                    params,
                    moduleName,
                    authCallback)
        }

        /**
         * App id from the last authLoginWithSavedImei call that passed the network check. It is
         * null until then, in which case logout and resume pass null to appId.
         */
        private var deviceAppId: String? = null

        /**
         * Sends a POST to api/auth/logout with the OS and the given Android id. It then clears
         * local state and opens c right away, without waiting for the server reply.
         */
        @JvmStatic
        fun logout(mActivity: Activity, c: Class<*>, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            params.addPart("os", "android " + Build.VERSION.RELEASE)
            params.addPart("mac_address", android_id)
            // The request is built inside the Observable, so it runs on the io scheduler only once
            // subscribed. Success emits the model and completes; failure becomes an error.
            Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder(mActivity, "${buzzUrl}api/auth/logout", object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    params(params)
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    method(HttpRequest.HttpMethod.POST)
                    sslPinning()
                }.build()

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(activityLogoutSubscriber())

            // Runs in the same call that subscribes, so local sign-out happens whether or not the
            // server request later succeeds.
            logout(mActivity, c)
        }

        /**
         * Same steps as the Activity overload, but it starts the next screen from a Context and
         * reports to contextLogoutSubscriber.
         */
        @JvmStatic
        fun logout(mContext: Context, c: Class<*>, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            params.addPart("os", "android " + Build.VERSION.RELEASE)
            params.addPart("mac_address", android_id)
            Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder(mContext, "${buzzUrl}api/auth/logout", object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    params(params)
                    appId(deviceAppId)
                    tokenHeader(tokenBuzz)
                    method(HttpRequest.HttpMethod.POST)
                    sslPinning()
                }.build()

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contextLogoutSubscriber())
            logout(mContext, c)
        }

        /**
         * Local sign-out. It clears UserPref first, then starts c with the Intent passed through
         * clearActivity when c passes notEmptyOrNull.
         */
        fun logout(mActivity: Activity,
                   c: Class<*>) {
            UserPref.clear()
            if (c.notEmptyOrNull()) {
                mActivity.startActivity(
                        Intent(mActivity, c).clearActivity())
            }
        }

        fun logout(mContext: Context,
                   c: Class<*>) {
            UserPref.clear()
            if (c.notEmptyOrNull()) {
                mContext.startActivity(
                        Intent(mContext, c).clearActivity())
            }
        }

        /**
         * ไม่ต้อง login ใช้ service resume ตรงๆ
         */
        @JvmStatic
        fun resumeWithSavedImei(mContext: Context,
                                buzzUrl: String,
                                tokenBuzz: String,
                                prefix: String,
                                savedImei: Boolean,
                                accessToken: String? = null,
                                deviceToken: String? = null,
                                deviceId: String? = null,
                                moduleName: String?=null,
                                callback: ResumeCallback) {
            // Always passes useImei as false, so the uuid comes from deviceId when it is non-empty
            // and otherwise from the Android ID.
            callServiceResume(mContext, buzzUrl, tokenBuzz, prefix, savedImei, accessToken, deviceToken, false, deviceId,
                    moduleName,
                    callback)
        }

        /**
         * Chooses between two requests by tokenBuzz. With an empty token it sends a GET, with no
         * form fields, to the no-token resume URL, which carries prefix plus version. With a token
         * it sends a POST to the device resume URL with device fields and saves them through
         * initPref. Either way the result goes to resumeSubscriber on the main thread.
         */
        private fun callServiceResume(context: Context,
                                      buzzUrl: String,
                                      tokenBuzz: String,
                                      prefix: String,
                                      savedImei: Boolean,
                                      accessToken: String? = null,
                                      deviceToken: String? = null,
                                      useImei: Boolean,
                                      deviceId: String? = null,
                                      moduleName: String?=null,callback: ResumeCallback) {
            var versionName = ""
            var method = HttpRequest.HttpMethod.GET
            try {
                // If the package lookup fails, versionName stays empty and client_version is just
                // the prefix. For example, prefix "and_" gives "and_" instead of "and_2.1".
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Logg.d("Can't get versionName:" + e.message)
            }
            var URN_BZBS: String = UrlStampWalletBzbs.resumeNoToken(buzzUrl, prefix + versionName)
            val params = HttpParams()
            if (tokenBuzz.notEmpty()) {
                accessToken?.let { params.addPart("access_token", it) }
                params.addPart("client_version", prefix + versionName)
                val helper = DeviceHelper(context)
                // Picks the uuid in order: a non-empty deviceId first. Next comes the IMEI when
                // useImei is set, falling back to the Android ID if reading it throws. Otherwise
                // it uses the Android ID.
                val imei = when {
                    deviceId.notEmptyOrNull() -> deviceId
                    useImei -> try {
                        DeviceUtils.getImei(context)
                    } catch (e: Exception) {
                        helper.getAndroidID()
                    }
                    else -> helper.getAndroidID()
                }
                // Prefers the MAC and carrier values already saved in UserPref, such as those
                // stored by an earlier login through initPref. It reads the device only when none
                // are saved, and the chosen values are written back below.
                val macAddress: String = if (UserPref.Get.mac_address().notNullOrEmpty()) {
                    UserPref.Get.mac_address()
                } else {
                    helper.getAndroidID()
                }
                val carrier = if (UserPref.Get.carrier().notNullOrEmpty()) {
                    UserPref.Get.carrier()
                } else {
                    PhoneManagerUtil.GetSimOperator(context)
                }
                params.addPart("carrier", carrier)
                params.addPart("mac_address", macAddress.value())
                params.addPart("uuid", imei)
                val osVersion = Build.VERSION.RELEASE
                params.addPart("os", "android $osVersion")
                val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
                params.addPart("platform", platform)
                params.addPart("device_token", deviceToken)
                params.addPart("transfer_points", "manual")
                params.addPart("device_account", UserPref.Get.deviceAccount().value())
                // Replaces the no-token URL chosen above, so a non-empty token always leads to the
                // device resume endpoint.
                URN_BZBS = UrlStampWalletBzbs.deviceResume(buzzUrl)
                if (moduleName.notEmptyOrNull())URN_BZBS = URN_BZBS.replace("api/" , "modules/${moduleName.value()}/",false)
                method = HttpRequest.HttpMethod.POST
                // Saves only when an identifier was found; a null uuid skips saving all five
                // values.
                imei?.let { initPref(it, "android $osVersion", platform, carrier, macAddress) }
            }
            Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder(context, URN_BZBS, object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        // Keeps the failed model in the shared response field before signalling
                        // the error.
                        response = model

                        subscriber.onError(Throwable("failure"))

                    }
                }).apply {
                    params(params)
                    tokenHeader(tokenBuzz)
                    appId(deviceAppId)
                    method(method)
                    sslPinning()
                }.build()

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resumeSubscriber(callback))

        }


        /**
         * Receives the language to apply after updateLanguageAndNotification. It is called when
         * the profile call succeeds or fails, and also when the call is skipped for a missing
         * token.
         */
        interface CallbackUpdateLanguage {
            fun UpdateLanguage(language: LanguageUtils.LANGUAGE)
        }


        /**
         * Builds the login form from device data, optional credentials and caller extras. It saves
         * the device values through initPref and posts to an endpoint picked from the credentials
         * given; the result goes to loginSubscriber on the main thread.
         */
        private fun login(
                context: Context,
                buzzUrl: String,
                appId: String,
                prefix: String,
                sponsorId: String? = null,
                accessToken: String? = null,
                username: String? = null,
                password: String? = null,
                deviceToken: String? = null,
                useImei: Boolean,
                deviceId: String? = null,
                params: HttpParams? = null,
                moduleName: String?=null,
                callback: AuthCallback) {
            // Endpoint choice: a non-null accessToken wins and uses api/auth/login. Otherwise, a
            // non-null username and password together use api/auth/bzbs_login. Anything else, such
            // as a username alone, falls back to api/auth/device_login.
            var URN_BZBS = "${buzzUrl}api/auth/device_login"
            if (accessToken != null) {
                URN_BZBS = "${buzzUrl}api/auth/login"
            } else if (username != null && password != null) {
                URN_BZBS = "${buzzUrl}api/auth/bzbs_login"
            }
            if (moduleName.notEmptyOrNull())URN_BZBS = URN_BZBS.replace("api/" , "modules/${moduleName.value()}/",false)
            val requestParams = HttpParams()
            requestParams.addPart("app_id", appId)
            val versionName: String = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // Same version rule as resume: prefix "and_" with version "2.1" sends "and_2.1", and a
            // failed package lookup sends only "and_".
            requestParams.addPart("client_version", prefix + versionName)
            val helper = DeviceHelper(context)
            val imei = when {
                deviceId.notEmptyOrNull() -> deviceId
                useImei -> DeviceUtils.getImei(context)
                else -> helper.getAndroidID()
            }
            requestParams.addPart("uuid", imei)
            val osVersion = Build.VERSION.RELEASE
            requestParams.addPart("os", "android $osVersion")
            val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
            requestParams.addPart("platform", platform)
            sponsorId?.let { requestParams.addPart("sponsorId", it) }
            accessToken?.let { requestParams.addPart("access_token", it) }
            username?.let { requestParams.addPart("username", it) }
            password?.let { requestParams.addPart("password", it) }
            deviceToken?.let { requestParams.addPart("device_token", it) }
            requestParams.addPart("device_noti_enable", true)
            requestParams.addPart("notification", true)
            requestParams.addPart("device_account", UserPref.Get.deviceAccount().value())
            val androidID = helper.getAndroidID()
            requestParams.addPart("mac_address", androidID)
            // Unlike resume, login always reads the carrier from the device and uses the Android
            // ID as mac_address, ignoring saved values. It then saves both through initPref.
            val carrier = PhoneManagerUtil.GetSimOperator(context)
            requestParams.addPart("carrier", carrier)
            // Any exception while reading the phone number is caught and contact_number is left
            // out, so login carries on.
            try {
                requestParams.addPart("contact_number", helper.phoneNumber.value())
            } catch (e: Exception) {
            }
            requestParams.addPart("transfer_points", "manual")
            requestParams.addPart("device_locale", LanguageUtils.getLanguage(LanguageUtils.getLanguage(context)))

            //Put params to body
            params?.apply {
                // Caller extras go in after every built-in field, one part per key-value pair. A
                // null params or null keyValueModels adds nothing.
                this.keyValueModels?.apply { this.forEach { requestParams.addPart(it.key, it.value) } }
            }

            // A null identifier ends login here with a NullPointerException, before anything is
            // saved or sent. Otherwise the device values are saved to UserPref before the request.
            when (imei) {
                null -> throw NullPointerException()
                else -> {
                    initPref(imei, "android $osVersion", platform, carrier, androidID)
                }
            }


            Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder(context, URN_BZBS, object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                      response = model
                        subscriber.onError(Throwable("failure"))
                    }
                }).apply {
                    // Unlike resume and logout, this request sets no token or app id through the
                    // builder; the app id travels as the app_id form field.
                    params(requestParams)
                    method(HttpRequest.HttpMethod.POST)
                    sslPinning()
                }.build()

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginSubscriber(callback))
        }


        /**
         * Saves the device values sent with login or resume, so a later resume can reuse the saved
         * carrier and mac_address.
         */
        private fun initPref(imei: String, os: String, platform: String, carrier: String, macAddress: String) {
            UserPref.Put.imei(imei)
            UserPref.Put.os(os)
            UserPref.Put.platform(platform)
            UserPref.Put.carrier(carrier)
            UserPref.Put.mac_address(macAddress)
        }


        /**
         * Applies a new language locally at once. When a token exists, it sends locale,
         * notification flags and caller extras to the profile service and merges the reply into
         * the saved profile. Without a token it only calls back with the current language.
         */
        @JvmStatic
        fun updateLanguageAndNotification(mContext: Context, urlBzbs: String, token: String?, notificationEnable: Boolean?, language: LanguageUtils.LANGUAGE?, params: HttpParams? = null, callbackUpdateLanguage: CallbackUpdateLanguage?) {
            // A local view for ProfilePresenter that ignores progress and connectivity hooks. Cart
            // and point results are saved to UserPref, and both profile outcomes call
            // callbackUpdateLanguage.
            class GetProfile : ProfileMVP.View {
                override fun showProgress() {}

                override fun hideProgress() {}

                override fun alertInternet() {}

                override fun successMyCountCart(response: ResponseModel, cart: AddCartModel) {
                    UserPref.Put.cart(cart)
                }

                override fun failureMyCountCart(response: ResponseModel) {
                }

                override fun successMyPoint(response: ResponseModel, point: PointModel) {
                    UserPref.Put.point(point)
                }

                override fun failureMyPoint(response: ResponseModel) {}

                override fun successProfile(response: ResponseModel, profile: ProfileModel) {
                    // Only locale, token and the notification flag are copied from the reply;
                    // every other saved profile field is kept.
                    val model = UserPref.Get.profile()
                    model.locale = profile.locale
                    model.token = profile.token
                    model.isNotificationEnable = profile.isNotificationEnable
                    UserPref.Put.profile(model, true)
                    callbackUpdateLanguage?.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                    Logg.i("  profile.locale  " + profile.locale)
                }

                override fun failureProfile(response: ResponseModel) {
                    callbackUpdateLanguage?.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                }
            }
            val presenter = ProfilePresenter(mContext)
            presenter.initView(GetProfile())

            val requestParams = HttpParams()
            // Set before any request, so the local language changes even if the profile call fails
            // or no token is given.
            language?.apply { LanguageUtils.setLanguage(mContext, this) }
            // The same flag goes into both device_noti_enable and notification; a null flag sends
            // neither.
            notificationEnable?.apply {
                requestParams.addPart("device_noti_enable", this)
                requestParams.addPart("notification", this)
            }
            params?.apply {
                this.keyValueModels?.apply {
                    this.forEach { requestParams.addPart(it.key, it.value) }
                }
            }
            if (token.nullOrEmpty()) {
                callbackUpdateLanguage?.UpdateLanguage(LanguageUtils.getLanguage(mContext))
            } else {
                // EN and LAOS each map to their own code and any other language sends "1054"; a
                // null language uses the current local language.
                val localeLanguage = language ?: LanguageUtils.getLanguage(mContext)
                requestParams.addPart("locale", if (localeLanguage == LanguageUtils.LANGUAGE.EN) "1033" else if (localeLanguage == LanguageUtils.LANGUAGE.LAOS) "1108" else "1054")
                // A saved module name routes the update to the module's profile service; otherwise
                // the default profile service is used.
                if(UserPref.Get.moduleName().notNullOrEmpty()){
                presenter.callServiceProfileModule(urlBzbs, token, UserPref.Get.moduleName(), requestParams)
                }else{
                    presenter.callServiceProfile(urlBzbs, token, requestParams)
                }
            }
        }
    }
}
