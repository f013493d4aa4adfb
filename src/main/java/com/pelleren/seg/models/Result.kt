/*
 * Holds a consent reply that Gson fills from JSON, mapping each PascalCase key named in
 * @SerializedName to a property.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

/**
 * Only isConsent and consentVersion are public; the rest show only through the generated equals,
 * hashCode and toString.
 */
data class Result(
    @SerializedName("ConsentID") private val consentID: Any? = Any(),
    @SerializedName("IsConsent") val isConsent: String? = "",
    @SerializedName("ConsentStatus") private val consentStatus: String? = "",
    @SerializedName("ConsentDate") private val consentDate: String? = "",
    @SerializedName("ConsentVersion") val consentVersion: String? = "",
    @SerializedName("RefID") private val refID: String? = "",
    @SerializedName("Result") private val result: Boolean? = false,
    @SerializedName("ErrorCode") private val errorCode: String? = "",
    @SerializedName("ErrorMsg") private val errorMsg: String? = ""

)
