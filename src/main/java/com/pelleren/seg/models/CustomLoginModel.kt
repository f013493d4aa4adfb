/*
 * Holds a login response that Gson decodes into one object graph, with nested JSON objects going
 * to Detail, Version and UpdatedPoints. Only detail is public, so outside code reaches nested data
 * through detail and then Detail.result, while the other fields stay private.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-arg constructor exists and Gson starts from it. Each
 * default nested object, such as Detail(), is built fresh for each instance and is replaced when
 * its key is present.
 */
data class CustomLoginModel(@SerializedName("token") private val token: String? = "",
                            @SerializedName("userId") private val userId: String? = "",
                            @SerializedName("appId") private val appId: String? = "",
                            @SerializedName("isFbUser") private val isFbUser: Boolean? = false,
                            @SerializedName("locale") private val locale: Int? = 0,
                            @SerializedName("userLevel") private val userLevel: Long? = 0,
                            @SerializedName("sponsorId") private val sponsorId: Int? = 0,
                            @SerializedName("canRedeem") private val canRedeem: Boolean? = false,
                            @SerializedName("uuid") private val uuid: String? = "",
                            @SerializedName("joinDate") private val joinDate: Int? = 0,
                            @SerializedName("usercode") private val usercode: Any? = Any(),
                            @SerializedName("detail") val detail: Detail? = Detail(),
                            @SerializedName("cart_count") private val cartCount: Int? = 0,
                            @SerializedName("platform") private val platform: String? = "",
                            @SerializedName("topics") private val topics: List<String>? = emptyList(),
                            @SerializedName("channel") private val channel: String? = "",
                            @SerializedName("TermAndCondition") private val termAndCondition: Any? = Any(),
                            @SerializedName("DataPrivacy") private val dataPrivacy: Any? = Any(),
                            @SerializedName("version") private val version: Version? = Version(),
                            @SerializedName("authenticated") private val authenticated: Boolean? = false,
                            @SerializedName("sponsor_pages") private val sponsorPages: String? = "",
                            @SerializedName("updated_points") private val updatedPoints: UpdatedPoints? = UpdatedPoints())
