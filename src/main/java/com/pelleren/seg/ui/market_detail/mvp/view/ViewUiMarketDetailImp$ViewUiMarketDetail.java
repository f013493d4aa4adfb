/*
 * Callbacks that the market detail presenter calls on its view after init has handed the view
 * over. They fill the colour and size spinners, set the redeem button text and state, update
 * comment, like and share results, show condition and point dialogs, report redeem outcomes and
 * delivery actions, and open web pages.
 */
package com.pelleren.seg.ui.market_detail.mvp.view;

import android.content.Intent;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.seg.models.ExtraModel;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;

import java.util.List;

public interface ViewUiMarketDetailImp$ViewUiMarketDetail {
        void setSpinnerColor(List<String> colorSelect);

        void setSpinnerSize(List<String> sizeSelect);

        /**
         * refPosition is a boxed Integer, so implementations must allow for null.
         */
        void setComment(String countComment,String refId,Integer refPosition);

        void setExtra(ExtraModel extraModel);

        void setTextRedeem(String typeName, ViewUiMarketDetailImp$ButtonType buttonType);

        void setupWidgetSpinner(boolean enable);

        /**
         * point is boxed here too and may be null.
         */
        void setLike(String totalLike, boolean isLike,String message,Integer point);

        /**
         * point is boxed here as well, so a null value has to be handled.
         */
        void shareSuccess(String message,Integer point);

        void showDialogCondition(MarketPlaceDetailModel market, ViewUiMarketDetailImp$CampaignType type);

        void showCalculatePoint();

        void showPoint(ViewUiMarketDetailImp$PointType type, ViewUiMarketDetailImp$CampaignType campaignType);

        void callServiceRedeem();

        void redeemError(Intent intent, ViewUiMarketDetailImp$RedeemType type);

        void redeemActionDelivery(ViewUiMarketDetailImp$RedeemDeliveryActionType type);

        /**
         * The WebType that selects how the page is opened comes from the presenter class, so this
         * interface depends on that class.
         */
        void openWebsite(String url, PresenterUiMarketDetailImp.WebType web);

        void openWebsiteType7(String url, MarketPlaceDetailModel market);
    }
