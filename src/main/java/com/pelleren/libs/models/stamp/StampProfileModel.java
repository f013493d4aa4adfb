/*
 * Holds one stamp card profile: name, images, card id, maximum and current stamp counts, price per
 * stamp, an epoch-second expiry, the rewards tied to stamp counts, other cards as StampModel
 * entries, and other promotions. The class has no parser, and setName is its only setter. Each
 * list getter returns the stored list itself, so changes through it show up here.
 */
package com.pelleren.libs.models.stamp;

import java.util.ArrayList;

/**
 * The user's card of one stamp: progress, rewards (campaigns) and related cards and promotions.
 */
public class StampProfileModel {
    private String name;
    private String imageUrl;
    private String backgroundUrl;
    private String cardId;
    private int maxQuantity;
    private int currentQuantity;
    private double pricePerStamp;
    /**
     * Epoch seconds.
     */
    private long expireDate;
    /**
     * Each entry's qty is the stamp count that unlocks it; with maxQuantity 10 and qty 5, the
     * reward sits at the fifth of ten stamps.
     */
    private ArrayList<Campaigns> campaigns;
    private ArrayList<StampModel> otherStamps;
    private ArrayList<OtherPromotions> otherPromotions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public double getPricePerStamp() {
        return pricePerStamp;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public ArrayList<Campaigns> getCampaigns() {
        return campaigns;
    }

    public ArrayList<StampModel> getOtherStamps() {
        return otherStamps;
    }

    public ArrayList<OtherPromotions> getOtherPromotions() {
        return otherPromotions;
    }

    /**
     * A reward unlocked at the qty-th stamp.
     */
    public static class Campaigns {
        private String id;
        /**
         * The key is img_url here but image_url in OtherPromotions, and each field matches only
         * its own JSON key.
         */
        private String img_url;
        /**
         * An absent key leaves 0, so the entry is not tied to any stamp.
         */
        private int qty;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getQty() {
            return qty;
        }
    }

    public static class OtherPromotions {
        private String id;
        private String line1;
        private String image_url;

        public String getId() {
            return id;
        }

        public String getLine1() {
            return line1;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
