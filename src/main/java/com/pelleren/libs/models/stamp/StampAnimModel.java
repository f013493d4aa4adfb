package com.pelleren.libs.models.stamp;

/**
 * One stamp cell of a card page: the campaign it unlocks (id, may be empty), whether it is
 * stamped, its image, the card's stamp count and the delay in seconds before it is animated.
 * Read by the seg StampDetailAdapter.
 */
public class StampAnimModel {
    private final String id;
    private final boolean stamped;
    private final String imageUrl;
    private final int currentQuantity;
    private final double delaySeconds;

    public StampAnimModel(String id, boolean stamped, String imageUrl, int currentQuantity, double delaySeconds) {
        this.id = id;
        this.stamped = stamped;
        this.imageUrl = imageUrl;
        this.currentQuantity = currentQuantity;
        this.delaySeconds = delaySeconds;
    }

    public String getId() {
        return id;
    }

    public boolean isStamped() {
        return stamped;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public double getDelaySeconds() {
        return delaySeconds;
    }
}
