/*
 * Turns a list of PostCodeModel records into province, district and sub-district lists for a
 * shipping address, and converts between those lists, display names and positions.
 * filterAddressZipcode builds the starting ShippingAddressModel. filterDistinctByProvince and
 * filterSubDistinctByDistrict narrow one level down to the entries under a chosen parent. The
 * name-list methods turn entries into en or th labels, and the index methods find an entry's
 * position by code or name. Any placeholder entry has code "0" and is inserted first, so position
 * 0 holds it whenever one was passed.
 */
package com.pelleren.libs.models.shipping_address

import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.utils.ValidateUtils

class ShippingFilter {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun filterAddressZipcode(postCodeList: ArrayList<PostCodeModel>? = null, proPlaceholderModel: ShippingPlaceholderModel? = null, distPlaceholderModel: ShippingPlaceholderModel? = null, subPlaceholderModel: ShippingPlaceholderModel? = null): ShippingAddressModel? {

            // Only a non-null but empty list returns null. A null list still builds a model that
            // holds just the placeholders, with a null zipcode.
            if (postCodeList != null && postCodeList.size == 0) {
                return null
            }

            val districts: ArrayList<ShippingAddressModel.District> = ArrayList()
            val subDistricts: ArrayList<ShippingAddressModel.SubDistrict> = ArrayList()
            val provinces: ArrayList<ShippingAddressModel.Province> = ArrayList()

            // A non-null placeholder string is used as both the en and th name. Otherwise
            // placeHolderEn and placeHolderTh are each passed through ValidateUtils.value. The
            // same rule applies to the district and sub-district placeholders below.
            if (proPlaceholderModel != null) {
                if (proPlaceholderModel.placeholder != null) {
                    provinces.add(ShippingAddressModel.Province(en = proPlaceholderModel.placeholder, code = "0", th = proPlaceholderModel.placeholder))
                } else {
                    provinces.add(ShippingAddressModel.Province(en = ValidateUtils.value(proPlaceholderModel.placeHolderEn), code = "0", th = ValidateUtils.value(proPlaceholderModel.placeHolderTh)))
                }
            }

            if (distPlaceholderModel != null) {
                if (distPlaceholderModel.placeholder != null) {
                    districts.add(ShippingAddressModel.District(en = distPlaceholderModel.placeholder, code = "0", th = distPlaceholderModel.placeholder))
                } else {
                    districts.add(ShippingAddressModel.District(en = ValidateUtils.value(distPlaceholderModel.placeHolderEn), code = "0", th = ValidateUtils.value(distPlaceholderModel.placeHolderTh)))
                }
            }

            if (subPlaceholderModel != null) {
                if (subPlaceholderModel.placeholder != null) {
                    subDistricts.add(ShippingAddressModel.SubDistrict(en = subPlaceholderModel.placeholder, code = "0", th = subPlaceholderModel.placeholder))
                } else {
                    subDistricts.add(ShippingAddressModel.SubDistrict(en = ValidateUtils.value(subPlaceholderModel.placeHolderEn), code = "0", th = ValidateUtils.value(subPlaceholderModel.placeHolderTh)))
                }
            }

            // Each postcode record adds one province, one district and one sub-district entry, so
            // the raw lists repeat a parent once for every child record.
            postCodeList?.forEach {


                val proN_en = ValidateUtils.value(it.provinceName_EN)
                val proN_th = ValidateUtils.value(it.provinceName)
                val proCode = ValidateUtils.value(it.provinceCode)
                provinces.add(ShippingAddressModel.Province(en = proN_en, th = proN_th, code = proCode))

                val disN_en = ValidateUtils.value(it.districtName_EN)
                val disN_th = ValidateUtils.value(it.districtName)
                val disCode = ValidateUtils.value(it.districtCode)
                districts.add(ShippingAddressModel.District(en = disN_en, th = disN_th, code = disCode))

                val subN_en = ValidateUtils.value(it.subDistrictName_EN)
                val subN_th = ValidateUtils.value(it.subDistrictName)
                val subCode = ValidateUtils.value(it.subDistrictCode)
                subDistricts.add(ShippingAddressModel.SubDistrict(en = subN_en, th = subN_th, code = subCode))
            }

            // groupBy keeps keys in first-seen order, and only the first entry of each group is
            // kept. Placeholders therefore stay first. For example, records (Bangkok, A) and
            // (Bangkok, B) give the placeholder followed by a single Bangkok entry.
            var mProvince: ArrayList<ShippingAddressModel.Province> = ArrayList()

            // Entries are grouped by their en name only. Two provinces with the same en name but
            // different codes collapse into whichever comes first.
            provinces.groupBy { it.provinceEn }.toList().forEach {
                val provinceEN = ValidateUtils.value(it.second[0].provinceEn)
                val provinceCode = ValidateUtils.value(it.second[0].provinceCode)
                val provinceTH = ValidateUtils.value(it.second[0].provinceTh)
                mProvince.add(ShippingAddressModel.Province(en = provinceEN, code = provinceCode, th = provinceTH))
            }

