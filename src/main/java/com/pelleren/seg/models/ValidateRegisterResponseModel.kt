/*
 * Holds a registration-check reply that Gson fills from JSON: snake_case keys map through
 * @SerializedName, while status and email map by name.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

/**
 * Only status, refcode and notirefcode are public.
 */
data class ValidateRegisterResponseModel (
    val status: Boolean? = false,
    private val email: String? = "",
    @SerializedName("mobile_no") private val mobileNo: String? = "",
    @SerializedName("national_id") private val nationalId: String? = "",
    @SerializedName("promocode_status") private val promocodeStatus: String? = "",
    @SerializedName("refcode") val refcode: String? = "",
    @SerializedName("notirefcode") val notirefcode: String? = ""

)
