/*
 * Returns the subitems of the first style whose value equals the given color, throwing when no
 * style matches.
 */
package com.pelleren.libs.models.market_place.market_detail

class MarketStyleFilter {

    companion object {

        @JvmStatic
        fun filterSizeByColor(valColor: String, styles: ArrayList<Style>): List<Subitem> {
            return ArrayList(styles.filter {
                it.value == valColor
            }).get(0).subitems
        }

    }

}
