/*
 * Holds one campaign's detail as Gson reads it from a single JSON object. Counts, prices and dates
 * are String fields, so Gson accepts them whether they are sent quoted or as bare numbers, and
 * each screen parses them itself. The few primitive fields read 0 or false when absent. Setters
 * let a screen change a parsed detail in place, such as its like state or redeem count, and add
 * the shipping address and zip code.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A campaign's full detail. Numbers the screens parse themselves are kept as text.
 */
public class MarketPlaceDetailModel {
    /**
     * Gson matches the key "ID" in capitals to this field; a lower-case "id" would leave it null.
     */
    private String ID;
    private String name;
    /**
     * "0" draw, "1" free, "2" deal, "3" buy, "5"/"6" survey/ads, "7" booking, "8" interface, "9" event, "10" media.
     */
    private String type;
    private String categoryID;
    private String categoryName;
    private String agencyId;
    private String agencyName;
    private String agencyAddress;
    private String agencyTel;
    private String agencyWebsite;
    private String fullImageUrl;
    private String detail;
    private String condition;
    private String conditionAlert;
    private String conditionAlertId;
    private String customCaption;
    private String defaultPrivilegeMessageFormat;
    private String interfaceDisplay;
    private String pointType;
    private String redeemMedia;
    private String website;
    private String barcode;
    private String serial;
    private String location;
    private String buzz;
    /**
     * JSON kept as text (ExtraModel, SurveyExtraModel).
     */
    private String extra;
    /**
     * JSON array kept as text (DeliveryJsonModel).
     */
    private String deliveryJson;
    /**
     * Dates are epoch seconds, sent as text or number.
     */
    private String expireDate;
    private String currentDate;
    private String nextRedeemDate;
    private String nextRedeemDatePerCard;
    /**
     * A bare number such as 12 is stored as the text "12"; a screen parses it and handles null
     * when the key is absent.
     */
    private String dayRemain;
    private String minutesValidAfterUsed;
    private String itemCountSold;
    private String quantity;
    private String peopleLike;
    private String pricePerUnit;
    private String originalPrice;
    private String discount;
    /**
     * A float, unlike the text numbers around it; a missing key reads 0, so an absent value and an
     * explicit 0 look the same.
     */
    private float pointPerUnit;
    private int otp;
    /**
     * These primitive counters read 0 when absent. setRedeemCount and setRedeemMostPerPerson
     * change them in place, while the per-card limit has only a getter.
     */
    private int redeemCount;
    private int redeemMostPerPerson;
    private int redeemMostPerCard;
    /**
     * Gson matches keys to field names, so these flags come from "isDelivered", "isConditionPass",
     * "isLike" and "isFavourite", and read false when absent.
     */
    private boolean isDelivered;
    private boolean isConditionPass;
    private boolean isLike;
    private boolean isFavourite;
    /**
     * Null when the reply has no "pictures" array; an empty array yields an empty list.
     */
    private ArrayList<Picture> pictures;
    private SubCampaignStyle subCampaignStyle;
    /**
     * Null unless the reply carries an "updatedPoint" object.
     */
    private UpdatedPoint updatedPoint;
    /**
     * Related campaigns; only checked for presence.
     */
    private Object related;
    /**
     * Set locally for a redeem; not sent by the server.
     */
    private String shippingAddress;
    /**
     * Paired with shippingAddress; both are null on a freshly parsed detail until the setters fill
     * them.
     */
    private String shippingZipcode;

    /**
     * Expects one JSON object whose keys match the field names as spelled; malformed text makes
     * Gson throw JsonSyntaxException.
     */
    public static MarketPlaceDetailModel parseMarketDetail(String json) {
        return new Gson().fromJson(json, MarketPlaceDetailModel.class);
    }

    public String getID() {
        return ID;
    }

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

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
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

    public String getAgencyAddress() {
        return agencyAddress;
    }

