/*
 * Gson reads points and time into this pair of private, nullable integers.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class UpdatedPoints(
    @SerializedName("points") private val points: Int? = 0,
    @SerializedName("time") private val time: Int? = 0
)
