/*
 * WebView subclass that only hands its context and layout attributes to WebView and adds no
 * behaviour of its own.
 */
package com.pelleren.seg.control.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the terms dialog layout.
 */
public class ObservableWebView extends WebView {
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
