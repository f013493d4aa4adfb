/*
 * Groups the province, district and sub-district choices offered for one zip code. Each nested
 * class takes a nullable English name, code and Thai name and turns them into non-null strings at
 * construction, so readers need no null checks; for example, Province(null, "10", null) gives
 * provinceEn and provinceTh as empty strings. Only subDistrict is a var, so only that list can be
 * swapped for another.
 */
package com.pelleren.libs.models.shipping_address

/**
 * The choices of a shipping-address form for one zip code. A missing name becomes "".
 */
class ShippingAddressModel(
    val zipcode: String?,
    var subDistrict: ArrayList<SubDistrict>,
    val district: ArrayList<District>,
    val province: ArrayList<Province>
) {
    class Province(en: String?, code: String?, th: String?) {
        val provinceEn: String = en.orEmpty()
        val provinceCode: String = code.orEmpty()
        val provinceTh: String = th.orEmpty()
    }

    class District(en: String?, code: String?, th: String?) {
        val districtEn: String = en.orEmpty()
        val districtCode: String = code.orEmpty()
        val districtTh: String = th.orEmpty()
    }

    class SubDistrict(en: String?, code: String?, th: String?) {
        val subDistrictEn: String = en.orEmpty()
        val subDistrictCode: String = code.orEmpty()
        val subDistrictTh: String = th.orEmpty()
    }
}
