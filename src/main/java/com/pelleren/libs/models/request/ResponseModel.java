package com.pelleren.libs.models.request;

import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.redeem.ErrorAction;

/**
 * One finished request: the raw body and the HTTP status (0 when no reply came from a server).
 */
public class ResponseModel {
    private final String url;
    private final int code;
    private final String result;

    public ResponseModel(String url, int code, String result) {
        this.url = url;
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    /**
     * The body read as an error reply {"error": {...}}; null when it is no JSON.
     */
    public ErrorDialogModel getError() {
        return ErrorAction.getError(result);
    }
}
