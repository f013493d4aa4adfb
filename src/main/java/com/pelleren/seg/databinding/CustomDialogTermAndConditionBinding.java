/*
 * Passes only the binding component, root and field count on to ViewDataBinding. The button,
 * layout, header text, two views and ObservableWebView it receives get no fields, so callers have
 * no view references through this binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.control.webview.ObservableWebView;

public abstract class CustomDialogTermAndConditionBinding extends ViewDataBinding {
  protected CustomDialogTermAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, LinearLayout customRoot, TextView textViewHeader,
      View view, View view1, ObservableWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
