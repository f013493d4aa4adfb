/*
 * Declares the typed holder for a layout with plain container views, a FlowLayout, a TextView, a
 * WebView and an included toolbar. The toolbar is held as its own ToolbarDetailBinding rather than
 * as a view, and it is linked to this binding while the constructor runs.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final View contentCode;
    @NonNull
    public final View contentToolbar;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final ToolbarDetailBinding toolbarMain;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final WebView webView;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentCode,
            View contentToolbar,
            FlowLayout flowLayout,
            ToolbarDetailBinding toolbarMain,
            TextView tvCode,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCode = contentCode;
        this.contentToolbar = contentToolbar;
        this.flowLayout = flowLayout;
        this.toolbarMain = toolbarMain;
        // Links the toolbar binding to this one as its container, so the toolbar's rebind requests
        // are routed through this binding.
        setContainedBinding(this.toolbarMain);
        this.tvCode = tvCode;
        this.webView = webView;
    }
}
