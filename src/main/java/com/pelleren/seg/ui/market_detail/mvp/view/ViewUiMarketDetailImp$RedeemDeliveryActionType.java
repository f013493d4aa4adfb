/*
 * Delivery follow-up cases that the view receives through redeemActionDelivery.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

public enum ViewUiMarketDetailImp$RedeemDeliveryActionType {
        ProfileNoFill, AddressDialog
    }
