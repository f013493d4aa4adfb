package com.pelleren.libs.v3.http.okhttp;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.Logg;

/**
 * Results of a v3 HttpRequest. failure gets code 0 and an empty result when there is no network
 * or the call failed locally, otherwise the HTTP status and the body.
 */
public abstract class ResponseListener {

    public abstract void successfully(ResponseModel model);

    public void failure(ResponseModel model) {
        Logg.w("HTTP failure " + model.getCode() + ": " + model.getResult());
    }

    /** The stored copy, before the network result, when the builder asked for cache(). */
    public void cache(ResponseModel model) {
    }

    /** Upload progress of a multipart request; fraction runs from 0 to 1. */
    public void progress(long current, long total, float fraction) {
    }
}
