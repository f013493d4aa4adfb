/*
 * Shows a non-cancelable dialog where the user types a mobile number and asks for an OTP to be
 * sent. show() builds the window, binds the inflated layout, creates a StampOTPPresenter and
 * registers this object as its view, then wires the two buttons in setUIDialog. The send button
 * shows a spinner and hands the typed number to the presenter. The presenter answers through the
 * interface methods: each alert hides the spinner and shows a toast, a failure shows an error
 * label and forwards to CallbackOtp, and a success forwards the number and response and then
 * closes the dialog.
 */
package com.pelleren.seg.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogStampPhoneOtpBinding;
import com.pelleren.seg.ui.stamp.mvp.StampMVP$ViewOTP;
import com.pelleren.seg.ui.stamp.mvp.StampOTPPresenter;

import okhttp3.Headers;

public class StampPhoneDialog implements StampMVP$ViewOTP {

    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogStampPhoneOtpBinding binding;
    private CallbackOtp callbackOtp;
    /**
     * Both values are sent unchanged with every OTP request; the SID argument is the one stored as
     * appId.
     */
    private final String udid, appId;
    private StampOTPPresenter presenter;


    /**
     * Only stores arguments; the dialog, binding and presenter are created in show(), so show()
     * must run before any presenter callback can touch binding.
     */
    public StampPhoneDialog(Activity mActivity, String type, String udid, String SID, String refNo, CallbackOtp callbackOtp) {
        this.mActivity = mActivity;
        this.udid = udid;
        this.appId = SID;
        this.callbackOtp = callbackOtp;

    }

    public void show() {

        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent and then bound, so binding's fields are the same
        // views the dialog shows; setUIDialog and every callback read them through binding.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_stamp_phone_otp, null, false);
        binding = DataBindingUtil.bind(view);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches do not close the dialog; it closes only through
        // btnClose or successOTP.
        dialog.setCancelable(false);

        // A new presenter is made on each show() and destroyed by btnClose before dismissal.
        presenter = new StampOTPPresenter(mActivity);
        presenter.initView(this);

        // Width rule: small screens use the full display width, and every other size uses 90
        // percent; for example, a 1080-pixel-wide display gives 972. The height wraps the content.
        if ((mActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Window window = dialog.getWindow();
            int requestedWidth = (int) ((window.getWindowManager().getDefaultDisplay().getWidth()) * 0.9);
            window.setLayout(requestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent window background lets the layout's own background and corners show
            // instead of the theme's frame.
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

        setUIDialog(dialog);

        dialog.show();
    }

    private void setUIDialog(Dialog dialog) {

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.destroy();
                dialog.dismiss();

            }
        });

        binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner stays visible until one of the presenter's callbacks hides it.
                ViewUtils.visible(binding.pvCircle);
                // The number is passed as raw text with no trimming; any checks on it happen
                // before one of the alert methods is called.
                presenter.requestOTP(
                        "https://otp-api.example/",
                        appId, udid,
                        binding.edtMobileNumber.getText().toString());
            }
        });
    }

    @Override
    public void showFailureConfirmOTP(String url, int code, Headers headers, String errorBody) {

    }

    @Override
    public void alertMobileEmpty() {
        // Each alert ends the pending request state, so it hides the spinner before showing its
        // message.
        ViewUtils.gone(binding.pvCircle);
        Logg.toast(mActivity, mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_empty));
    }

    @Override
    public void alertFormatMobileNumber() {
        ViewUtils.gone(binding.pvCircle);
        Logg.toast(mActivity, mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_digit));
    }

    @Override
    public void alertInvalidMobileNumber() {
        ViewUtils.gone(binding.pvCircle);
        Logg.toast(mActivity, mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_zero_lead));
    }

    @Override
    public void alertFormatOTP() {

    }

    @Override
    public void successConfirmOTP(ConfirmOTPModel confirmOTPModel) {

    }

    //--- Request OTP -----------
    @Override
    public void showFailureOTP(String url, int code, Headers headers, String errorBody) {
        ViewUtils.gone(binding.pvCircle);
        // The label has no text of its own: it shows the server's message, or a general one.
        binding.tvError.setText(ErrorAction.build(mActivity, errorBody, code));
        ViewUtils.visible(binding.tvError);
        // The field is emptied so the user retypes the number before sending again.
        binding.edtMobileNumber.setText("");
        // The host receives the same url, code, headers and body that the presenter reported.
        callbackOtp.onFailure(url, code, headers, errorBody);
    }

    @Override
    public void successOTP(ResOTPModel data, String number) {
        ViewUtils.gone(binding.pvCircle);
        // The host gets the number from the presenter's reply, which is not necessarily the text
        // now in the field, together with the OTP response it needs to open the confirmation step.
        if (callbackOtp != null) {
            callbackOtp.onSuccessful(number, data);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Host hook for the result of the send request: success carries the number and the server's
     * OTP data, and failure carries the raw HTTP details.
     */
    public interface CallbackOtp {

        void onSuccessful(String mobileNumber, ResOTPModel data);

        void onFailure(String url, int code, Headers headers, String errorBody);
    }

}
