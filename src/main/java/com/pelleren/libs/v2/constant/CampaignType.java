package com.pelleren.libs.v2.constant;

/**
 * Campaign type codes as the backend sends them in a campaign's type field.
 */
public enum CampaignType {
    DRAW("0"), FREE("1"), DEAL("2"), BUY("3"), SURVEY("5"), SURVEY_INSTALL("6"), BOOKING("7"), INTERFACE("8"), EVENTS("9");

    private final String value;

    CampaignType(String value) {
        this.value = value;
    }

    public String stringVal() {
        return value;
    }
}
