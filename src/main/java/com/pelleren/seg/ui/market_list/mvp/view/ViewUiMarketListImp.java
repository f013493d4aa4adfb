/*
 * Pairs the view and presenter contracts of the paged market list. The presenter keeps the page
 * number and the list, loads with keyword, category, sort, location, radius and minimum-price
 * filters, and handles item taps and add-to-cart. The view receives refresh and load-more results,
 * their failures, a no-internet alert, the end of progress and detail navigation.
 */
package com.pelleren.seg.ui.market_list.mvp.view;

import android.content.Intent;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.seg.ui.market_list.mvp.presenter.PresenterUiMarketListImp;

import java.util.ArrayList;

public interface ViewUiMarketListImp {

    /**
     * Paged campaign list screen driven by PresenterUiMarketListImp.
     */
    interface ViewUiMarketList {
        void updateProgressLoadMore(ArrayList<MarketPlaceListModel> markets);

        void successLoadMore(ArrayList<MarketPlaceListModel> markets, ArrayList<MarketPlaceListModel> newMarkets);

        void successRefresh(ArrayList<MarketPlaceListModel> markets);

        void failureLoadMore();

        void failureRefresh();

        void alertInternet();

        void hideProgress();

        void openDetail(MarketPlaceListModel item, Intent intent, PresenterUiMarketListImp.IntentType intentType);

        void addCartSuccess();
    }

    interface PresenterUiMarketList {
        int getPage();

        void setPage(int page);

        void setMarkets(ArrayList<MarketPlaceListModel> markets);

        void initView(ViewUiMarketList view);

        /**
         * Only loadRefresh takes point_min; every filter, coordinates included, is passed as a
         * String.
         */
        void loadRefresh(String keyword, String category, String order_by, String lat, String lng, String radius,
                         String price_min, String point_min);

        void loadMore(String keyword, String category, String order_by, String lat, String lng, String radius,
                      String price_min);

        void clickItem(MarketPlaceListModel marketPlaceListModel);

        void addCart(String marketId);
    }
}