            var mDistrict: ArrayList<ShippingAddressModel.District> = ArrayList()
            districts.groupBy { it.districtEn }.toList().forEach {
                val districtEN = ValidateUtils.value(it.second[0].districtEn)
                val districtCode = ValidateUtils.value(it.second[0].districtCode)
                val districtTH = ValidateUtils.value(it.second[0].districtTh)
                mDistrict.add(ShippingAddressModel.District(en = districtEN, code = districtCode, th = districtTH))
            }

            // Sub-districts are not grouped, so every record's sub-district appears in order after
            // the placeholder. The zipcode comes from the first record only.
            return ShippingAddressModel(zipcode = postCodeList?.get(0)?.zipCode, subDistrict = subDistricts, district = mDistrict, province = mProvince)
        }

        /**
         * Maps each district to its en or th name, keeping order and duplicates. A null list gives
         * an empty list.
         */
        @JvmStatic
        fun filterDistinct(mDistrictList: ArrayList<ShippingAddressModel.District>?, isEn: Boolean): ArrayList<String> {
            val mArray: ArrayList<String> = ArrayList()
            mDistrictList?.forEach {
                if (isEn) {
                    mArray.add(it.districtEn)
                } else {
                    mArray.add(it.districtTh)
                }
            }
            return mArray
        }

        /**
         * Same mapping as for districts, applied to provinces.
         */
        @JvmStatic
        fun filterProvince(mProvinceList: ArrayList<ShippingAddressModel.Province>?, isEn: Boolean): ArrayList<String> {
            val mArray: ArrayList<String> = ArrayList()
            mProvinceList?.forEach {
                if (isEn) {
                    mArray.add(it.provinceEn)
                } else {
                    mArray.add(it.provinceTh)
                }
            }
            return mArray
        }

        /**
         * Same mapping as for districts, applied to sub-districts.
         */
        @JvmStatic
        fun filterSubDistrict(mSubDistrictList: ArrayList<ShippingAddressModel.SubDistrict>?, isEn: Boolean): ArrayList<String> {
            val mArray: ArrayList<String> = ArrayList()
            mSubDistrictList?.forEach {
                if (isEn) {
                    mArray.add(it.subDistrictEn)
                } else {
                    mArray.add(it.subDistrictTh)
                }
            }
            return mArray
        }

