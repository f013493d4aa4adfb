/*
 * Shows a three-minute OTP entry dialog and reports the user's actions through
 * AlertDialogCallback. showDialog builds and sizes the window, then setupWidget wires the buttons
 * and starts the countdown. When the countdown finishes, onFinish sets the shared timeout flag and
 * swaps which controls are enabled. Every dismissal cancels the timer through the dismiss
 * listener. Because each click reads the callback field when it happens, setCallback works whether
 * it is called before or after showDialog.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.control.OnSingleClickListener;
import com.pelleren.seg.databinding.CustomDialogOtpBinding;

import java.util.concurrent.TimeUnit;

public class DialogInputOTPApp {

    private Activity mActivity;
    private CustomDialogOtpBinding binding;
    private String mobile = "";
    private String refCode = "";
    private AlertDialogCallback callback;
    private Dialog dialog;
    /**
     * Only the timer's onFinish sets this to true, and every tick resets it to false. The positive
     * button checks it to send the user to ClickOTPExpire instead of ClickPositive.
     */
    private boolean timeout = false;
    /**
     * When true, btnPositive2 replaces btnPositive as the confirm button, both in setupWidget and
     * when the timer expires.
     */
    private boolean isRegister = false;

    //Timer
    protected CountDownTimer gCountDownTimer;

    public interface AlertDialogCallback {
        void ClickResendOTP();

        void ClickPositive(String otpText);

        void ClickNegative();

        void ClickOTPExpire();

        void ValidateNoInternet();

        void ValidateOTPInput();
    }

    public DialogInputOTPApp(Activity mActivity, String mobile, String refCode) {
        this.mActivity = mActivity;
        this.mobile = mobile;
        this.refCode = refCode;

    }

    /**
     * A null registerFlag throws when it is unboxed into isRegister.
     */
    public DialogInputOTPApp(Activity mActivity, String mobile, String refCode, Boolean registerFlag) {
        this.mActivity = mActivity;
        this.mobile = mobile;
        this.refCode = refCode;
        isRegister = registerFlag;
    }


    public void showDialog() {
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_otp, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Every dismissal stops the countdown, including those made by the resend and cancel
        // buttons, so the timer never updates views of a closed dialog.
        dialog.setOnDismissListener(d -> cancelTimer());

        setupWidget();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is the screen width times the dialog width factor, divided by 1.7 in landscape.
        // For example, with a factor of 0.9, a 1080 px portrait screen gives 972 px and a 2400 px
        // landscape screen gives about 1270 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7));
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {

        View btnPositive = binding.btnPositive;
        // Cancelling first keeps a repeated call from leaving an older timer running next to the
        // new one.
        cancelTimer();
        countDownTimer();
        if (isRegister) {
            btnPositive = binding.btnPositive2;
            ViewUtils.visible(btnPositive);
            ViewUtils.gone(binding.btnPositive);
        }
        // Resend stays disabled and dimmed until onFinish enables it when the countdown ends.
        binding.tvResendOtp.setEnabled(false);
        binding.tvResendOtp.setAlpha(0.5f);
        btnPositive.setEnabled(true);
        btnPositive.setAlpha(1f);
        binding.pinViewOtp.setFocusable(true);
        binding.pinViewOtp.setFocusableInTouchMode(true);
        binding.textViewDetail.setText(mActivity.getString(R.string.text_otp_detail_register, mobile));
        binding.tvRef.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + refCode);

        binding.tvResendOtp.setOnClickListener(view -> {
            // The dialog closes, and its timer stops, before any callback runs. No callback fires
            // at all when none is set.
            dialog.dismiss();
            binding.tvResendOtp.setEnabled(false);
            binding.tvResendOtp.setAlpha(0.5f);

            if (callback == null) return;
            if (!NetUtil.isNetworkAvailable(mActivity)) {
                callback.ValidateNoInternet();
                return;
            }

            callback.ClickResendOTP();
        });

        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();

            if (callback != null)
                callback.ClickNegative();
        });

        btnPositive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (callback == null) return;

                // Checks run in a fixed order: network first, then at least six non-blank
                // characters, then expiry. Only input that passes all three reaches ClickPositive.
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    callback.ValidateNoInternet();
                    return;
                }

                if (binding.pinViewOtp.getText().toString().trim().length() < 6) {
                    callback.ValidateOTPInput();
                    return;
                }

                if (timeout) {
                    callback.ClickOTPExpire();
                    return;
                }

                // The untrimmed text is passed on, even though the length check above used the
                // trimmed text.
                callback.ClickPositive(binding.pinViewOtp.getText().toString());

            }
        });
    }

    protected void countDownTimer() {
        // 180000 ms gives a three-minute window that ticks once a second.
        gCountDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                timeout = false;
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    // This gives the seconds within the current minute. For example, 125000 ms is
                    // 125 seconds minus 2 minutes times 60, which is 5, shown as "02:05".
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) * 60;
                    binding.tvTimeCount.setText(
                            mActivity.getString(R.string.text_auth_otp_time_remaining,
                                    (String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + ":" + String.format("%02d", seconds))
                            )
                    );

                }
            }

            public void onFinish() {
                timeout = true;
                // At expiry the state set in setupWidget is reversed: resend becomes usable, and
                // the active confirm button is dimmed and disabled.
                if (ValidateUtils.notEmptyOrNull(binding.tvResendOtp)) {
                    binding.tvResendOtp.setEnabled(true);
                    binding.tvResendOtp.setAlpha(1);

                    (isRegister ? binding.btnPositive2 : binding.btnPositive).setEnabled(false);
                    (isRegister ? binding.btnPositive2 : binding.btnPositive).setAlpha(0.5f);
                }
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    binding.tvTimeCount.setText(mActivity.getString(R.string.change_mobile_number_alert_otp_expire));
                    binding.tvRef.setText("");
                }
            }
        }.start();
    }

    /**
     * Does nothing if no timer has been created yet.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }
}
