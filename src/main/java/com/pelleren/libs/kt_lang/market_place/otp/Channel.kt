package com.pelleren.libs.kt_lang.market_place.otp

/**
 * The channel an OTP is asked for; value is sent as the "channel" query value, empty = none.
 */
enum class Channel(val value: String) {
    NON(""),
    REDEEM("redeem")
}
