/*
 * Implementers hand callers a read-only MarketDetailView instance through this single property.
 */
package com.pelleren.seg.interfaces

import com.pelleren.seg.ui.market_detail.view.MarketDetailView

interface MarketDetailViewHostFragment {
    val marketDetailView : MarketDetailView
}
