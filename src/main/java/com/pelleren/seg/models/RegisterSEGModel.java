/*
 * Parses a JSON response with Gson into an object that holds the nested traces model, which
 * getBuzzebees returns.
 */
package com.pelleren.seg.models;

import com.google.gson.Gson;

public class RegisterSEGModel {

    private BuzzeBeesTracesModel buzzebees;

    public static RegisterSEGModel parse(String segResponse) {
        Gson gson = new Gson();
        return gson.fromJson(segResponse, RegisterSEGModel.class);
    }

    public BuzzeBeesTracesModel getBuzzebees() {
        return buzzebees;
    }
}
