/*
 * Button states passed with a label to the view's setTextRedeem to pick how the redeem button
 * appears.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

public enum ViewUiMarketDetailImp$ButtonType {
        RemainingDate,
        MAX_PER_PERSON,
        NEXT_REDEEM_DATE,
        NoConditionPass,
        Pass,
        NFC,
        SOLD_OUT,
        SCAN_CODE,
        NFC_SCAN_CODE,
        MEMBER_CARD,SAMSUNG_DEVICE
    }
