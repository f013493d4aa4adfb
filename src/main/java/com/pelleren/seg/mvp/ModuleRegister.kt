/*
 * Wraps the registration HTTP calls and turns register errors into user-facing text. register
 * posts a copy of the caller's form parameters through an RxJava Observable, running the request
 * on the io scheduler and delivering the result to AuthCallbackRegister on the main thread.
 * validateBeforeRegister and validateNationalId send GET checks whose JSON result is parsed into
 * ValidateRegisterResponseModel and passed to ValidateRegisterCallback. getValidateErrorMessage
 * reads the error JSON of a failed response and maps 409 duplicate and limit messages to string
 * resources. The companion field response is the only state shared across calls.
 */
package com.pelleren.seg.mvp

import android.content.Context
import android.os.Build
import com.pelleren.libs.models.error.ErrorDialogModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.pelleren.seg.R
import com.pelleren.seg.models.RegisterSEGModel
import com.pelleren.seg.models.ValidateRegisterResponseModel
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.net.URLEncoder

class ModuleRegister {

    companion object {

        // Last failed register response from any call
        var response : ResponseModel? = null

        @JvmStatic
        fun register(mContext: Context, buzzUrl: String, params: HttpParams?, authCallback: AuthCallbackRegister) {
            val url = buzzUrl + "modules/splus/auth/register"

            // The caller's pairs are copied into a new HttpParams, so the caller's object is never
            // handed to the request; null params give an empty form.
            val mParams = HttpParams()
            params?.keyValueModels?.forEach { mParams.addPart(it.key, it.value) }
            // This local is separate for each call and is captured by both the listener and the
            // observer, which is how onError gets the failed model.
            var failedModel: ResponseModel? = null

            // The request is built only when the Observable is subscribed, and the subscribe call
            // below does that at once.
            Observable.create(Observable.OnSubscribe<ResponseModel> {
                HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        // A success emits one item and then completes, so onNext runs once before
                        // onCompleted.
                        it.onNext(model)
                        it.onCompleted()
                    }

                    override fun failure(model: ResponseModel?) {
                        super.failure(model)
                        // The model must be stored before onError, because onError receives only a
                        // generic Throwable and reads the model back from this call's local.
                        // The shared field is still updated and a later failure overwrites it.
                        failedModel = model
                        response = model
                        it.onError(Throwable("failure"))
                    }
                }).params(mParams).method(HttpRequest.HttpMethod.POST).sslPinning().build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            // The model here is whatever failure stored, and it may be null.
                            authCallback.failure(failedModel)
                        }

                        override fun onNext(result: ResponseModel) {
                            // When the check fails, success is still called with a null parsed
                            // model, so a success callback does not guarantee parsed data.
                            if (ValidateUtils.notEmptyOrNull(result)) {
                                authCallback.success(result, RegisterSEGModel.parse(result.result))
                            } else {
                                authCallback.success(result, null)
                            }
                        }

                        // Left empty, since onNext already delivered the only item.
                        override fun onCompleted() {
                        }
                    })
        }


        @JvmStatic
        fun validateBeforeRegister(mContext: Context, email: String, mobileNumber: String, nationalId: String, callback: ValidateRegisterCallback?) {
            val instance = FirebaseInstanceId.getInstance()
            val url = "https://api.example/modules/splus/main/validate_register" + "?email=" + URLEncoder.encode(email, "UTF-8") + "&mobile_no=" + URLEncoder.encode(mobileNumber, "UTF-8") + "&national_id=" + URLEncoder.encode(nationalId, "UTF-8") + "&device_token=" + instance.token + "&os=android " + Build.VERSION.RELEASE
            HttpRequest.Builder()
                    .with(mContext)
                    .method(HttpRequest.HttpMethod.GET)
                    .load(url)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .sslPinning()
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            // If the Gson parse throws, the exception is printed and onFailure
                            // fires instead.
                            val result: ValidateRegisterResponseModel? = try {
                                // A null or missing result string parses to null and is passed to
                                // onSuccess.
                                Gson().fromJson(model?.result, object : TypeToken<ValidateRegisterResponseModel>() {}.type)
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
                            callback?.onFailure(model)
                        }

                    }).build()
        }

        fun validateNationalId(mContext: Context, nationalId: String, callback: ValidateRegisterCallback?) {
            val url = "https://api.example/modules/splus/main/validate" + "?national_id=" + URLEncoder.encode(nationalId, "UTF-8")
            HttpRequest.Builder()
                    .with(mContext)
                    .method(HttpRequest.HttpMethod.GET)
                    .load(url)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .sslPinning()
                    .callback(object : ResponseListener() {
                        override fun successfully(model: ResponseModel?) {
                            val result: ValidateRegisterResponseModel? = try {
                                Gson().fromJson(model?.result, object : TypeToken<ValidateRegisterResponseModel>() {}.type)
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
                            callback?.onFailure(model)
                        }

                    }).build()
        }


        @JvmStatic
        fun getValidateErrorMessage(context: Context, model: ResponseModel?): String {
            var msg: String? = null
            if (model != null) {
                // A parse exception is swallowed here, so a malformed body falls through to the
                // fallback string.
                val errorDialogModel = try {
                    Gson().fromJson(model.result, ErrorDialogModel::class.java)
                } catch (e: Exception) {
                    null
                }
                errorDialogModel?.error?.let {
                    // Only code "409" is translated; any other code returns the server message
                    // unchanged.
                    msg = if (it.code.equals("409")) {

                        var text: String = it.message

                        // All matches ignore case. The branches go from the most specific
                        // combination to single fields, so "Data duplicate: mobile, email" picks
                        // register_alert_dup_email_mobile before the single-field branches are
                        // tried. A duplicate message naming none of the three fields keeps the
                        // server text.
                        if (text.contains("data duplicate", true)) {
                            when {
                                text.contains("mobile", true) && text.contains("email", true) && text.contains("nationid", true) -> {
                                    text = context.getString(R.string.register_alert_dup_email_mobile_id)
                                }
                                text.contains("mobile", true) && text.contains("email", true) -> {
                                    text = context.getString(R.string.register_alert_dup_email_mobile)
                                }
                                text.contains("mobile", true) && text.contains("nationid", true) -> {
                                    text = context.getString(R.string.register_alert_dup_mobile_id)
                                }
                                text.contains("email", true) && text.contains("nationid", true) -> {
                                    text = context.getString(R.string.register_alert_dup_email_id)
                                }
                                text.contains("mobile", true) -> {
                                    text = context.getString(R.string.register_alert_dup_mobile)
                                }
                                text.contains("email", true) -> {
                                    text = context.getString(R.string.register_alert_dup_email)
                                }
                                text.contains("nationid", true) -> {
                                    text = context.getString(R.string.register_alert_dup_id)
                                }
                            }
                        } else if (text.contains("ExceedLimit", true)) {
                            text = context.getString(R.string.register_alert_exceed_limit)
                        }
                        text
                    } else {
                        it.message
                    }
                }
            }
            return msg ?: context.getString(R.string.alert_internet)
        }

    }

    interface ValidateRegisterCallback {
        fun onSuccess(model: ResponseModel?, result: ValidateRegisterResponseModel?)
        fun onFailure(model: ResponseModel?)
    }

    interface AuthCallbackRegister {
        fun success(model: ResponseModel, result: RegisterSEGModel?)
        fun failure(model: ResponseModel?)
    }
}
