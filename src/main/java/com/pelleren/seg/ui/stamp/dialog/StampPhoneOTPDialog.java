/*
 * Shows a non-cancelable dialog where the user enters the OTP sent to a number, can ask for a new
 * code, and confirms it. show() sets up the window, opens the optional EventDialog, looks up the
 * views and starts a 60-second countdown. The countdown and a failed resend both re-enable the
 * resend link. A resend success replaces the stored ref data and restarts the countdown, so the
 * next confirmation uses the newest ref. A confirmation success saves the returned tokens and user
 * level in UserPref, stops the timer, closes the dialog and submits the EventDialog.
 */
package com.pelleren.seg.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.pelleren.seg.R;
import com.pelleren.seg.control.PinView;
import com.pelleren.seg.ui.stamp.mvp.StampMVP$ViewOTP;
import com.pelleren.seg.ui.stamp.mvp.StampOTPPresenter;
import com.rey.material.widget.ProgressView;

import okhttp3.Headers;

public class StampPhoneOTPDialog implements StampMVP$ViewOTP {

    private Activity mActivity;
    private Dialog dialog;
    private Button btnClose;
    private Button btnActive;
    private TextView tvRefCode;
    private PinView pinViewOtp;
    private UnderlineTextView tvResendOTP;
    private TextView tvError;
    private TextView tvTimeCount;
    private ProgressView pvCircle;
    private EventDialog eventDialog;
    private final String udid, appId;
    /**
     * Replaced on each successful resend, so confirmOTP always sends the number and ref of the
     * latest request.
     */
    private String mobileNumber;
    private ResOTPModel resOTPModel;
    private StampOTPPresenter presenter;


    /**
     * Only stores arguments; views, presenter and timer exist only after show().
     */
    public StampPhoneOTPDialog(Activity mActivity, String type, String udid, String SID, String refNo, String mobileNumber, ResOTPModel data, EventDialog eventDialog) {
        this.mActivity = mActivity;
        this.udid = udid;
        this.appId = SID;
        this.mobileNumber = mobileNumber;
        this.resOTPModel = data;
        this.eventDialog = eventDialog;
    }

    public void show() {

        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_libs_stamp_otp);
        dialog.setCancelable(false);

        // The presenter is created fresh on each show() and destroyed by btnClose.
        presenter = new StampOTPPresenter(mActivity);
        presenter.initView(this);

