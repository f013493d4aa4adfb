/*
 * Holds direct references to the phone OTP dialog's two buttons, its mobile number EditText, a
 * ProgressView and an error TextView. The constructor stores each one once, from views its
 * subclass locates.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.ProgressView;

public abstract class CustomDialogStampPhoneOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final ProgressView pvCircle;

  @NonNull
  public final TextView tvError;

  /**
   * Arguments follow sorted view names. btnClose and btnSendOtp are both Buttons, so swapping them
   * compiles but swaps their roles.
   */
  protected CustomDialogStampPhoneOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSendOtp, EditText edtMobileNumber,
      ProgressView pvCircle, Space spacer, TextView textViewHeader, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSendOtp = btnSendOtp;
    this.edtMobileNumber = edtMobileNumber;
    this.pvCircle = pvCircle;
    this.tvError = tvError;
  }
}
