/*
 * Holds the refcode value from a policy encryption reply, decoded by Gson.
 */
package com.pelleren.seg.models

import com.google.gson.annotations.SerializedName

/**
 * Only refCode is declared with val, so it is the only field stored and filled; as a plain class,
 * instances compare by identity.
 */
class PolicyEncryptionResponseModel(flag: Boolean = false,
                                    first: String = "",
                                    second: String = "",
                                    third: String = "",
                                    fourth: String = "",
                                    fifth: String = "",
                                    @SerializedName("refcode")
                                    val refCode: String = "")
