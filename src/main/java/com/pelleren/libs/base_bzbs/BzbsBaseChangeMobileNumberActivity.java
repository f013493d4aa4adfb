/*
 * Base activity that wires a profile presenter and an OTP presenter to optional callbacks, so
 * subclasses get progress and result notices without implementing the view interfaces. Call
 * setupAppId, then initialBase to create both presenters, then setupBase to attach the views. The
 * device app id is passed to the presenter only inside setupBase, so a later setupAppId is not
 * seen. Calling setupBase before initialBase throws on the null presenters. Internet, format and
 * confirmation events are ignored here.
 */
package com.pelleren.libs.base_bzbs;

import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnChangeMobileCallback;
import com.pelleren.libs.listener.OnRequestOTPCallback;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

public class BzbsBaseChangeMobileNumberActivity extends BzbsBase {

    private OnChangeMobileCallback changeMobileCallback;

    /**
     * Unlike changeMobileCallback, this callback is never cleared here, so it keeps receiving
     * later OTP events.
     */
    private OnRequestOTPCallback onRequestOTPCallback;


    private ChangeProfileMVP.Presenter presenter;
    private OTPMVP.OTPPresenter otpPresenter;
    private String deviceAppId;

    protected void initialBase() {
        presenter = new ChangeProfilePresenter(this);
        otpPresenter = new OTPPresenter(this);
    }

    protected void setupBase() {
        presenter.initView(new ChangeProfileMVP.View() {

            @Override
            public void showProgress() {
                if (changeMobileCallback != null) {
                    changeMobileCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (changeMobileCallback != null) {
                    changeMobileCallback.hideProgress();
                }
                // The change callback is dropped after hiding progress, so it serves a single
                // request.
                changeMobileCallback = null;

            }

            @Override
            public void alertInternet() {

            }
        });

        // Passes whatever setupAppId stored beforehand, or null if it was not called.
        presenter.deviceAppId(deviceAppId);

        otpPresenter.initView(new OTPMVP.ViewOTP() {

            @Override
            public void alertFormatOTP() {

            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void showProgress() {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.hideProgress();
                }
            }

            @Override
            public void successOTP(ResponseModel responseModel, ResOTPModel model, String mobileFormat) {
                if (onRequestOTPCallback != null) {
                    // On success the callback gets the OTP model, the formatted number and the
                    // response. On failure the model and number are null and only the response is
                    // passed.
                    onRequestOTPCallback.result(true, model, mobileFormat, responseModel);
                }
            }

            @Override
            public void showFailureOTP(ResponseModel responseModel) {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.result(false, null, null, responseModel);
                }
            }


            @Override
            public void alertFormatMobileNumber() {

            }

            @Override
            public void alertInvalidMobileNumber() {

            }

            // Confirmation results are not forwarded to any callback.
            @Override
            public void successConfirmOTP(ResponseModel responseModel, ConfirmOTPModel model) {

            }

            @Override
            public void showFailureConfirmOTP(ResponseModel responseModel) {

            }


        });
        presenter.deviceAppId(deviceAppId);
    }

    /**
     * @param appId require app id
     */
    protected void setupAppId(String appId) {
        this.deviceAppId = appId;

    }

}
