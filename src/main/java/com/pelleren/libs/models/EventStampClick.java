/*
 * Carries one tap on the stamp screen from the view that saw it to whoever listens on the bus.
 * Each constructor records the action plus at most one payload, so a receiver switches on
 * getAction and reads the payload that matches it. The payloads a constructor did not take stay
 * null, and updateNotification stays 0. The action is final and set by every constructor, so an
 * event always has one.
 */
package com.pelleren.libs.models;

import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

/**
 * A tap on the stamp screen, posted on the BusProvider bus.
 */
public class EventStampClick {
    /**
     * The constructors take this as given and never compare it with the payload, so the caller
     * pairs them, e.g. a StampOtherCardItem with OtherCardItem.
     */
    private final TypeStampAction action;
    private StampItem stampItem;
    private StampOtherPromotionItem stampOtherPromotionItem;
    private StampOtherCardItem stampOtherCardItem;
    /**
     * Only the int constructor sets this; events built by the others read 0 here.
     */
    private int updateNotification;

    public enum TypeStampAction {
        Next,
        StampItem,
        OtherPromotion,
        OtherCardItem,
        Notification
    }

    public EventStampClick(TypeStampAction action) {
        this.action = action;
    }

    public EventStampClick(StampItem stampItem, TypeStampAction action) {
        this.stampItem = stampItem;
        this.action = action;
    }

    public EventStampClick(StampOtherPromotionItem stampOtherPromotionItem, TypeStampAction action) {
        this.stampOtherPromotionItem = stampOtherPromotionItem;
        this.action = action;
    }

    public EventStampClick(StampOtherCardItem stampOtherCardItem, TypeStampAction action) {
        this.stampOtherCardItem = stampOtherCardItem;
        this.action = action;
    }

    public EventStampClick(int updateNotification, TypeStampAction action) {
        this.updateNotification = updateNotification;
        this.action = action;
    }

    public TypeStampAction getAction() {
        return action;
    }

    /**
     * Count of new stamp notifications (Notification events).
     */
    public int getUpdateNotification() {
        return updateNotification;
    }

    public StampOtherCardItem getStampOtherCardItem() {
        return stampOtherCardItem;
    }

    /**
     * One stamp cell of the card shown.
     */
    public static class StampItem {
        private final StampAnimModel stamp;
        private final StampProfileModel stampProfile;

        public StampItem(StampAnimModel stamp, StampProfileModel stampProfile) {
            this.stamp = stamp;
            this.stampProfile = stampProfile;
        }
    }

    /**
     * Wraps one entry of the stamp profile's other-promotions list so that it can travel inside
     * the event.
     */
    public static class StampOtherPromotionItem {
        private final StampProfileModel.OtherPromotions otherPromotion;

        public StampOtherPromotionItem(StampProfileModel.OtherPromotions otherPromotion) {
            this.otherPromotion = otherPromotion;
        }
    }

    /**
     * Another stamp card of the user, to be opened.
     */
    public static class StampOtherCardItem {
        private final StampModel otherStamp;

        public StampOtherCardItem(StampModel otherStamp) {
            this.otherStamp = otherStamp;
        }

        public StampModel getOtherStamp() {
            return otherStamp;
        }
    }
}
