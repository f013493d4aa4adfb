package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.models.CheckInDayModel

/**
 * Both calls use the same endpoint and token and differ only in HTTP method. GET reads the
 * check-in status and POST performs the check-in.
 */
class ModuleCheckIn {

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
            // The token is read from UserPref at call time, so a call made before login sends
            // whatever token is stored then.
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    // If parsing or the caller's onSuccess throws, the exception is only printed.
                    // onFailure is not called, so the caller hears nothing.
                    try {
                        callback?.onSuccess(model, CheckInDayModel().parse(model?.result))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun failure(model: ResponseModel?) {
                    callback?.onFailure(model)
                }
            })
            builder.build()
        }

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
                    // As in callStatus, a parse or callback exception is printed and no callback
                    // follows.
                    try {
                        callback?.onSuccess(model, CheckInDayModel().parse(model?.result))
                    } catch (e: Exception) {
                        e.printStackTrace()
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
