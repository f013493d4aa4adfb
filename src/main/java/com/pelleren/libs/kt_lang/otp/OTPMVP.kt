/*
 * Contract between an OTP screen and its presenter: the presenter requests a one-time password for
 * a mobile number, then confirms the code the user enters, and reports each outcome back through
 * the view's alert, failure and success callbacks.
 */
package com.pelleren.libs.kt_lang.otp

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface OTPMVP {

    interface OTPPresenter : BasePresenter<ViewOTP> {
        fun confirmOTP(
            urlBuzz: String, resOTPModel: ResOTPModel, enterOtp: String, mobileNumber: String,
            tokenBuzz: String
        )

        fun requestOTP(urlBuzz: String, appId: String, udid: String, enterMobileNumber: String)

    }

    interface ViewOTP : InternetView {
        fun alertFormatMobileNumber()

        fun alertFormatOTP()

        fun alertInvalidMobileNumber()

        fun showFailureConfirmOTP(response: ResponseModel)

        fun showFailureOTP(response: ResponseModel)

        /**
         * confirmOTPModel is null when the confirm response had no result to parse.
         */
        fun successConfirmOTP(response: ResponseModel, confirmOTPModel: ConfirmOTPModel?)

        fun successOTP(
            response: ResponseModel,
            resOtpModel: ResOTPModel?,
            enterMobileNumber: String
        )

    }
}
