/*
 * Callbacks for a card renewal request, each passed the raw HTTP reply.
 */
package com.pelleren.seg.ui.stamp.mvp;

import okhttp3.Headers;

public interface StampMVP$ViewRenew {
    void successRenew(String url, int code, Headers headers, String response);

    void failureRenew(String url, int code, Headers headers, String response);
}
