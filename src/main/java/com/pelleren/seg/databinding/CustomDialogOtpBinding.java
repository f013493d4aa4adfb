/*
 * Declares the OTP dialog's buttons, code input and labels as public final fields, which callers
 * use to read input and show text. A subclass passes in already-found views through the protected
 * constructor, which stores them after it initialises the base binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnPositive2;

  @NonNull
  public final EditText pinViewOtp;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final Button tvResendOtp;

  @NonNull
  public final TextView tvTimeCount;

  protected CustomDialogOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNegative, Button btnPositive, Button btnPositive2, EditText pinViewOtp,
      TextView textViewDetail, TextView textViewHeader, TextView tvRef, Button tvResendOtp,
      TextView tvTimeCount) {
    // This call must come before the field assignments. The count tells the base binding how many
    // observable fields to track, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnPositive2 = btnPositive2;
    this.pinViewOtp = pinViewOtp;
    this.textViewDetail = textViewDetail;
    this.tvRef = tvRef;
    this.tvResendOtp = tvResendOtp;
    this.tvTimeCount = tvTimeCount;
  }
}
