/*
 * Sends one analytics event to a fixed tracking endpoint. track combines the caller's screen,
 * category and label with device, OS, app version, network and identifier details into params,
 * then wraps a POST request in an Observable. The listener turns success into onNext plus
 * onCompleted and failure into onError. Results reach the main thread, where an observer with
 * empty callbacks ignores them, so callers get no feedback.
 */
package com.pelleren.seg.mvp

import android.content.Context
import android.os.Build

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.DeviceUtils
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.PhoneManagerUtil
import com.pelleren.libs.utils.ScreenUtils
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.R
import com.pelleren.seg.utils.Pref
import com.pelleren.seg.utils.VersionNameUtil

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ModuleUserTracking {

    companion object {
        // Last response of a failed tracking request
        private var response: ResponseModel? = null

        @JvmStatic
        fun track(
            mContext: Context,
            screenname: String,
            category: String,
            label: String
        ) {
            val params = HttpParams()
            params.addPart("screenname", screenname)
            params.addPart("category", category)
            params.addPart("label", label)
            params.addPart(
                "model",
                DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
            )
            params.addPart(
                "systemname",
                "android " + Build.VERSION.RELEASE
            )
            params.addPart("systemversion",
                "android_splus" + VersionNameUtil.getRealVersionName(mContext))
            // Prefers the stored imei value; when it is null or empty the Android ID is sent, and
            // uuid then matches uniqueid.
            params.addPart(
                "uuid", if (ValidateUtils.notEmptyOrNull(Pref.get.imei()))
                    Pref.get.imei()
                else
                    DeviceUtils.getAndroidID(mContext)
            )
            params.addPart(
                "carriername",
                PhoneManagerUtil.GetSimOperator(mContext)
            )
            // Any connection that isWifi does not report as wifi is sent as "3g".
            params.addPart("carriertype", if (NetUtil.isWifi(mContext)) "wifi" else "3g")
            params.addPart(
                "channel",
                if (ScreenUtils.isTablet(mContext)) "tablet" else "mobile"
            )
            params.addPart("uniqueid", DeviceUtils.getAndroidID(mContext))
            params.addPart("appid", mContext.getString(R.string.facebook_app_id))
            // Nothing runs until subscribe below, and subscribeOn(Schedulers.io()) makes this
            // block, including building the request, run on an io thread, while params were
            // gathered on the calling thread.
            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber: Subscriber<in ResponseModel> ->
                val builder =
                    HttpRequest.Builder(mContext, "https://tracking.example/api/usertrack/log", object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(response: ResponseModel) {
                            super.failure(response)
                            // The companion field is shared by all calls and is only ever assigned
                            // here, so it keeps the latest failure even after later successes; it
                            // is set before onError is raised.
                            ModuleUserTracking.response = response
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                builder.params(params)
                builder.method(HttpRequest.HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // With onError implemented as empty, the error raised by failure is absorbed
                    // here.
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(responseModel: ResponseModel) {}
                })
        }
    }
}
