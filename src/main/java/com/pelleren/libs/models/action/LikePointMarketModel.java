package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * Reply of liking a campaign: {"buzzebees": points earned and balance}.
 */
public class LikePointMarketModel {
    private BuzzeBeesPointModel buzzebees;

    public static LikePointMarketModel parseItem(String json) {
        return new Gson().fromJson(json, LikePointMarketModel.class);
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }
}
