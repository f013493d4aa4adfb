/*
 * Declares the mobile-number dialog's two buttons and number input as public final fields. The
 * protected constructor stores the views a subclass finds, after it sets up the base binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtMobileNumber;

  protected CustomDialogMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, EditText edtMobileNumber, Space spacer,
      TextView textViewHeader, TextView tvMessage) {
    // This call runs first, so the base binding is ready before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtMobileNumber = edtMobileNumber;
  }
}
