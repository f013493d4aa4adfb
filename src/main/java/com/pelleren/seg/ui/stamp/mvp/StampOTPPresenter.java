/*
 * Validates OTP input, builds HTTP requests that ask for an OTP, confirm it and renew a stamp
 * card, and turns each reply into a call on an attached view. Callers must attach views with
 * initView before requestOTP or confirmOTP, and with initViewRenew before renewStamp, because
 * every callback goes straight to those fields. Confirming needs the ResOTPModel from a successful
 * requestOTP, because its refcode is sent back with the typed code. The last request built is held
 * so destroy() can disconnect it.
 */
package com.pelleren.seg.ui.stamp.mvp;

import android.content.Context;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

public class StampOTPPresenter {
    private StampMVP$ViewOTP        view;
    private StampMVP$ViewRenew      viewRenew;
    private HttpRequest             request;
    private Context                 mContext;

    public StampOTPPresenter(Context context) {
        mContext = context;
    }

    /*Request OTP**/
    public void requestOTP(String authId, String authSecret, String qrcode, final String mobileNumber) {
        // Checks run in order and stop at the first failure: empty, then length, then
        // ValidateUtils.validatePhone. For example, a nine-digit "081234567" gets
        // alertFormatMobileNumber and no request is built.
        if (mobileNumber.equals("")) {
            view.alertMobileEmpty();
            return;
        }
        if (mobileNumber.length() != 10) {
            view.alertFormatMobileNumber();
            return;
        }
        if (!ValidateUtils.validatePhone(mobileNumber)) {
            view.alertInvalidMobileNumber();
            return;
        }
        String requestUrl = UrlStampWalletBzbs.bzbs.getOtp(authId, authSecret, qrcode, mobileNumber);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.with(mContext);
        builder.load(requestUrl);
        builder.callback(new ResponseListener() {
            @Override
            public void successfully(String url, int code, Headers headers, String response) {
                try {
                    // If parsing fails, the error is logged and the view gets the failure callback.
                    ResOTPModel resOTPModel = new Gson().fromJson(response, ResOTPModel.class);
                    // Hands back the same validated mobileNumber that this listener captured,
                    // together with the parsed reply.
                    view.successOTP(resOTPModel, mobileNumber);
                } catch (Exception e) {
                    Logg.e("ResOTPModel Exception:= " + e);
                    view.showFailureOTP(url, code, headers, response);
                }
            }

            @Override
            public void failure(String url, int code, Headers headers, String response) {
                // The base listener's failure handling runs first, then the view gets the same
                // url, code, headers and body.
                super.failure(url, code, headers, response);
                view.showFailureOTP(url, code, headers, response);
            }
        });
        request = builder.build();
    }

    /*Confirm OTP**/
    public void confirmOTP(String authqrcode, ResOTPModel resOTPModel, String otp, final String mobileNumber, String token) {
        // With no ResOTPModel nothing happens at all: no alert is shown and no request is built.
        if (resOTPModel != null) {
            // Only the length is checked, so any six characters pass here; for example, "12345"
            // triggers alertFormatOTP.
            if (otp.length() != 6) {
                view.alertFormatOTP();
                return;
            }
            String requestUrl = UrlStampWalletBzbs.bzbs.authOTP(authqrcode);
            // The form parts pair the number and the typed code with the refcode from the
            // requestOTP reply, read through ValidateUtils.value.
            HttpParams params = new HttpParams();
            params.addPart("contact_number", mobileNumber);
            params.addPart("otp", otp);
            params.addPart("refcode", ValidateUtils.value(resOTPModel.getRefcode()));

            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.with(mContext);
            builder.load(requestUrl);
            // Unlike requestOTP, this call is a POST with a body and the caller's token in a
            // header.
            builder.params(params);
            builder.tokenHeader(token);
            builder.method(HttpRequest.HttpMethod.POST);
            builder.callback(new ResponseListener() {
                @Override
                public void successfully(String url, int code, Headers headers, String response) {
                    try {
                        ConfirmOTPModel confirmOTPModel = new Gson().fromJson(response, ConfirmOTPModel.class);
                        // Gson yields null for an empty body, and the view then gets
                        // successConfirmOTP(null) rather than a failure, so it must handle a null
                        // model.
                        if (confirmOTPModel != null) {
                            view.successConfirmOTP(confirmOTPModel);
                        } else {
                            view.successConfirmOTP(null);
                        }
                    } catch (Exception e) {
                        Logg.e("ConfirmOTPModel Exception:= " + e);
                        view.showFailureConfirmOTP(url, code, headers, response);
                    }
                }

                @Override
                public void failure(String url, int code, Headers headers, String response) {
                    super.failure(url, code, headers, response);
                    view.showFailureConfirmOTP(url, code, headers, response);
                }
            });
            // Kept so destroy() can disconnect it. A later request or renew overwrites it, so only
            // the newest one stays reachable.
            request = builder.build();
        }
    }

    /*Renew**/
    public void renewStamp(String memberId, String campaignId, String cardId, String token) {
        // This builder constructor sets the context, the renew URL, POST and the listener in one
        // call; the reply goes to viewRenew unparsed.
        HttpRequest.Builder builder = new HttpRequest.Builder(mContext, UrlStampWalletBzbs.stamp.renew(memberId, campaignId), HttpRequest.HttpMethod.POST, new ResponseListener() {
            @Override
            public void successfully(String url, int code, Headers headers, String response) {
                viewRenew.successRenew(url, code, headers, response);
            }

            @Override
            public void failure(String url, int code, Headers headers, String response) {
                super.failure(url, code, headers, response);
                viewRenew.failureRenew(url, code, headers, response);
            }
        });

        HttpParams params = new HttpParams();
        // Only the card id goes in the body; the member and campaign ids are part of the URL.
        params.addPart("cardId", cardId);

        builder.params(params);
        builder.tokenHeader(token);

        request = builder.build();
    }


    /**
     * Disconnects only the most recently built request and does nothing if no request has been
     * built yet.
     */
    public void destroy() {
        if (request != null) {
            request.disconnect();
        }
    }

    public void initView(StampMVP$ViewOTP display) {
        this.view = display;
    }

    public void initViewRenew(StampMVP$ViewRenew display) {
        this.viewRenew = display;
    }
}
