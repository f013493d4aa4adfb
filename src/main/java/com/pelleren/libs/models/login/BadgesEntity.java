package com.pelleren.libs.models.login;

/**
 * A badge the user has just earned (login, resume, redeem, profile replies).
 */
public class BadgesEntity {
    private String id;
    private String name;
    private String description;
    private String fb_description;
    /**
     * Where the badge links to: "dashboard:x", "url:x", "categoryid:x", "campaignid:x", "campaignbzbid:x".
     */
    private String customInfo;
    /**
     * Set when the badge redeems a campaign by itself.
     */
    private AutoRedeem auto_redeem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFb_description() {
        return fb_description;
    }

    public void setFb_description(String fb_description) {
        this.fb_description = fb_description;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public AutoRedeem getAuto_redeem() {
        return auto_redeem;
    }

    public void setAuto_redeem(AutoRedeem auto_redeem) {
        this.auto_redeem = auto_redeem;
    }

    public static class AutoRedeem {
        private String campaignId;

        public String getCampaignId() {
            return campaignId;
        }
    }
}
