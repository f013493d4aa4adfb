/*
 * Gson fills this promo code reply from JSON; only success is public, and discount_points and
 * earn_points map through @SerializedName.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class ValidatedPromoCodeModel(
    val success: Boolean? = false,
    private val code: String? = "",
    private val amount: Int? = 0,
    private val discount: Int? = 0,
    private val total: Int? = 0,
    @SerializedName("discount_points") private val discountPoints: Int? = 0,
    @SerializedName("earn_points") private val earnPoints: Int? = 0
)
