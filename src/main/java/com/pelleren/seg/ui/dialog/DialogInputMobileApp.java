/*
 * Asks for a mobile number in a sized dialog and reports the outcome through callback methods,
 * without showing alerts itself. The confirm click checks the network, then emptiness, then a
 * ten-character minimum, then validatePhone, and calls one specific callback method for each
 * failure. Only valid input dismisses the dialog and delivers the number.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogMobileBinding;

public class DialogInputMobileApp {
    private AlertDialogCallback callback;
    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogMobileBinding binding;

    public DialogInputMobileApp(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void showDialog() {
        this.dialog = new Dialog(this.mActivity, R.style.CustomDialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.bind(LayoutInflater.from(this.mActivity).inflate(R.layout.custom_dialog_mobile, null, false));
        this.dialog.setContentView(this.binding.getRoot());
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);
        this.setupWidget();

        // Uses the same sizing as the forgot-password dialog: screen width times the width
        // fraction, divided by 1.7 in landscape, and screen height times the height fraction.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        double screenWidth = ScreenUtils.getScreenWidth(this.mActivity);
        double k = ScreenUtils.isPortrait(this.mActivity) ? 1D : 1.7D;
        lp.width = (int) (screenWidth * ScreenUtils.getSpaceWidthDialog(mActivity) / k);
        lp.height = (int) (((double) ScreenUtils.getScreenHeight(mActivity)) * ((double) ScreenUtils.getSpaceHeightDialog(mActivity)));
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.show();
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {
        this.binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.callback != null) {
                this.callback.ClickNegative();
            }
        });

        this.binding.btnPositive.setOnClickListener(v -> {
            // With no callback the click is ignored, so validation needs setCallback first.
            if (this.callback == null) {
                return;
            }

            if (!NetUtil.isNetworkAvailable(mActivity)) {
                callback.ValidateNoInternet();
                return;
            }

            // Checks stop at the first failure; e.g. a nine-character entry is non-empty, so it
            // reaches ValidateMobileNumberInput and never gets to validatePhone.
            if (ValidateUtils.emptyOrNull(this.binding.edtMobileNumber.getText())) {
                this.callback.ValidateMobileNumberInputEmpty();
            }
            else if (ValidateUtils.string(this.binding.edtMobileNumber).length() < 10) {
                this.callback.ValidateMobileNumberInput();
            }
            else if (!ValidateUtils.validatePhone(ValidateUtils.string(this.binding.edtMobileNumber))) {
                this.callback.ValidateMobileNumberFormat();
            }
            else {
                // The dialog closes before ClickPositive runs; every failure above leaves it open
                // for correction.
                this.dialog.dismiss();
                this.callback.ClickPositive(ValidateUtils.string(this.binding.edtMobileNumber));
            }
        });
    }

    public interface AlertDialogCallback {
        void ClickPositive(String number);

        void ClickNegative();

        void ValidateNoInternet();

        void ValidateMobileNumberFormat();

        void ValidateMobileNumberInput();

        void ValidateMobileNumberInputEmpty();
    }
}
