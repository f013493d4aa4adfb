/*
 * Carries one campaign as a list row: its ids and names, agency and category, image and caption,
 * price and point figures, day counters and three epoch-second timestamps. Most fields can only be
 * read. A few setters let callers replace the id, name, agency name, category id, image URL and
 * extra JSON before the object is passed on. Money and point figures are doubles, while the day
 * counts are ints.
 */
package com.pelleren.libs.models.market_place.market_list;

/**
 * A campaign as a row of a campaign list.
 */
public class MarketPlaceListModel {
    /**
     * Same key as MarketPlaceDetailModel's, which reads this model's JSON back.
     */
    private String ID;
    private String name;
    private String type;
    private String agencyId;
    private String agencyName;
    private String categoryId;
    private String categoryName;
    private String fullImageUrl;
    private String caption;
    private String pointType;
    /**
     * JSON kept as text, as in MarketPlaceDetailModel.
     */
    private String extra;
    /**
     * Doubles keep fractional values such as 2.5 points per unit; an absent value reads as 0.0.
     */
    private double pointPerUnit;
    private double pricePerUnit;
    private double originalPrice;
    private double discount;
    private double qty;
    private int dayRemain;
    private int dayProceed;
    /**
     * Epoch seconds.
     */
    private long startDate;
    /**
     * These are long because epoch seconds would overflow an int once they pass 2147483647.
     */
    private long expireDate;
    private long currentDate;

    public String getID() {
        return ID;
    }

    /**
     * Changing the id changes the key that the detail model reads back from this model's JSON.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getCaption() {
        return caption;
    }

    public String getPointType() {
        return pointType;
    }

    /**
     * The text is stored as given; nothing here parses or checks it, so invalid JSON only shows up
     * when it is read back.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public double getPointPerUnit() {
        return pointPerUnit;
    }

    public double getPricePerUnit() {
        return pricePerUnit;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getQty() {
        return qty;
    }

    public int getDayRemain() {
        return dayRemain;
    }

    public int getDayProceed() {
        return dayProceed;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public long getCurrentDate() {
        return currentDate;
    }
}
