/*
 * Declares the search dialog's input, its icons and a plain view as public final fields. The
 * protected constructor stores the views a subclass finds, after the base binding is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final View view;

  protected CustomDialogSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNegative, LinearLayout contentDialog, LinearLayout contentSearch,
      EditText editSearch, ImageView imgClear, ImageView imgSearch, TextView tvHeader, View view) {
    // The local field count is handed to the base binding, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.editSearch = editSearch;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.view = view;
  }
}
