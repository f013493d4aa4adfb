/*
 * Describes one menu entry: its label, icon, the Intent to start on click, and flags for language,
 * token need, closing the slide panel and selection. An instance is built with one of two
 * constructors and afterwards is only read. AboutUsAdapter builds four of them and passes each one
 * to its click callback, which starts getIntent(). The class also implements the expandable-list
 * parent contract, so it exposes a child list and starts collapsed.
 */
package com.pelleren.seg.models;

import android.content.Intent;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuModel implements ParentListItem {

    private List<SubMenuItemModel> mSubitems;
    /**
     * Boxed so it can hold null; AboutUsAdapter unboxes it into setImageResource, so a null icon
     * there would throw.
     */
    private Integer icon = null;
    private String iconUrl = null;
    private String textMenu;
    private Intent intent;
    private boolean isLanguage;
    private boolean isNeedToken = false;
    private boolean isCloseSlide = false;
    private boolean isSelect = false;
    private MenuConfigModel model;
    private ArrayList<DrawerMenuModel> configItems;

    private String analyticType = "";

    /*
    * @param textMenu        text of the menu item
    * @param intent          intent started when the item is clicked
    * @param isNeedToken     true if the item needs an access token
    * */
    public DrawerMenuModel(String textMenu, Intent intent, boolean isLanguage, Integer icon, boolean isNeedToken, boolean isCloseSlide, String analyticType) {
        this.intent = intent;
        this.textMenu = textMenu;
        this.isLanguage = isLanguage;
        this.icon = icon;
        this.isNeedToken = isNeedToken;
        this.isCloseSlide = isCloseSlide;
        this.analyticType = analyticType;
    }

    /**
     * Short form: isLanguage and isSelect are set to false and isNeedToken keeps its false
     * initializer, so entries built this way never report needing a token.
     */
    public DrawerMenuModel(String textMenu, Intent intent, Integer icon, boolean isCloseSlide, String analyticType) {
        this.intent = intent;
        this.textMenu = textMenu;
        this.isLanguage = false;
        this.icon = icon;
        this.isCloseSlide = isCloseSlide;
        this.isSelect = false;
        this.analyticType = analyticType;
    }

    public Integer getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getTextMenu() {
        return textMenu;
    }

    public boolean isLanguage() {
        return isLanguage;
    }

    @Override
    public List<?> getChildItemList() {
        return mSubitems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public boolean isNeedToken() {
        return isNeedToken;
    }

    public ArrayList<DrawerMenuModel> getConfigItems() {
        return configItems;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public MenuConfigModel getModel() {
        return model;
    }

    public boolean isCloseSlide() {
        return isCloseSlide;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getAnalyticType() {
        return analyticType;
    }
}
