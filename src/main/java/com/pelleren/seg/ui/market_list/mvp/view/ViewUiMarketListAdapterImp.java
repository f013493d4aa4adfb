/*
 * Nests one view contract for a marketplace campaign row: setters for its status button text and
 * colour, the alert, used-point and discount-type texts, and flags that hide the price groups or
 * mark the event-and-media list type.
 */
package com.pelleren.seg.ui.market_list.mvp.view;

public interface ViewUiMarketListAdapterImp {

    /**
     * A campaign row that PresenterUiMarketListAdapterImp fills from its MarketPlaceListModel.
     */
    interface ViewUiMenuList {
        void setTextButtonStatus(String text);

        void setBackgroundButtonStatus(Integer color);

        void setTextCampaignAlert(String text);

        void setTextUsedPoint(String text);

        void hidePriceAndFullPrice(boolean value);

        void hideTypeDiscountAndUserPoint(boolean value);

        void setTextTypeDiscount(String text);

        void setListTypeEventAndMedia(boolean isActive);
    }
}
