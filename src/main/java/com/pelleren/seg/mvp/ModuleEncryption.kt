/*
 * Asks the server to encrypt a policy: the national ID, ref ID and user login go as request parts
 * of an authenticated POST with SSL pinning. On success, Gson deserialises the result string into
 * PolicyEncryptionResponseModel, and the model is passed to the caller with the raw response. A
 * request failure and a parse error both reach onFailure, and the outer try in successfully only
 * guards the caller's own callbacks.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.models.PolicyEncryptionResponseModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ModuleEncryption {

    interface PolicyEncryptionCallback {
        fun onSuccess(model: ResponseModel?, data: PolicyEncryptionResponseModel?)
        fun onFailure(model: ResponseModel?)
    }

    companion object {

        @JvmStatic
        fun encrypt(mContext: Context, nationalId: String, refId: String, userLogin: String, callback: PolicyEncryptionCallback?) {
            val params = HttpParams()
            params.addPart("nationalid", nationalId)
            params.addPart("refid", refId)
            params.addPart("userlogin", userLogin)
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.method(HttpRequest.HttpMethod.POST)
            builder.load("https://api.service.example/modules/splus/main/encryptpolicy")
            builder.params(params)
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.sslPinning()
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel?) {
                    try {
                        // Gson maps the raw result string onto PolicyEncryptionResponseModel. A
                        // null result gives null data. Malformed JSON throws, is caught and
                        // printed, and onFailure runs.
                        val data: PolicyEncryptionResponseModel? = try {
                            // The anonymous TypeToken subclass gives Gson the target type at run
                            // time.
                            Gson().fromJson(model?.result, object : TypeToken<PolicyEncryptionResponseModel>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback?.onFailure(model)
                            // Returning here ends successfully, so onSuccess is not also called
                            // after onFailure.
                            return
                        }
                        callback?.onSuccess(model, data)
                    } catch (e: Exception) {
                        // This catch is reached only by exceptions from the caller's onSuccess, or
                        // from its onFailure inside the inner catch. Both are printed and dropped.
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
