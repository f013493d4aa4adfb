/*
 * Holds the consent detail nested in a login response, read through its public result field, which
 * defaults to a fresh Result() when the JSON key is absent.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class Detail(@SerializedName("ConsentID") private val consentID: String? = "",
                  @SerializedName("ConsentDate") private val consentDate: String? = "",
                  @SerializedName("ConsentVersion") private val consentVersion: String? = "",
                  @SerializedName("RefID") private val refID: String? = "",
                  @SerializedName("Result") val result: Result? = Result())
