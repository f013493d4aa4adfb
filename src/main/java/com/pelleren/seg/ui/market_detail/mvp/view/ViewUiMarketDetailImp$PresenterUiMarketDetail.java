package com.pelleren.seg.ui.market_detail.mvp.view;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;

/**
 * Presenter for the market detail screen. init hands it the view it calls back, and redeem takes
 * the chosen colour, size and quantity.
 */
public interface ViewUiMarketDetailImp$PresenterUiMarketDetail {
        void init(ViewUiMarketDetailImp$ViewUiMarketDetail view);

        void initial(MarketPlaceDetailModel market, String cardId);

        void redeem(MarketPlaceDetailModel market, int colorIndex, int sizeIndex, String quantity);

        void redeemAfterConfirmDialogCondition(MarketPlaceDetailModel market);

        void selectColor(int position);

        void initialPointBaht();

        void clickLike();

        void showCondition(MarketPlaceDetailModel market);
    }
