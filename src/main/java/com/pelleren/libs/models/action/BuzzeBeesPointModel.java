/*
 * Parses an action's point reward from JSON into the amount earned and the new balance, with the
 * balance nested under "updated_points".
 */
package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * Points earned by an action and the user's balance after it.
 */
public class BuzzeBeesPointModel {
    private int points;
    /**
     * Null when the reply has no "updated_points" object, so check it before reading the balance.
     */
    private UpdatedPoints updated_points;

    public static BuzzeBeesPointModel parseItem(String json) {
        return new Gson().fromJson(json, BuzzeBeesPointModel.class);
    }

    public int getPoints() {
        return points;
    }

    public UpdatedPoints getUpdated_points() {
        return updated_points;
    }

    public static class UpdatedPoints {
        private int points;

        public int getPoints() {
            return points;
        }
    }
}
