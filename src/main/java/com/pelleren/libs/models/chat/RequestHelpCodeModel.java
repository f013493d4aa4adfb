package com.pelleren.libs.models.chat;

import com.google.gson.Gson;

/**
 * The user's request-help code, shown under the toolbar.
 */
public class RequestHelpCodeModel {
    private String code;

    public static RequestHelpCodeModel parseRequestHelpCodeModel(String json) {
        return new Gson().fromJson(json, RequestHelpCodeModel.class);
    }

    public String getCode() {
        return code;
    }
}
