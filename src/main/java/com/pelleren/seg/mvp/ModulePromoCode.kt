/*
 * Sends a promo code to the reward-code endpoint as a POST form part named "code", with the stored
 * token header and SSL pinning. It parses the JSON result of a successful response into a
 * ValidatedPromoCodeModel and reports back through UsePromoCodeCallback. The request is fired and
 * the method returns at once, so the outcome arrives later through the listener.
 */
package com.pelleren.seg.mvp

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.models.ValidatedPromoCodeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ModulePromoCode {

    companion object {
        @JvmStatic
        fun usePromoCode(mContext: Context, code: String, callback: UsePromoCodeCallback?) {

            val params = HttpParams()
            params.addPart("code", code)

            HttpRequest.Builder()
                    .with(mContext)
                    .method(HttpRequest.HttpMethod.POST)
                    .load("https://api.example/modules/splus/profile/me/reward_code")
                    .params(params)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .sslPinning()
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            // Gson returns null for a null JSON string, so a response with no
                            // result reaches onSuccess with a null result rather than onFailure.
                            val result: ValidatedPromoCodeModel? = try {
                                // If the Gson parse throws, the exception is printed and the
                                // caller receives onFailure for that response.
                                Gson().fromJson(model?.result, object : TypeToken<ValidatedPromoCodeModel>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback?.onFailure(model)
                                return
                            }
                            // An exception from the caller's onSuccess is only printed.
                            try {
                                callback?.onSuccess(model, result)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun failure(model: ResponseModel?) {
                            // A failed request is forwarded unchanged and no parse is attempted.
                            callback?.onFailure(model)
                        }

                    }).build()

        }
    }

    /**
     * Each listener path above calls exactly one of these methods, and the model passed to either
     * may be null.
     */
    interface UsePromoCodeCallback {
        fun onSuccess(model: ResponseModel?, result: ValidatedPromoCodeModel?)
        fun onFailure(model: ResponseModel?)
    }

}
