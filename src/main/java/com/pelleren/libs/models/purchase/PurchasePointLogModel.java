/*
 * Turns a JSON array of point-log entries into objects through parses. Each entry has a type,
 * message, detail, campaign id and name, whole points and an epoch-second timestamp. Nothing can
 * be changed after parsing. For trace entries, message and detail stay plain strings here, and the
 * JSON inside them must be parsed separately.
 */
package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One entry of the earned-points log.
 */
public class PurchasePointLogModel {
    /**
     * "trace": message and detail hold a JSON array of traces (TraceSEGModel).
     */
    private String type;
    private String message;
    private String detail;
    private String campaignId;
    private String campaignName;
    private int points;
    /**
     * Epoch seconds.
     */
    private long timestamp;

    public static ArrayList<PurchasePointLogModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PurchasePointLogModel>>() {
        }.getType());
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public int getPoints() {
        return points;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
