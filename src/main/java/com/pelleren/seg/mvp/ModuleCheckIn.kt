/*
 * Wraps two authenticated requests to one login endpoint: callStatus uses GET, and callCheckIn
 * uses POST without body parameters. Each sets up an HttpRequest.Builder with the context, the
 * token from UserPref and SSL pinning, attaches a ResponseListener and ends with build(). On
 * success the result string is parsed into CheckInDayModel and passed to the caller along with the
 * raw response. A request failure goes straight to onFailure. A null callback is accepted, and
 * then every outcome is dropped.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.models.CheckInDayModel

class ModuleCheckIn {

    /**
     * A caller gets either onSuccess with the raw response and its parsed CheckInDayModel, or
     * onFailure with the raw response, which may be null.
     */
    interface response {
        fun onSuccess(model: ResponseModel?, data: CheckInDayModel?)
        fun onFailure(model: ResponseModel?)
    }

    companion object {

        @JvmStatic
        fun callStatus(mContext: Context, callback: response?) {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.GET)
            builder.load("https://api.service.example/modules/splus/login")
            // The token is read from UserPref each time the method runs and is not cached here.
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    // If parsing throws, the exception is printed and onFailure is called.
                    // An exception from the caller's onSuccess is only printed.
                    var parsed = false
                    try {
                        val data = CheckInDayModel().parse(model?.result)
                        parsed = true
                        callback?.onSuccess(model, data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!parsed) callback?.onFailure(model)
                    }
                }

                override fun failure(model: ResponseModel?) {
                    callback?.onFailure(model)
                }
            })
            builder.build()
        }

        /**
         * Follows the same flow as callStatus but sends a POST. The callback receives the same
         * CheckInDayModel shape and the same failure rules.
         */
        @JvmStatic
        fun callCheckIn(mContext: Context, callback: response?) {
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.POST)
            builder.load("https://api.service.example/modules/splus/login")
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    // As in callStatus, a parse exception is printed and onFailure follows; a
                    // callback exception is only printed.
                    var parsed = false
                    try {
                        val data = CheckInDayModel().parse(model?.result)
                        parsed = true
                        callback?.onSuccess(model, data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!parsed) callback?.onFailure(model)
                    }
                }

                override fun failure(model: ResponseModel?) {
                    callback?.onFailure(model)
                }
            })
            builder.build()
        }
    }

}
