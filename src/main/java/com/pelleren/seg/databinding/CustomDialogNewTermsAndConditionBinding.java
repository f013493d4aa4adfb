/*
 * Declares the terms dialog's interactive views and its web view as public final fields, which
 * callers use directly. A subclass passes in the views it has found through the protected
 * constructor, which stores them once the base binding is initialised.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.UnderlineTextView;

public abstract class CustomDialogNewTermsAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView cbTerm;

  @NonNull
  public final WebView webViewTerms;

  protected CustomDialogNewTermsAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNegative, Button btnPositive, ImageView cbTerm,
      LinearLayout contentDialog, ProgressBar progress, UnderlineTextView textViewCondition,
      TextView tvCondition1, WebView webViewTerms) {
    // The local field count passed on is the number of observable fields the base binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbTerm = cbTerm;
    this.webViewTerms = webViewTerms;
  }
}
