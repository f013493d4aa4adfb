package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.Logg;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Headers;

/**
 * Http request response listener.
 */
public abstract class ResponseListener {

    /**
     * Invoked when the request completes with a string response
     *
     * @param url
     * @param statusCode
     * @param headers
     * @param content
     */

    public abstract void successfully(String url, int statusCode, Headers headers, String content);

    /**
     * completion method invoked when no network is available
     */
    public void disconnect() {

    }

    /**
     * When failure situated
     *
     * @param url
     * @param statusCode
     * @param headers
     * @param msg
     */
    public void failure(String url, int statusCode, Headers headers, String msg) {

    }

    /**
     *
     * @param url
     * @param msg
     */

    public void onFailure(String url, IOException msg) {

    }

    /*
     * Notify the cache data.
     *
     * @param data        The cache data.
     */
    public void cache(String url, String data) {

    }

    /**
     * The logged value is computed from written and total, not from percent; 50 of 200 logs 25.0.
     */
    public void progress(long written, long total, float percent) {
        try {
            // Casting to float avoids integer division; a total of 0 gives Infinity or NaN rather
            // than an exception.
            Logg.l("OkHttp Upload", String.valueOf((float) written / total * 100.0F));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
