package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.request.ResponseModel

/**
 * Result of a resume request; the body is parsed by the receiver.
 */
interface ResumeCallback {
    fun success(callback: ResponseModel?)
    fun failure(callback: ResponseModel?)
}
