/*
 * Holds a version-check reply that Gson fills from allow_use, has_new_version and
 * welcome_page_times.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("allow_use") private val allowUse: Boolean? = false,
    @SerializedName("has_new_version") private val hasNewVersion: Boolean? = false,
    @SerializedName("welcome_page_times") private val welcomePageTimes: Int? = 0
)
