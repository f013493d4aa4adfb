/*
 * Static helpers callable from Java that drop nulls from a market list or turn line breaks into
 * HTML br tags.
 */
package com.pelleren.seg.utils

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel

import java.util.ArrayList

class KtUtils {

    companion object {

        @JvmStatic
        fun filterMarketListNull(list: ArrayList<MarketPlaceListModel?>?): ArrayList<MarketPlaceListModel> {
            return ArrayList(list?.filterNotNull()?.toList() ?: ArrayList())
        }

        /**
         * "\r\n" counts as one break, so "a\r\nb" gives "a<br>b"; null gives "".
         */
        @JvmStatic
        fun replaceNewLineWithBrTag(text: String?) = text.orEmpty().replace(Regex("\\r\\n|\\n"), "<br>")
    }
}
