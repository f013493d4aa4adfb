/*
 * Gson maps registration-response JSON keys onto these renamed fields; every parameter has a
 * default, so missing keys leave zero, false or empty values.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class AppRegisterResponseModel(

	@field:SerializedName("earn_points")
	var earnPoints: Int = 0,

	@field:SerializedName("promocode_status")
	var promotionCodeStatus: Boolean = false,

	@field:SerializedName("promocode_message")
	var promotionCodeMessage: String = "",

	@field:SerializedName("success")
	var isSuccess: Boolean = false
)
