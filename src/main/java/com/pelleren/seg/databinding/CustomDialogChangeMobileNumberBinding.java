/*
 * Abstract binding for a dialog that changes a mobile number. It exposes these as public final
 * fields: the ImageView btnNegative, a positive button, new-number and OTP inputs, mobile and
 * reference labels, a request-OTP button and a time-count label. The constructor receives the
 * views from a subclass and copies them in after ViewDataBinding is initialised.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogChangeMobileNumberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final EditText edtNewMobileNumber;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvRef;

    @NonNull
    public final Button tvRequestOtp;

    @NonNull
    public final TextView tvTimeCount;

    /**
     * The subclass must supply views in this parameter order. A view of the wrong type fails at
     * the subclass's cast, before this constructor runs.
     */
    protected CustomDialogChangeMobileNumberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnNegative, Button btnPositive,
            EditText edtNewMobileNumber, EditText edtOtp, ImageView imageViewStatus,
            TextView textViewHeader, TextView tvMobile, TextView tvRef, Button tvRequestOtp,
            TextView tvTimeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.edtNewMobileNumber = edtNewMobileNumber;
        this.edtOtp = edtOtp;
        this.tvMobile = tvMobile;
        this.tvRef = tvRef;
        this.tvRequestOtp = tvRequestOtp;
        this.tvTimeCount = tvTimeCount;
    }
}
