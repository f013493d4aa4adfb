/*
 * Runs the change-mobile-number dialog and its OTP flow, while the network work is left to the
 * caller through AlertDialogCallback. The caller builds it with the current number, sets a
 * callback and calls showDialog; a tap on "request OTP" with a valid new number locks the input
 * and calls ClickRequestOTP. The caller then answers with setRef and countDownTimer, or with
 * requestOtpFail, and after a failed confirm with confirmOtpFail. The on_time_otp and timeout
 * flags carry the flow's state between the text watcher, the button handlers and the countdown.
 * The other public methods use the binding that showDialog creates, so showDialog must come first.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogChangeMobileNumberBinding;

import java.util.concurrent.TimeUnit;

public class DialogChangeMobileApp {

    /*
     * Global Variable
     * */
    protected CountDownTimer gCountDownTimer;
    private Activity mActivity;
    private AlertDialogCallback callback;
    private String mobile, refCode;
    private CustomDialogChangeMobileNumberBinding binding;
    private Dialog dialog;

    /**
     * on_time_otp is true from an accepted OTP request until confirmOtpFail or the countdown ends,
     * and while true the text watcher leaves the request button alone; timeout is true only after
     * a countdown has finished.
     */
    private boolean timeout, on_time_otp;
    public DialogChangeMobileApp(Activity mActivity, String mobile) {
        this.mobile = "";
        this.refCode = "";
        this.timeout = false;
        this.on_time_otp = false;

        this.mActivity = mActivity;
        this.mobile = mobile;
    }

    public void showDialog(){

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_change_mobile_number, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dismissing the dialog in any way stops the countdown, so it no longer updates views that
        // are gone.
        dialog.setOnDismissListener(d -> cancelTimer());

        App.trackScreen("Change Mobile No");

        // setupWidget reads the binding, so it must run after the binding is assigned and before
        // show.
        setupWidget();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7));
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }
    //Set Listener
    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }
    //initial view and onClick
    private void setupWidget() {

        // The request button stays disabled until a full number has been typed.
        binding.tvRequestOtp.setEnabled(false);
        binding.tvRequestOtp.setAlpha(0.5f);

        // The mask "###-###-####" holds 10 digits plus 2 dashes, which is why a length of 12 or
        // more counts as a full number below.
        MaskEditTextChangedListener tvMobile = new MaskEditTextChangedListener("###-###-####", binding.tvMobile);
        MaskEditTextChangedListener edtNewMobileNumber = new MaskEditTextChangedListener("###-###-####", binding.edtNewMobileNumber);
        edtNewMobileNumber.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Once the new number is full, the keyboard is hidden.
                if (binding.edtNewMobileNumber.getText().length() >= 12) {
                    ViewUtils.hideKeyboard(mActivity, binding.edtNewMobileNumber);
                }

                // Typing enables or disables the request button only while no OTP request is in
                // progress.
                if(!on_time_otp) {
                    if (binding.edtNewMobileNumber.getText().length() >= 12) {
                        binding.tvRequestOtp.setEnabled(true);
                        binding.tvRequestOtp.setAlpha(1.0f);

                    } else {
                        binding.tvRequestOtp.setEnabled(false);
                        binding.tvRequestOtp.setAlpha(0.5f);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        binding.tvMobile.addTextChangedListener(tvMobile);
        // The listener is attached before setText so the current number passes through the mask.
        binding.tvMobile.setText(mobile);
        binding.edtNewMobileNumber.addTextChangedListener(edtNewMobileNumber);

        binding.tvRequestOtp.setOnClickListener(v -> {

            // With no callback set, taps on the request button do nothing.
            if (null == callback) return;

            // After removing dashes, the new number is refused if it is empty, shorter than 10
            // characters, fails validatePhone, or equals the current number; the caller then gets
            // both dash-free numbers to show a message, and no state changes.
            if (ValidateUtils.emptyOrNull(ValidateUtils.string(binding.edtNewMobileNumber).replace("-", ""))
                    || ValidateUtils.string(binding.edtNewMobileNumber).replace("-", "").trim().length() < 10
                    || !ValidateUtils.validatePhone(ValidateUtils.string(binding.edtNewMobileNumber).replace("-", ""))
                    || ValidateUtils.value(mobile.replace("-", "")).equals(ValidateUtils.string(binding.edtNewMobileNumber).replace("-", ""))) {

                callback.ClickOTPRequestAlert(mobile.replace("-", ""), ValidateUtils.string(binding.edtNewMobileNumber).replace("-", ""));

            } else {

                // For a valid number, the request button and the number field are locked until
                // requestOtpFail, confirmOtpFail or the end of the countdown.
                DialogChangeMobileApp.this.on_time_otp = true;

                binding.tvRequestOtp.setEnabled(false);
                binding.tvRequestOtp.setAlpha(0.5f);

                binding.edtNewMobileNumber.setEnabled(false);
                binding.edtNewMobileNumber.setAlpha(0.5f);
                binding.edtNewMobileNumber.setBackgroundResource(R.drawable.roundless_gray_cccccc);

                // Only the dash-free new number is sent for the OTP request.
                callback.ClickRequestOTP(binding.edtNewMobileNumber.getText().toString().replace("-", ""));
            }
        });

        binding.btnPositive.setOnClickListener(v -> {

            if (null == callback) return;

            // After the countdown ends, confirming reports ClickOTPExpire instead of submitting
            // the OTP.
            if (timeout) {
                callback.ClickOTPExpire();
            } else {
                // The old number is sent as displayed, the new number and the OTP go through
                // ValidateUtils.string without removing dashes, the stored refCode is passed, and
                // the last argument is always empty.
                callback.ClickPositive(binding.tvMobile.getText().toString(), ValidateUtils.string(binding.edtNewMobileNumber), ValidateUtils.string(binding.edtOtp), refCode, "");
            }

        });

        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Stores the reference that a later confirm sends, shows the reference and countdown views,
     * and clears any old OTP input.
     */
    public void setRef(String refCode) {
        this.refCode = refCode;
        binding.tvRef.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + refCode);
        ViewUtils.visible(binding.tvRef);
        ViewUtils.visible(binding.tvTimeCount);
        binding.edtOtp.setText("");
    }

    /**
     * Unlocks the request button and the number field but leaves on_time_otp unchanged.
     */
    public void requestOtpFail() {
        binding.tvRequestOtp.setEnabled(true);
        binding.tvRequestOtp.setAlpha(1.0f);

        binding.edtNewMobileNumber.setEnabled(true);
        binding.edtNewMobileNumber.setAlpha(1.0f);
        binding.edtNewMobileNumber.setBackgroundResource(R.drawable.roundless_white_cccccc);
    }

    public void confirmOtpFail() {
        // Unlike requestOtpFail, this also clears on_time_otp so typing again controls the request
        // button.
        on_time_otp = false;
        requestOtpFail();
    }
    //CountDownTimer Expire
    public void countDownTimer() {
        // Runs for 180000 ms (3 minutes) with a tick each second; at 125000 ms left, min is 2 and
        // sec is 125 - 120 = 5, shown as "02:05".
        gCountDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Reset on every tick, so restarting the countdown clears an earlier expiry.
                timeout = false;
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) * 60;
                    binding.tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_time_remaining, String.format("%02d", min) + ":" + String.format("%02d", sec)));
                }
            }

            public void onFinish() {
                // On expiry the request button is enabled again, the reference is hidden, and the
                // countdown text shows the expiry message.
                timeout = true;
                on_time_otp = false;
                if (ValidateUtils.notEmptyOrNull(binding.tvRequestOtp)) {
                    binding.tvRequestOtp.setEnabled(true);
                    binding.tvRequestOtp.setAlpha(1.0f);
                }

                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    binding.tvTimeCount.setText(mActivity.getString(R.string.change_mobile_number_alert_otp_expire));
                    ViewUtils.gone(binding.tvRef);
                }
            }
        }.start();
    }

    /**
     * Does nothing if no countdown was ever started. It also runs when the dialog closes.
     */
    public void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }
    //CallbackListener
    public interface AlertDialogCallback {

        void ClickPositive(String oldMobile, String mobile, String otp, String refCode, String lineToken);

        void ClickRequestOTP(String mobile);

        void ClickOTPRequestAlert(String oldMobile, String newMobile);

        void ClickOTPExpire();

    }
}
