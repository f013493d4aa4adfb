/*
 * Gson-shaped holder for a list of trace entries, each with an integer Points value;
 * RegisterSEGModel parses it as its nested object.
 */
package com.pelleren.seg.models;

import java.util.ArrayList;

public class BuzzeBeesTracesModel {

    private ArrayList<TracesBean> traces;

    public ArrayList<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {

        private int Points;

        public int getPoints() {
            return Points;
        }
    }
}
