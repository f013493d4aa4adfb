/*
 * Sends a GET request for a notification OTP and reports the outcome through an optional callback.
 * The URL is built from the base URL, device token, channel value, OS release and an optional
 * uuid. The request is sent with the stored token header and SSL pinning. The callback gets true
 * and a parsed model only when the body parses. Parse errors and request failures both give false,
 * a null model and the raw response.
 */
package com.pelleren.libs.kt_lang.market_place.otp

import android.content.Context
import android.os.Build

import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.NotificationOtpResponseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson

class ApiNotificationOtp {

    companion object {
        @JvmStatic
        fun requestNotificationOtp(
            mContext: Context,
            buzzUrl: String,
            channel: Channel,
            deviceToken: String,
            uuid: String,
            function: ((success: Boolean, notificationOtpResponseModel: NotificationOtpResponseModel?, responseModel: ResponseModel?) -> Unit)?
        ) {
            val valueChannel = channel.value
            val os = "android ${Build.VERSION.RELEASE}"
            // buzzUrl is joined as is, so it needs its own trailing slash before api/auth/notiotp.
            var url = "${buzzUrl}api/auth/notiotp?device_token=${deviceToken}&channel=${valueChannel}&os=$os"

            uuid?.let {
                if (uuid.notEmptyOrNull()) {
                    url += "&uuid=$uuid"
                }
            }

            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.GET)
            builder.load(url)
            // The token is read from UserPref when the request is made; it is not a parameter.
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(res: ResponseModel?) {
                    val notificationOtpResponseModel: NotificationOtpResponseModel? = try {
                        Gson().fromJson(
                            res?.result,
                            NotificationOtpResponseModel::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        function?.invoke(false, null, res)
                        // Returning leaves successfully() here, so the success invoke below never
                        // runs after a parse failure.
                        return
                    }
                    function?.invoke(true, notificationOtpResponseModel, res)
                }

                override fun failure(res: ResponseModel?) {
                    function?.invoke(false, null, res)
                }
            })
            builder.build()
        }
    }
}
