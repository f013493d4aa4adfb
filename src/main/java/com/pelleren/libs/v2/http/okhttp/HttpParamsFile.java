/*
 * Holds a mutable list of parameter objects. The getter returns the live list, so additions made
 * through it change this instance.
 */
package com.pelleren.libs.v2.http.okhttp;

import java.util.ArrayList;

public class HttpParamsFile {

    private final ArrayList<Object> keyValueModels = new ArrayList<>();

    public ArrayList<Object> getKeyValueModels() {
        return keyValueModels;
    }
}
