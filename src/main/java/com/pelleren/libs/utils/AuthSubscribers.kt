package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel
import rx.Subscriber

/*
 * Main-thread ends of the AuthUtils requests. onError carries only a marker, so the failure model is
 * the one the listener stored in AuthUtils.response.
 */

internal fun resumeSubscriber(callback: ResumeCallback) = object : Subscriber<ResponseModel>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) = callback.failure(AuthUtils.response)
    override fun onNext(model: ResponseModel) = callback.success(model)
}

internal fun loginSubscriber(callback: AuthCallback) = object : Subscriber<ResponseModel>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) = callback.failure(AuthUtils.response)
    override fun onNext(model: ResponseModel) = callback.success(model, LoginFacebookModel.parseLoginModel(model.result))
}

/** The logout reply is not used: local state is cleared without waiting for it. */
internal fun contextLogoutSubscriber() = object : Subscriber<ResponseModel>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {}
    override fun onNext(model: ResponseModel) {}
}

internal fun activityLogoutSubscriber() = contextLogoutSubscriber()
