package com.pelleren.libs.v2.http.okhttp;

import java.util.ArrayList;

/**
 * Text parts of a request, in the order added: the form or multipart body of a POST/DELETE, the
 * query of a GET. Numbers and booleans are sent as their text.
 */
public class HttpParams {

    private final ArrayList<PartValue> keyValueModels = new ArrayList<>();

    public void addPart(String key, String value) {
        keyValueModels.add(new PartValue(key, value));
    }

    public void addPart(String key, int value) {
        addPart(key, String.valueOf(value));
    }

    public void addPart(String key, long value) {
        addPart(key, String.valueOf(value));
    }

    public void addPart(String key, boolean value) {
        addPart(key, String.valueOf(value));
    }

    public ArrayList<PartValue> getKeyValueModels() {
        return keyValueModels;
    }

    public static class PartValue {
        private final String key;
        private final String value;

        public PartValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
