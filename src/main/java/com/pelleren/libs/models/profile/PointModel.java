/*
 * Parses a JSON object into a single int points balance; parseItem builds it, and setPoints lets
 * callers replace the held value.
 */
package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The user's point balance.
 */
public class PointModel {
    private int points;

    public static PointModel parseItem(String json) {
        return new Gson().fromJson(json, PointModel.class);
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
