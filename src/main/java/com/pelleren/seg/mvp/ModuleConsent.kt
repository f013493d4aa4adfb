/*
 * Sends the user's consent choice as a boolean "consent" part in an authenticated POST with SSL
 * pinning, and reports the outcome through UpdateConsentCallback. The success path passes on the
 * raw ResponseModel without parsing it, and a request failure goes straight to onFailure.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

class ModuleConsent {

    interface UpdateConsentCallback {
        fun onSuccess(model: ResponseModel?)
        fun onFailure(model: ResponseModel?)
    }

    companion object {

        /**
         * A null callback is allowed: the request is still built and its outcome is dropped.
         */
        @JvmStatic
        fun callUpdateConsent(mContext: Context, consent: Boolean, callback: UpdateConsentCallback?) {
            val params = HttpParams()
            params.addPart("consent", consent)
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.POST)
            builder.load("https://api.service.example/modules/splus/profile/me/consentinfo")
            builder.params(params)
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    // An exception thrown by the caller's onSuccess is printed and swallowed, so
                    // onFailure is not called for it.
                    try {
                        callback?.onSuccess(model)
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
