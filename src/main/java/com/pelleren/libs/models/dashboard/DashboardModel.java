/*
 * Describes a dashboard as a tree of items parsed from a JSON array. Each item is a campaign,
 * category, link or similar entry. A row item nests its children in subcampaigndetails, which Gson
 * fills with this same type, so a row can also hold rows. The setters let the screen retype an
 * item, swap its children or mark the selected one after parsing.
 */
package com.pelleren.libs.models.dashboard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One item of a dashboard; a row item holds its own items in subcampaigndetails.
 */
public class DashboardModel {
    private String id;
    /**
     * campaign, cat, link, menu, hashtag, ... (a "_rotate" suffix marks a rotating row).
     */
    private String type;
    private String type_rotate;
    /**
     * "small", "medium", ...
     */
    private String size;
    private String name;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private String price;
    private String image_url;
    private String icon_url;
    private String cat_header_en;
    private String cat_header_th;
    private String menu;
    /**
     * Category ids, "a|b".
     */
    private String cat;
    /**
     * May hold {token}.
     */
    private String url;
    private String ga_label;
    private String hashtag_list_config;
    private String list_config;
    private String sub_dashboard_key;
    private String and_ns;
    /**
     * Comma-separated user levels that see the item; empty = everybody.
     */
    private String uservisibility;
    /**
     * Device models the item is limited to.
     */
    private String model;
    private String category_inactive_campaign;
    private String category_inactive_url;
    /**
     * A JSON boolean that reads false when absent. autoredeem_hideserial beside it is a String, so
     * it holds whatever text the server sends, or null.
     */
    private boolean autoredeem;
    private String autoredeem_hideserial;
    /**
     * Null when the item has no children, so code walking a row checks for null before iterating;
     * an empty JSON array gives an empty list instead.
     */
    private ArrayList<DashboardModel> subcampaigndetails;
    /**
     * Local UI state: the selected item of a row.
     */
    private boolean select;

    /**
     * The anonymous TypeToken subclass carries ArrayList<DashboardModel> past erasure, so Gson
     * builds typed items and recurses into subcampaigndetails. The reply must be an array, and
     * keys are matched to field names as spelled, e.g. "image_url" and "cat_header_en".
     */
    public static ArrayList<DashboardModel> parseDashboards(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<DashboardModel>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Lets a caller retype an item after parsing; the new value replaces what the server sent, so
     * any later getType call sees the new one.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType_rotate() {
        return type_rotate;
    }

    public String getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getLine4() {
        return line4;
    }

    public String getPrice() {
        return price;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getcat_header_en() {
        return cat_header_en;
    }

    public String getcat_header_th() {
        return cat_header_th;
    }

    public String getMenu() {
        return menu;
    }

    public String getCat() {
        return cat;
    }

    public String getUrl() {
        return url;
    }

    public String getGa_label() {
        return ga_label;
    }

    public String getHashtag_list_config() {
        return hashtag_list_config;
    }

    public String getList_config() {
        return list_config;
    }

    public String getSub_dashboard_key() {
        return sub_dashboard_key;
    }

    public String getAnd_ns() {
        return and_ns;
    }

    public String getUservisibility() {
        return uservisibility;
    }

    public String getModel() {
        return model;
    }

    public String getCategory_inactive_campaign() {
        return category_inactive_campaign;
    }

    public String getCategory_inactive_url() {
        return category_inactive_url;
    }

    public boolean getAutoredeem() {
        return autoredeem;
    }

    public String getAutoredeem_hideserial() {
        return autoredeem_hideserial;
    }

    public ArrayList<DashboardModel> getSubcampaigndetails() {
        return subcampaigndetails;
    }

    /**
     * Replaces the list reference without touching the old list; a null argument makes the item
     * look childless.
     */
    public void setSubcampaigndetails(ArrayList<DashboardModel> subcampaigndetails) {
        this.subcampaigndetails = subcampaigndetails;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
