/*
 * Cases that redeemError reports to the view, each paired with an Intent.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

public enum ViewUiMarketDetailImp$RedeemType {
        RemainingDate, SoldOut, PointNotEnough, ProfileNoFill, SelectColor, SelectSize,InvalidQty,QtyNotEnough,NonLogin
    }
