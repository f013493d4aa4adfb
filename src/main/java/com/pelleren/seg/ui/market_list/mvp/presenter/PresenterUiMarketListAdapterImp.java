/*
 * Maps one MarketPlaceListModel onto a ViewUiMarketListAdapterImp.ViewUiMenuList, setting which
 * price and discount parts show, the discount and button texts, the points text and a campaign
 * alert line. init must supply the view before initialMarketList is called, since that method uses
 * it at once. The string type code drives the choices first. An optional caption then overrides
 * the discount text. Last, day counts and quantity pick at most one alert.
 */
package com.pelleren.seg.ui.market_list.mvp.presenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.market_list.mvp.view.ViewUiMarketListAdapterImp;

public class PresenterUiMarketListAdapterImp {

    private final Context mContext;
    public ViewUiMarketListAdapterImp.ViewUiMenuList view;

    public PresenterUiMarketListAdapterImp(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must be called before initialMarketList, which dereferences view without a check.
     */
    public void init(ViewUiMarketListAdapterImp.ViewUiMenuList view){
        this.view = view;
    }

    public void initialMarketList(MarketPlaceListModel marketData){

        // Resets the toggled view states first so values from an earlier call do not carry over;
        // type "3" then shows the prices and type "9" hides the discount and user point parts.
        view.hideTypeDiscountAndUserPoint(false);
        view.hidePriceAndFullPrice(true);
        view.setListTypeEventAndMedia(false);
        if(marketData.getType().equals("3")){
            view.hidePriceAndFullPrice(false);
        }else if(marketData.getType().equals("9")){
            view.hideTypeDiscountAndUserPoint(true);
        }

        //set defalut color
        view.setBackgroundButtonStatus(ContextCompat.getColor(mContext,R.color.market_list_button));

        // Each listed type code sets the discount text and the button text; type "3" empties the
        // discount text and uses the add-to-cart label. Codes not listed reach the last branch,
        // which sets only the see-more label and the event-and-media flag.
        if(marketData.getType().equals("0")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_draw));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if(marketData.getType().equals("1")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if(marketData.getType().equals("2")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_get));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if(marketData.getType().equals("3")){
            view.setTextTypeDiscount("");
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_add_to_cart));
        }else if(marketData.getType().equals("5") || marketData.getType().equals("6")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_earn));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            // The point count is cast to int both as the plural quantity and as the shown number,
            // so 12.7 points shows as 12 and picks the plural form for 12.
            view.setTextUsedPoint(mContext.getResources().getQuantityString(R.plurals.market_list_point,(int)marketData.getPointPerUnit(),String.valueOf((int)marketData.getPointPerUnit())));
        }else if(marketData.getType().equals("7")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }
        else if(marketData.getType().equals("8")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            // For type "8", a point type of "use" keeps the free label. Any other point type also
            // shows the point count, as types "5" and "6" do.
            if ((marketData.getPointType().equals("use"))){
                view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            }else{
                view.setBackgroundButtonStatus(ContextCompat.getColor(mContext,R.color.market_list_button));
                view.setTextUsedPoint(mContext.getResources().getQuantityString(R.plurals.market_list_point,(int)marketData.getPointPerUnit(),String.valueOf((int)marketData.getPointPerUnit())));
            }
        }else if(marketData.getType().equals("9") || marketData.getType().equals("10")){
            // Types "9" and "10" share the free label and both set the event-and-media flag.
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            view.setListTypeEventAndMedia(true);
        }
        else{
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            view.setListTypeEventAndMedia(true);
        }

        //ในกรณีที่มี caption
        if(ValidateUtils.notEmptyOrNull(marketData.getCaption())){
            // A non-empty caption replaces the type's discount text and hides the prices, even for
            // type "3".
            view.hidePriceAndFullPrice(true);
            view.setTextTypeDiscount(marketData.getCaption());
        }

        //โฆษณาต่าง ๆ
        int dayRemain = marketData.getDayRemain();
        int dayProceed = marketData.getDayProceed();
        double total_marketable = marketData.getQty();

        // Cleared first so an item that matches no rule below shows no alert.
        view.setTextCampaignAlert(null);

        // Days remaining are checked first: dayRemain 1 gives remain1, 2 gives remain2 and 3 gives
        // remain3. A value of 0 or less, or more than 3, falls through to the quantity checks.
        if(dayRemain > 0 && dayRemain <= 1){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain1));
        }else if(dayRemain > 0 && dayRemain <= 2){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain2));
        }else if(dayRemain > 0 && dayRemain <= 3){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain3));
        }
        else if(total_marketable < 10 && total_marketable > 0 && !marketData.getType().equals("9") && !marketData.getType().equals("10")){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_sell_fast));
        }else if(total_marketable <=0 && !marketData.getType().equals("9") && !marketData.getType().equals("10")){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_sold_out));
        }else if(dayProceed <= 1 && total_marketable > 0){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new));
        }else if(dayProceed <= 3 && total_marketable > 0 && !marketData.getType().equals("4") && !marketData.getType().equals("5") && !marketData.getType().equals("6")){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_deal));
        }else if(dayProceed <= 3 && total_marketable > 0 && marketData.getType().equals("5")){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_survey));
        }else if(dayProceed <= 3 && total_marketable > 0 && marketData.getType().equals("6")){
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_app));
        }
    }
}
