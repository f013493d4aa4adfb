/*
 * Shows a non-cancelable yes/no dialog that asks whether to renew a stamp card. Both buttons first
 * send an analytics event tagged with the stamp id and name. "Yes" hides the keyboard, shows a
 * spinner and asks StampOTPPresenter to renew using the stamp and card ids and the stored wallet
 * token. The presenter reports back through successRenew or failureRenew, which both forward to
 * the optional CallBack and close the dialog.
 */
package com.pelleren.seg.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.stamp.mvp.StampMVP$ViewRenew;
import com.pelleren.seg.ui.stamp.mvp.StampOTPPresenter;
import com.rey.material.widget.ProgressView;

import okhttp3.Headers;

public class StampRenewDialog implements StampMVP$ViewRenew {

    private Activity mActivity;
    private Dialog dialog;
    private Button btnClose;
    private Button btnSendOTP;
    private TextView tvError;
    private ProgressView pvCircle;
    private CallBack callback;
    private StampModel stampModel;
    private StampOTPPresenter presenter;


    /**
     * Only the activity, the stamp and the callback are kept; stampModel must not be null because
     * both buttons read it.
     */
    public StampRenewDialog(Activity mActivity, String type, String refNo, StampModel stampModel, CallBack callback) {
        this.mActivity = mActivity;
        this.stampModel = stampModel;
        this.callback = callback;

    }

    public void show() {

        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_libs_stamp_renew);
        // The dialog closes only through btnClose or a renew result.
        dialog.setCancelable(false);

        presenter = new StampOTPPresenter(mActivity);
        // It registers through initViewRenew, which takes the renew view interface, unlike the OTP
        // dialogs that use initView.
        presenter.initViewRenew(this);

        // Small screens use the full display width, and every other size uses 90 percent, for
        // example 972 of 1080 pixels.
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

        setUIDialog(dialog);

        dialog.show();
    }

    private void setUIDialog(Dialog dialog) {

        TextView tvHeader = (TextView) dialog.findViewById(R.id.text_view_header);
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnSendOTP = (Button) dialog.findViewById(R.id.btn_send_otp);
        pvCircle = (ProgressView) dialog.findViewById(R.id.pv_circle);
        tvError = (TextView) dialog.findViewById(R.id.tv_error);

        // The analytics label joins the stamp id and name with a pipe, for example 12|Coffee;
        // missing values pass through ValidateUtils.value.
        btnClose.setOnClickListener(view -> {
            AnalyticsUtils.sendAnalyticsEvent(
                    "Stamp Profile",
                    "Click Renew Card No",
                    String.format("%1$s|%2$s",
                            ValidateUtils.value(stampModel.getStampId()),
                            ValidateUtils.value(stampModel.getName())));
            // "No" only closes the dialog: the presenter is not destroyed and the callback is not
            // called.
            dialog.dismiss();
        });

        btnSendOTP.setOnClickListener(view -> {
            AnalyticsUtils.sendAnalyticsEvent(
                    "Stamp Profile",
                    "Click Renew Card Yes",
                    String.format("%1$s|%2$s",
                            ValidateUtils.value(stampModel.getStampId()),
                            ValidateUtils.value(stampModel.getName())));

            // The keyboard is hidden and the spinner shown before the request; successRenew hides
            // the spinner again.
            ViewUtils.hideKeyboard(mActivity);
            ViewUtils.visible(pvCircle);
            // Renewal sends the stamp id, the card id and the wallet token saved in UserPref.
            presenter.renewStamp("https://card-api.example/", stampModel.getStampId(), stampModel.getCardId(), UserPref.Get.tokenWallet());
        });


    }

    @Override
    public void failureRenew(String url, int code, Headers headers, String errorBody) {
        if (callback != null) {
            callback.onFailure(url, code, headers, errorBody);
        }
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void successRenew(String url, int code, Headers headers, String response) {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        if (callback != null) {
            // The raw response string is forwarded unparsed; the caller interprets it.
            callback.onSuccessful(url, code, headers, response);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Host hook for the renew result, carrying the raw url, status code, headers and body from the
     * presenter.
     */
    public interface CallBack {

        void onSuccessful(String url, int code, Headers headers, String response);

        void onFailure(String url, int code, Headers headers, String errorBody);
    }
}
