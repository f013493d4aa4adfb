/*
 * Reads a JSON array of stamp cards into objects through arrayStampListFromData. Each card holds
 * its ids, texts, images, issuer, agency, maximum and current stamp counts and a price per stamp.
 * After parsing, callers may change the card id, name, image, both counts and the price.
 */
package com.pelleren.libs.models.stamp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A stamp card of the wallet (stamp list, and the other cards of a stamp profile).
 */
public class StampModel {
    private String stampId;
    private String cardId;
    private String name;
    private String description;
    private String imageUrl;
    private String stampImageUrl;
    private String issuer;
    private int agencyId;
    /**
     * The setters accept any int and nothing compares the two counts, so currentQuantity can
     * exceed maxQuantity or go negative.
     */
    private int maxQuantity;
    private int currentQuantity;
    /**
     * A double keeps fractional prices; an absent key reads as 0.0.
     */
    private double pricePerStamp;

    /**
     * The TypeToken keeps the element type, so each entry becomes a StampModel. A null or empty
     * string returns null, and malformed JSON throws.
     */
    public static ArrayList<StampModel> arrayStampListFromData(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<StampModel>>() {
        }.getType());
    }

    public String getStampId() {
        return stampId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    public String getIssuer() {
        return issuer;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getPricePerStamp() {
        return pricePerStamp;
    }

    public void setPricePerStamp(double pricePerStamp) {
        this.pricePerStamp = pricePerStamp;
    }
}
