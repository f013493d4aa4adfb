package com.pelleren.libs.models.market_place.market_menu;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;

import java.util.ArrayList;

/**
 * A tab of the campaign list screen and the list config it loads.
 */
public class MarketPlaceMenuModel {
    private String id;
    private String name;
    private String list_config;
    private String mode;
    /**
     * Bit mask of user levels that see the tab; null = everybody.
     */
    private Long uservisibility;
    /**
     * The menu's first campaigns (menu with campaigns only).
     */
    private ArrayList<MarketPlaceListModel> campaigns;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getList_config() {
        return list_config;
    }

    public String getMode() {
        return mode;
    }

    public Long getUservisibility() {
        return uservisibility;
    }

    public ArrayList<MarketPlaceListModel> getCampaigns() {
        return campaigns;
    }
}
