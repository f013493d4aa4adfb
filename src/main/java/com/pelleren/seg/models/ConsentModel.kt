/*
 * Holds a consent response that Gson decodes, binding each field to the JSON key named in its
 * @SerializedName.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can call, which
 * leaves absent keys at these defaults; an explicit JSON null still lands in the nullable field.
 */
data class ConsentModel(@SerializedName("Result") private val result: Boolean? = false,
                        @SerializedName("ErrorCode") private val errorCode: String? = "",
                        @SerializedName("ErrorMsg") private val errorMsg: String? = "",
                        @SerializedName("RefID") private val refID: String? = "",
                        @SerializedName("MD5Code") private val mD5Code: String? = "",
                        @SerializedName("PointFile") private val pointFile: String? = "",
                        @SerializedName("Token") private val token: String? = "",
                        @SerializedName("TimeExpired") private val timeExpired: Long? = 0,
                        @SerializedName("CusInfo") private val cusInfo: String? = "")
