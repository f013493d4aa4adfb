/*
 * Campaign kinds passed to the view's showDialogCondition and showPoint, with NONE as one value.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

public enum ViewUiMarketDetailImp$CampaignType {
        DRAW, FREE, DEAL, BUY, BID, NATIVE_SURVEY
        ,BOOKING,INTERFACE,INTERFACE_8_WEB,INTERFACE_8_API,INTERFACE_8_SURVEY,EVENT,MEDIA,
        NONE
    }
