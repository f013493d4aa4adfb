package com.pelleren.libs.models.shipping_address

/**
 * The first ("please choose") row of a shipping-address list: one text for both languages, or one
 * per language.
 */
class ShippingPlaceholderModel(
    val placeholder: String? = null,
    val placeHolderEn: String? = null,
    val placeHolderTh: String? = null
)
