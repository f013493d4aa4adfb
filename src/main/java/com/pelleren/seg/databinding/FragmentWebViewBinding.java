/*
 * Keeps final references to a web view layout's flow layout and WebView, stored once by the
 * protected constructor in the order the subclass passes them.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final android.webkit.WebView webView;

    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.webView = webView;
    }
}
