/*
 * A data class holding one nullable refcode, empty by default.
 */
package com.pelleren.libs.models

data class NotificationOtpResponseModel(
    var refcode : String? = ""
)
