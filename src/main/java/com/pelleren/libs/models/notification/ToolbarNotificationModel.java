/*
 * Reads the user's notification list from a JSON array. Each entry has a key, a type, a read flag,
 * a creation time and a nested object whose filled fields vary with the type. parseNotifications
 * is the entry point: Gson builds every element, including the nested NotificationObject, by
 * matching JSON keys to field names of the same spelling. The read flag is the only thing that can
 * be changed after parsing.
 */
package com.pelleren.libs.models.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One notification of the user's inbox; object is what it points to (its fields depend on objectType).
 */
public class ToolbarNotificationModel {
    private String rowKey;
    /**
     * campaign, campaign_ads, ads, event, media, comment, link, cart, dashboard, marketplace, message, cat, bzbs_cat, badge.
     */
    private String objectType;
    private boolean IsRead;
    /**
     * Epoch seconds.
     */
    private long createTime;
    private NotificationObject object;

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds
     * ToolbarNotificationModel objects rather than plain maps. A null or empty string returns null
     * instead of an empty list, and malformed JSON throws.
     */
    public static ArrayList<ToolbarNotificationModel> parseNotifications(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ToolbarNotificationModel>>() {
        }.getType());
    }

    public String getRowKey() {
        return rowKey;
    }

    public String getObjectType() {
        return objectType;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    /**
     * This changes only the in-memory copy; nothing in this class sends the new state anywhere.
     */
    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public long getCreateTime() {
        return createTime;
    }

    public NotificationObject getObject() {
        return object;
    }

    public static class NotificationObject {
        /**
         * Campaign or category id.
         */
        private String ID;
        /**
         * Badge id (badge notifications).
         */
        private String id;
        /**
         * This is a long, unlike the String ids, so a non-numeric agencyId value makes the whole
         * list fail to parse.
         */
        private long agencyId;
        private String agencyName;
        private String name;
        /**
         * _name and _message are separate JSON keys from name and message, so either one of a pair
         * can be null while the other is set.
         */
        private String _name;
        private String message;
        private String _message;
        private String fullImageUrl;
        /**
         * Image names, "a.jpg|b.jpg".
         */
        private String image;
        private String fb_description;
        private String customInfo;
        private String buzzKey;
        private String key;
        private String url;

        public String getID() {
            return ID;
        }

        /**
         * Gson matches keys by exact case, so ID and id come from different keys, and each stays
         * null when its key is absent.
         */
        public String getid() {
            return id;
        }

        public long getAgencyId() {
            return agencyId;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public String getName() {
            return name;
        }

        public String get_name() {
            return _name;
        }

        public String getMessage() {
            return message;
        }

        public String get_message() {
            return _message;
        }

        public String getFullImageUrl() {
            return fullImageUrl;
        }

        public String getImage() {
            return image;
        }

        public String getFb_description() {
            return fb_description;
        }

        public String getCustomInfo() {
            return customInfo;
        }

        public String getBuzzKey() {
            return buzzKey;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }
}
