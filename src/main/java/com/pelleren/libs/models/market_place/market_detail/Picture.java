/*
 * Read-only id and full-size URL of one image; with no setters, both fields keep whatever they
 * were filled with.
 */
package com.pelleren.libs.models.market_place.market_detail;

/**
 * One image of a campaign.
 */
public class Picture {
    private String ID;
    private String fullImageUrl;

    public String getID() {
        return ID;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }
}
