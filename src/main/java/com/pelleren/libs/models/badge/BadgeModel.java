package com.pelleren.libs.models.badge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A badge of the badge list and how far the user is toward it.
 */
public class BadgeModel {
    /**
     * The badge id its image is keyed by.
     */
    private String partitionKey;
    private String name;
    private String description;
    private boolean isObtain;
    /**
     * Progress, 0..1.
     */
    private double percentage;

    public static ArrayList<BadgeModel> parseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<BadgeModel>>() {
        }.getType());
    }

    public String getPartitionKey() {
        return partitionKey;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isObtain() {
        return isObtain;
    }

    public double getPercentage() {
        return percentage;
    }
}
