package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * Reply of sharing a campaign: {"buzzebees": points earned and balance}.
 */
public class SharePointMarketModel {
    private BuzzeBeesPointModel buzzebees;

    public static SharePointMarketModel parseItem(String json) {
        return new Gson().fromJson(json, SharePointMarketModel.class);
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }
}
