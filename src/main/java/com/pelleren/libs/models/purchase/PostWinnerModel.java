package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;

/**
 * Reply of the winner check of a draw purchase; the app reads nothing from it.
 */
public class PostWinnerModel {

    public static PostWinnerModel parse(String json) {
        return new Gson().fromJson(json, PostWinnerModel.class);
    }
}