        // Small screens get the full display width, and every other size gets 90 percent, for
        // example 972 of 1080 pixels. The height wraps the content.
        if ((mActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Window window = dialog.getWindow();
            int requestedWidth = (int) ((window.getWindowManager().getDefaultDisplay().getWidth()) * 0.9);
            window.setLayout(requestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if ((mActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Window window = dialog.getWindow();
            int requestedWidth = (int) ((window.getWindowManager().getDefaultDisplay().getWidth()) * 0.9);
            window.setLayout(requestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if ((mActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Window window = dialog.getWindow();
            int requestedWidth = (int) ((window.getWindowManager().getDefaultDisplay().getWidth()) * 1);
            window.setLayout(requestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            Window window = dialog.getWindow();
            int requestedWidth = (int) ((window.getWindowManager().getDefaultDisplay().getWidth()) * 0.9);
            window.setLayout(requestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The optional EventDialog is shown before this dialog; btnClose closes it and a
        // confirmation success submits it.
        if (eventDialog != null) {
            eventDialog.show();
        }

        setUIDialog(dialog);

        dialog.show();
    }

    private void setUIDialog(Dialog dialog) {

        TextView tvHeader = (TextView) dialog.findViewById(R.id.text_view_header);
        tvResendOTP = (UnderlineTextView) dialog.findViewById(R.id.tv_resend_otp);
        TextView tvPhoneNumber = (TextView) dialog.findViewById(R.id.tv_phone_number);
        tvRefCode = (TextView) dialog.findViewById(R.id.tv_ref_code);
        pinViewOtp = (PinView) dialog.findViewById(R.id.pin_view_otp);
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnActive = (Button) dialog.findViewById(R.id.btn_active);
        pvCircle = (ProgressView) dialog.findViewById(R.id.pv_circle);
        tvError = (TextView) dialog.findViewById(R.id.tv_error);
        tvTimeCount = (TextView) dialog.findViewById(R.id.tv_time_count);
        pinViewOtp.setAnimationEnable(true);
        pinViewOtp.setFocusable(true);
        pinViewOtp.setFocusableInTouchMode(true);

        // Expects at least 10 characters and shows only the first ten, grouped 3-3-4; for example,
        // 0123456789 becomes 012-345-6789. A shorter string throws StringIndexOutOfBoundsException
        // here.
        tvPhoneNumber.setText(mobileNumber
                .substring(0, 3) + "-" +
                mobileNumber
                        .substring(3, 6) + "-" +
                mobileNumber
                        .substring(6, 10));

        // The ref code lets the user match the OTP they receive to this request.
        tvRefCode.setText(mActivity.getString(R.string.text_auth_otp_ref) + ValidateUtils.value(resOTPModel.getRefcode()));

        // Any earlier countdown is cancelled first, so only one timer writes to the labels and
        // re-enables the resend link.
        cancelTimer();
        countDownTimer();

        tvResendOTP.setOnClickListener(view -> {
            // The resend link stays disabled until a countdown's onFinish or a failed request turns it back on. The
            // pin is cleared because any typed code belongs to the previous ref.
            tvResendOTP.setEnabled(false);
            tvResendOTP.setSelected(false);
            pinViewOtp.setText("");
            presenter.requestOTP(
                    "https://otp-api.example/",
                    appId, udid, mobileNumber);
        });

        btnClose.setOnClickListener(view -> {
            // The timer is cancelled first so it cannot update views or re-enable the link after
            // the dialog has closed.
            cancelTimer();
            dialog.dismiss();
            presenter.destroy();
            if (eventDialog != null) {
                eventDialog.close();
            }
        });

        btnActive.setOnClickListener(view -> {
            // The spinner is shown and the old error is hidden before the request; every confirm
            // callback hides the spinner again.
            ViewUtils.visible(pvCircle);
            ViewUtils.gone(tvError);
            // The typed pin is sent with the current ref data, the number and the stored token.
            presenter.confirmOTP("https://otp-api.example/", resOTPModel, ValidateUtils.value(pinViewOtp.getText().toString()), mobileNumber, UserPref.Get.tokenBuzz());
        });
    }

    @Override
    public void successConfirmOTP(ConfirmOTPModel data) {
        // Tokens and level are stored only when the reply has a body, but the dialog closes and
        // submits either way.
        if (data != null) {
            UserPref.Put.tokenWallet(data.getEwallet_token());
            UserPref.Put.tokenBuzz(data.getToken());
            UserPref.Get.login().setUserLevel(data.getUserLevel());
        }

        cancelTimer();
        ViewUtils.gone(pvCircle);
        dialog.dismiss();
        eventDialog.submit();
    }

    @Override
    public void alertMobileEmpty() {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String errMsg = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_empty);
        tvError.setText(errMsg);

    }

    @Override
    public void alertFormatMobileNumber() {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String errMsg = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_digit);
        tvError.setText(errMsg);
    }

    @Override
    public void alertInvalidMobileNumber() {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String errMsg = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_zero_lead);
        tvError.setText(errMsg);
    }

    @Override
    public void alertFormatOTP() {
        ViewUtils.gone(pvCircle);
        Logg.toast(mActivity,mActivity.getString(R.string.alert_otp_format));
    }


    @Override
    public void showFailureConfirmOTP(String url, int code, Headers headers, String errorBody) {
        // The same invalid-OTP message is shown whatever the server returned; the error body is
        // not read.
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String errMsg = mActivity.getString(R.string.stamp_alert_invalid_otp);
        tvError.setText(errMsg);
    }

    //--- Request OTP -----------
    @Override
    public void showFailureOTP(String url, int code, Headers headers, String errorBody) {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        tvError.setText(ErrorAction.build(mActivity, errorBody, code));
        // A failed resend re-enables the link at once instead of waiting for the countdown; the
        // null check covers a failure that arrives before setUIDialog has run.
        if (tvResendOTP != null) {
            tvResendOTP.setEnabled(true);
            tvResendOTP.setSelected(true);
        }
    }

    @Override
    public void successOTP(ResOTPModel data, String number) {
        resOTPModel = data;
        mobileNumber = number;
        // The label is refreshed from the new reply, and the restarted countdown blocks another
        // resend for 60 seconds.
        tvRefCode.setText("Ref Code : " + ValidateUtils.value(resOTPModel.getRefcode()));

        cancelTimer();
        countDownTimer();
    }

//--- Timer -----------

    protected CountDownTimer gCountDownTimer;

    protected void countDownTimer() {
        // Counts down 60 seconds with a tick every second and starts at once. Because the division
        // is integer, a tick at 45300 ms remaining shows 45.
        gCountDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {

                if (ValidateUtils.notEmptyOrNull(tvTimeCount)) {
                    tvTimeCount.setText("Please wait : " + millisUntilFinished / 1000 + " Second");
                }

            }

            // Here, or after a failed resend request, the resend link becomes enabled and selected again.
            public void onFinish() {
                if (ValidateUtils.notEmptyOrNull(tvResendOTP)) {
                    tvResendOTP.setEnabled(true);
                    tvResendOTP.setSelected(true);
                }

                if (ValidateUtils.notEmptyOrNull(tvTimeCount)) {
                    tvTimeCount.setText("Time out!");
                }
            }

        }.start();


    }

    /**
     * Safe to call before any timer exists, which show() relies on the first time.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

}
