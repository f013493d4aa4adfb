/*
 * Holds a duplicate-mobile check reply from Gson; status and email carry no @SerializedName, so
 * they bind by field name, and only status and refCode are public.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class MobileDuplicateModel(val status: Boolean? = false,
                                private val email: String? = "",
                                @SerializedName("mobile_no") private val mobileNo: String? = "",
                                @SerializedName("national_id") private val nationalId: String? = "",
                                @SerializedName("refcode") val refCode: String? = "")
