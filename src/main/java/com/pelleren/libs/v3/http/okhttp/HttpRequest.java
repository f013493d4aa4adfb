/*
 * Wraps the v2 request: every setter forwards to an inner v2 Builder, and callback() adapts the v3
 * listener to the v2 listener interface by turning each result into a ResponseModel. build() sends
 * the request immediately through the v2 build() and keeps the wrapper, so Builder.disconnect()
 * can cancel it. A lost network and local I/O failures both arrive as failure with code 0 and an
 * empty result, a cached body arrives as code 200, and upload progress is rescaled from a
 * percentage to a fraction.
 */
package com.pelleren.libs.v3.http.okhttp;

import android.content.Context;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;

/**
 * The v3 request: the v2 HttpRequest (threads, headers, body, cache and server setting are
 * described there) with results as ResponseModel.
 */
public class HttpRequest {

    /**
     * method() maps these to v2 by name, so each constant must have a namesake in the v2 enum or
     * valueOf throws IllegalArgumentException.
     */
    public enum HttpMethod {GET, POST, DELETE}

    private final com.pelleren.libs.v2.http.okhttp.HttpRequest request;

    private HttpRequest(com.pelleren.libs.v2.http.okhttp.HttpRequest request) {
        this.request = request;
    }

    public void disconnect() {
        request.disconnect();
    }

    public static class Builder {
        /**
         * Gathers every setting; nothing is sent until build().
         */
        private final com.pelleren.libs.v2.http.okhttp.HttpRequest.Builder builder = new com.pelleren.libs.v2.http.okhttp.HttpRequest.Builder();
        /**
         * Kept here as well because the v2 disconnect callback carries no URL; the adapter reports
         * this one instead.
         */
        private String url;
        /**
         * The request built last; a second build() replaces it, and only that one can be cancelled
         * through the Builder.
         */
        private HttpRequest request;

        public Builder() {
        }

        public Builder(Context context, String url, ResponseListener listener) {
            with(context);
            load(url);
            callback(listener);
        }

        public Builder with(Context context) {
            builder.with(context);
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            builder.load(url);
            return this;
        }

        public Builder method(HttpMethod method) {
            builder.method(com.pelleren.libs.v2.http.okhttp.HttpRequest.HttpMethod.valueOf(method.name()));
            return this;
        }

        public Builder params(HttpParams params) {
            builder.params(params);
            return this;
        }

        public Builder postImage(String name, File file) {
            builder.postImage(name, file);
            return this;
        }

        public Builder tokenHeader(String token) {
            builder.tokenHeader(token);
            return this;
        }

        public Builder appId(String appId) {
            builder.appId(appId);
            return this;
        }

        public Builder sslPinning() {
            builder.sslPinning();
            return this;
        }

        public Builder cache() {
            builder.cache();
            return this;
        }

        public Builder callback(final ResponseListener listener) {
            // A null listener stays null, so the v2 request delivers no callbacks at all.
            builder.callback(listener == null ? null : new com.pelleren.libs.v2.http.okhttp.ResponseListener() {
                @Override
                public void successfully(String url, int statusCode, Headers headers, String content) {
                    listener.successfully(new ResponseModel(url, statusCode, content));
                }

                @Override
                public void failure(String url, int statusCode, Headers headers, String msg) {
                    listener.failure(new ResponseModel(url, statusCode, msg));
                }

                @Override
                public void disconnect() {
                    // Read when the callback fires, so it is the URL of the most recent load()
                    // call.
                    listener.failure(new ResponseModel(Builder.this.url, 0, ""));
                }

                @Override
                public void onFailure(String url, IOException e) {
                    // The exception is dropped; the listener only sees code 0 and an empty result.
                    listener.failure(new ResponseModel(url, 0, ""));
                }

                @Override
                public void cache(String url, String data) {
                    // Reported as 200 because v2 stores only 2xx bodies.
                    listener.cache(new ResponseModel(url, 200, data));
                }

                @Override
                public void progress(long written, long total, float percent) {
                    // v2 passes a percentage from 0 to 100; for example, 512 of 2048 bytes gives
                    // 25f, which is passed on as 0.25.
                    listener.progress(written, total, percent / 100f);
                }
            });
            return this;
        }

        public HttpRequest build() {
            // The v2 build() sends the request immediately; off the main thread, all callbacks
            // have already run by the time this returns.
            request = new HttpRequest(builder.build());
            return request;
        }

        /** Cancels the request built last. */
        public void disconnect() {
            if (request != null) request.disconnect();
        }
    }
}
