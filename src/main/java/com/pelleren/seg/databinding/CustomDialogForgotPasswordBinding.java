/*
 * Declares the forgot-password dialog's buttons, inputs and labels as public final fields that
 * callers work with directly. The protected constructor stores views a subclass has already found,
 * after it initialises the base binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtRePassword;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView tvHeader;

  protected CustomDialogForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNegative, Button btnPositive, LinearLayout contentDialog,
      EditText edtEmail, EditText edtNewPassword, EditText edtRePassword, TextView textViewDetail,
      TextView tvHeader) {
    // Java requires this call to come first. The local field count sets how many observable fields
    // the base binding tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtEmail = edtEmail;
    this.edtNewPassword = edtNewPassword;
    this.edtRePassword = edtRePassword;
    this.textViewDetail = textViewDetail;
    this.tvHeader = tvHeader;
  }
}
