package com.pelleren.libs.models.survey;

import java.util.List;

/**
 * The "extra" JSON of a survey or ad campaign: the survey form, the app to install and the ad media.
 */
public class SurveyExtraModel {
    private Survey survey;
    private Action action;
    private Ad ad;

    public Survey getSurvey() {
        return survey;
    }

    public Action getAction() {
        return action;
    }

    public Ad getAd() {
        return ad;
    }

    public static class Survey {
        /**
         * No pages = the campaign asks to install an app.
         */
        private List<Object> pages;

        public List<Object> getPages() {
            return pages;
        }
    }

    public static class Action {
        /**
         * Link to open, with {token}, {campaign_id} and {advertising_id} to fill in.
         */
        private String and_link;
        /**
         * Package name of the app.
         */
        private String and_ns;

        public String getAnd_link() {
            return and_link;
        }

        public String getAnd_ns() {
            return and_ns;
        }
    }

    public static class Ad {
        /**
         * "video" or another media type.
         */
        private String type;
        private List<Item> items;

        public String getType() {
            return type;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        /**
         * Bytes.
         */
        private long size;
        private String src;
        private String caption;

        public long getSize() {
            return size;
        }

        public String getSrc() {
            return src;
        }

        public String getCaption() {
            return caption;
        }
    }
}
