package com.pelleren.libs.v2.http.okhttp;

import java.util.ArrayList;

public class HttpParamsFile {

    public ArrayList<Object> getKeyValueModels() {
        throw null;
    }
}
