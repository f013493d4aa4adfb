/*
 * Parses a JSON array with Gson into a list of trace entries, each with a string Id and an integer
 * Points value.
 */
package com.pelleren.seg.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TraceSEGModel {

    private String Id;
    private int Points;

    public String getId() {
        return Id;
    }

    public int getPoints() {
        return Points;
    }

    public static ArrayList<TraceSEGModel> parse(String segResponse) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<TraceSEGModel> element type, which
        // erasure would otherwise lose, so Gson builds TraceSEGModel elements.
        Type listType = new TypeToken<ArrayList<TraceSEGModel>>(){}.getType();
        return gson.fromJson(segResponse, listType);
    }
}
