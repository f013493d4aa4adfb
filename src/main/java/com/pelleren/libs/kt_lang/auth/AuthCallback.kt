package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel

/**
 * Result of a login-type request: the raw response plus the login parsed from its body.
 */
interface AuthCallback {
    fun success(responseModel: ResponseModel?, loginFacebookModel: LoginFacebookModel?)
    fun failure(responseModel: ResponseModel?)
}
