/*
 * Point display modes passed as the first argument of showPoint.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

public enum ViewUiMarketDetailImp$PointType {
        Baht, Point, All, Disable
    }