    public String getAgencyTel() {
        return agencyTel;
    }

    public String getAgencyWebsite() {
        return agencyWebsite;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getDetail() {
        return detail;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getConditionAlert() {
        return conditionAlert;
    }

    public void setConditionAlert(String conditionAlert) {
        this.conditionAlert = conditionAlert;
    }

    public String getConditionAlertId() {
        return conditionAlertId;
    }

    public String getCustomCaption() {
        return customCaption;
    }

    public String getDefaultPrivilegeMessageFormat() {
        return defaultPrivilegeMessageFormat;
    }

    public String getInterfaceDisplay() {
        return interfaceDisplay;
    }

    public String getPointType() {
        return pointType;
    }

    public String getRedeemMedia() {
        return redeemMedia;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSerial() {
        return serial;
    }

    public String getLocation() {
        return location;
    }

    public String getBuzz() {
        return buzz;
    }

    /**
     * For extra to be held as text, the server must send it as a JSON string; an embedded object
     * does not fit a String field, and Gson would throw.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Same as extra: the array arrives as a JSON string, and the caller parses it into its own
     * list.
     */
    public String getDeliveryJson() {
        return deliveryJson;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getNextRedeemDate() {
        return nextRedeemDate;
    }

    public void setNextRedeemDate(String nextRedeemDate) {
        this.nextRedeemDate = nextRedeemDate;
    }

    public String getNextRedeemDatePerCard() {
        return nextRedeemDatePerCard;
    }

    public String getDayRemain() {
        return dayRemain;
    }

    public String getMinutesValidAfterUsed() {
        return minutesValidAfterUsed;
    }

    public String getItemCountSold() {
        return itemCountSold;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPeopleLike() {
        return peopleLike;
    }

    public void setPeopleLike(String peopleLike) {
        this.peopleLike = peopleLike;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public float getPointPerUnit() {
        return pointPerUnit;
    }

    public void setPointPerUnit(float pointPerUnit) {
        this.pointPerUnit = pointPerUnit;
    }

    public int getOtp() {
        return otp;
    }

    public int getRedeemCount() {
        return redeemCount;
    }

    public void setRedeemCount(int redeemCount) {
        this.redeemCount = redeemCount;
    }

    public int getRedeemMostPerPerson() {
        return redeemMostPerPerson;
    }

    public void setRedeemMostPerPerson(int redeemMostPerPerson) {
        this.redeemMostPerPerson = redeemMostPerPerson;
    }

    public int getRedeemMostPerCard() {
        return redeemMostPerCard;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public boolean isConditionPass() {
        return isConditionPass;
    }

    public void setIsConditionPass(boolean isConditionPass) {
        this.isConditionPass = isConditionPass;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Changes only this object's flag; peopleLike is a separate String, so a screen that updates
     * the count sets it as text through setPeopleLike.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public SubCampaignStyle getSubCampaignStyle() {
        return subCampaignStyle;
    }

    public UpdatedPoint getUpdatedPoint() {
        return updatedPoint;
    }

    /**
     * Declared Object, so Gson stores the raw JSON shape, such as a map or a list, and a missing
     * key gives null.
     */
    public Object getRelated() {
        return related;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingZipcode() {
        return shippingZipcode;
    }

    public void setShippingZipcode(String shippingZipcode) {
        this.shippingZipcode = shippingZipcode;
    }

    /**
     * Wraps the "styles" array of the "subCampaignStyle" object; getStyles returns null when that
     * array is absent.
     */
    public static class SubCampaignStyle {
        private ArrayList<Style> styles;

        public ArrayList<Style> getStyles() {
            return styles;
        }
    }

    /**
     * The user's points after the last change, as text.
     */
    public static class UpdatedPoint {
        /**
         * Gson reads this from a key spelled "poString"; any other key leaves it null.
         */
        private String poString;

        public String getPoString() {
            return poString;
        }
    }
}