        /**
         * Returns the index of the first district whose code equals the argument. A miss and a
         * null list both return 0, the same as a match at position 0.
         */
        @JvmStatic
        fun filterDistinctIndex(mDistrictList: ArrayList<ShippingAddressModel.District>?, distinct: String?): Int {
            mDistrictList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.districtCode == distinct) {
                    return index
                }
            }
            return 0
        }

        /**
         * Returns the first province index matched by code, with the same 0 result on a miss or a
         * null list.
         */
        @JvmStatic
        fun filterProvinceIndex(mProvinceList: ArrayList<ShippingAddressModel.Province>?, province: String?): Int {
            mProvinceList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.provinceCode == province) {
                    return index
                }
            }
            return 0
        }

        /**
         * Returns the first sub-district index matched by code, with the same 0 result on a miss
         * or a null list.
         */
        @JvmStatic
        fun filterSubDistrinctIndex(mSubDistrictList: ArrayList<ShippingAddressModel.SubDistrict>?, subDistrict: String?): Int {
            mSubDistrictList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.subDistrictCode == subDistrict) {
                    return index
                }
            }
            return 0
        }


        /**
         * Matches against either the th or the en name, whichever is equal, and returns the first
         * such index. A miss gives 0.
         */
        @JvmStatic
        fun filterDistinctIndexByName(mDistrictList: ArrayList<ShippingAddressModel.District>?, distinct: String?, isEn: Boolean): Int {
            mDistrictList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.districtTh == distinct || addressDistrict.districtEn == distinct) {
                    return index
                }
            }
            return 0
        }

        /**
         * Matches a province by its th or en name and returns the first such index, or 0.
         */
        @JvmStatic
        fun filterProvinceIndexByName(mProvinceList: ArrayList<ShippingAddressModel.Province>?, province: String?, isEn: Boolean): Int {
            mProvinceList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.provinceTh == province || addressDistrict.provinceEn == province) {
                    return index
                }
            }
            return 0
        }

        /**
         * Matches a sub-district by its th or en name and returns the first such index, or 0.
         */
        @JvmStatic
        fun filterSubDistrinctIndexByName(mSubDistrictList: ArrayList<ShippingAddressModel.SubDistrict>?, subDistrict: String?, isEn: Boolean): Int {
            mSubDistrictList?.forEachIndexed { index, addressDistrict ->
                if (addressDistrict.subDistrictTh == subDistrict || addressDistrict.subDistrictEn == subDistrict) {
                    return index
                }
            }
            return 0
        }

        /**
         * Looks up the first record whose subDistrictCode equals code. A non-null list must
         * contain that code, because get(0) on an empty filter result throws. A null list, or a
         * null name field, turns into the string "null" through the nullable toString.
         */
        @JvmStatic
        fun filterSubDistinct(code: String, mDistrictList: ArrayList<PostCodeModel>?, isEn: Boolean): String {
            val mAddr = mDistrictList?.filter { it.subDistrictCode == code }?.get(0)
            println(mAddr)
            return if (isEn) {
                mAddr?.subDistrictName_EN.toString()
            } else {
                mAddr?.subDistrictName.toString()
            }
        }

        /**
         * Same lookup as filterSubDistinct, keyed on districtCode and returning the district name.
         */
        @JvmStatic
        fun filterDistinct(code: String, mDistrictList: ArrayList<PostCodeModel>?, isEn: Boolean): String {
            val mAddr = mDistrictList?.filter { it.districtCode == code }?.get(0)
            println(mAddr)
            return if (isEn) {
                mAddr?.districtName_EN.toString()
            } else {
                mAddr?.districtName.toString()
            }
        }

        /**
         * Same lookup, keyed on provinceCode and returning the province name.
         */
        @JvmStatic
        fun filterProvince(code: String, mProvinceList: ArrayList<PostCodeModel>?, isEn: Boolean): String {
            val mAddr = mProvinceList?.filter { it.provinceCode == code }?.get(0)
            println(mAddr)
            return if (isEn) {
                mAddr?.provinceName_EN.toString()
            } else {
                mAddr?.provinceName.toString()
            }
        }

        /**
         * Builds the sub-district list for one district. The placeholder's en and th both come
         * from its placeholder field, with no en/th fallback, and it is inserted first with code
         * "0".
         */
        @JvmStatic
        @JvmOverloads
        fun filterSubDistinctByDistrict(postCodeList: ArrayList<PostCodeModel>? = null, district: ShippingAddressModel.District, placeholderProModel: ShippingPlaceholderModel? = null): ArrayList<ShippingAddressModel.SubDistrict> {

            val mList: ArrayList<ShippingAddressModel.SubDistrict> = ArrayList()

            if (placeholderProModel != null) {
                mList.add(ShippingAddressModel.SubDistrict(en = placeholderProModel.placeholder, th = placeholderProModel.placeholder, code = "0"))
            }

            // Records are selected by comparing districtName_EN with the district's en name, not
            // by code. Each distinct sub-district en name then keeps its first record, in
            // first-seen order. A null postcode list leaves only the placeholder, if one was
            // passed.
            postCodeList?.let {
                var mListPostcode: ArrayList<PostCodeModel> = ArrayList()
                it.forEach { addr ->
                    if (addr.districtName_EN == district.districtEn) {
                        mListPostcode.add(addr)
                    }
                }

                mListPostcode.groupBy { it.subDistrictName_EN }.toList().forEach {
                    mList.add(ShippingAddressModel.SubDistrict(en = ValidateUtils.value(it.second[0].subDistrictName_EN),
                            th = ValidateUtils.value(it.second[0].subDistrictName),
                            code = ValidateUtils.value(it.second[0].subDistrictCode)))
                }
            }
            return mList
        }

        /**
         * Builds the district list for one province the same way. Records match by
         * provinceName_EN, and each district en name keeps its first record, after an optional
         * placeholder with code "0".
         */
        @JvmStatic
        @JvmOverloads
        fun filterDistinctByProvince(postCodeList: ArrayList<PostCodeModel>? = null, province: ShippingAddressModel.Province, placeholderDistModel: ShippingPlaceholderModel? = null): ArrayList<ShippingAddressModel.District> {

            val mList: ArrayList<ShippingAddressModel.District> = ArrayList()
            if (placeholderDistModel != null) {
                mList.add(ShippingAddressModel.District(en = placeholderDistModel.placeholder, th = placeholderDistModel.placeholder, code = "0"))
            }

            postCodeList?.let {
                val mListPostcode: ArrayList<PostCodeModel> = ArrayList()
                it.forEach { addr ->
                    if (addr.provinceName_EN == province.provinceEn) {
                        mListPostcode.add(addr)
                    }
                }
                mListPostcode.groupBy { it.districtName_EN }.toList().forEach {
                    mList.add(ShippingAddressModel.District(en = ValidateUtils.value(it.second[0].districtName_EN),
                            th = ValidateUtils.value(it.second[0].districtName),
                            code = ValidateUtils.value(it.second[0].districtCode)))
                }
            }
            return mList
        }
    }

    /**
     * Declares three constants: District, SubDistrict and None.
     */
    enum class UpdateType {
        District,
        SubDistrict,
        None
    }
}
