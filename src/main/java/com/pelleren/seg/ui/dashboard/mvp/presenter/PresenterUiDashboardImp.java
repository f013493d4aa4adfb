/*
 * Routes taps on dashboard tiles by their type string to category selection, detail screens, web
 * pages, sub-dashboards, other apps, or an auto-redeem flow. For auto-redeem the class is itself
 * the view of the detail, redeem, market-detail and OTP presenters it creates. Control runs from
 * actionClickDashboard to callService to successDetail, then to onClickRedeem, whose checks and
 * condition dialog hand off to the market-detail presenter. That presenter calls back into
 * callServiceRedeem, redeemError, redeemActionDelivery or openWebsite, and the redeem result lands
 * in successRedeem or failureRedeem. A failure with code 409 and error id "1201" runs the mobile
 * and OTP dialogs, whose confirmation saves new tokens and retries the redeem. Shared fields
 * (dashboard, market, progress, shipping data, the open result dialog) are filled along this path,
 * so callService must run before the callbacks that read them.
 */
package com.pelleren.seg.ui.dashboard.mvp.presenter;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DeviceHelper;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.v3.http.okhttp.HttpRequest;
import com.pelleren.libs.v3.http.okhttp.ResponseListener;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.models.ExtraModel;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$PresenterUiDashboard;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$ViewUiDashboard;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.dialog.DialogConditionApp;
import com.pelleren.seg.ui.dialog.DialogDeliveryOrDrawApp;
import com.pelleren.seg.ui.dialog.DialogInputMobileApp;
import com.pelleren.seg.ui.dialog.DialogInputOTPApp;
import com.pelleren.seg.ui.dialog.DialogShippingAddressApp;
import com.pelleren.seg.ui.dialog.DialogShowCodeApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ButtonType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$CampaignType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PointType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PresenterUiMarketDetail;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemDeliveryActionType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ViewUiMarketDetail;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.ResumeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PresenterUiDashboardImp implements ViewUiDashboardImp$PresenterUiDashboard,
        MarketDetailMVP.View,
        ViewUiMarketDetailImp$ViewUiMarketDetail,
        RedeemActionMVP.View, OTPMVP.ViewOTP {

    /**
     * Last tile handled by actionClickDashboard; callServiceRedeem, successRedeem and
     * failureRedeem test whether it has a URL to pick between the web-view mode and the dialog
     * mode.
     */
    public DashboardModel dashboard;
    public ViewUiDashboardImp$ViewUiDashboard view;
    private Context mContext;
    /**
     * Built in callService; the callbacks that call show or dismiss on it without a null check
     * rely on callService having run first.
     */
    Dialog progress;
    /**
     * Campaign detail stored by successDetail and read by every later redeem step, including the
     * fields added to it before sending.
     */
    private MarketPlaceDetailModel market;
    private MarketDetailMVP.Presenter presenter;
    /**
     * Drives the redeem checks after the condition dialog and reports back through this class's
     * view methods.
     */
    private ViewUiMarketDetailImp$PresenterUiMarketDetail presenterUiMarketDetailImp;
    private DialogApp dialogApp;
    private RedeemActionMVP.Presenter redeemActionPresenter;

    /**
     * Filled only by the shipping-address dialog's confirm callback and sent with the redeem; they
     * stay null when that dialog was never confirmed.
     */
    private String shippingAddress, shippingZipcode, shippingFirst, shippingLast;
    /**
     * callServiceRedeem clears this and showCodeApp and then creates at most one of them, so
     * successRedeem and failureRedeem can use a null check to find the dialog that is open.
     */
    private DialogDeliveryOrDrawApp deliveryOrDrawApp;
    private DialogShowCodeApp showCodeApp;
    private DialogInputOTPApp dialogInputOTPApp;
    private DialogInputMobileApp dialogInputMobileApp;
    private OTPMVP.OTPPresenter otpPresenter;


    /**
     * successRedeemInstall opens this in a viewer when it is neither null nor empty.
     */
    private String strLink = "";

    /**
     * Passed to view.selectCategory to say which list to open: Privilege for "cat" tiles, and
     * PrivilegeMarketPlace for "bzbs_cat", "bzbs_market" and a "marketplace" menu.
     */
    public enum SelectCategory {
        Privilege, PrivilegeMarketPlace, PrivilegeMarketPlaceAndCategory, Menu
    }

    /**
     * The redeem flow casts this context to Activity for dialogs and progress, and
     * successRedeemInstall casts it to MainActivity, so it must be that activity for those paths.
     */
    public PresenterUiDashboardImp(final Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void init(ViewUiDashboardImp$ViewUiDashboard paramView) {
        // Must be called before any click is handled, because every routing branch calls into this
        // view.
        this.view = paramView;
    }

    @Override
    public void clickItemDashboard(final DashboardModel paramDashboardModel) {
        actionClickDashboard(paramDashboardModel);
    }

    @Override
    public void clickItemDashboardRotate(final DashboardModel paramDashboardModel) {
        // Serializing to JSON and back gives a separate DashboardModel, so the presenter stores a
        // copy rather than the caller's rotating instance; any exception in the round trip is
        // logged and the tap is dropped.
        try {
            DashboardModel dashboardModel = new Gson().fromJson(new Gson().toJson(paramDashboardModel), DashboardModel.class);
            actionClickDashboard(dashboardModel);
        } catch (Exception e) {
            Logg.e("DashboardModel Exception:= " + e);
        }
    }

    private void actionClickDashboard(final DashboardModel paramDashboardModel) {
        // A null tile is ignored, so dashboard keeps its previous value.
        if (paramDashboardModel == null) {
            return;
        }
        // Stored before branching so the redeem callbacks can later see the tile's URL and
        // hide-serial flag.
        this.dashboard = paramDashboardModel;
        // auto redeem

        if (paramDashboardModel.getAutoredeem() && ValidateUtils.notEmptyOrNull(paramDashboardModel.getId())) {
            // Auto-redeem is tested before the type, so an auto-redeem tile with an id never
            // reaches the type branches; without an id it falls through to normal routing.
            view.AnalyticsClickType("auto_redeem", ValidateUtils.value(paramDashboardModel.getGa_label()));
            // With a stored token the redeem starts here; without one the view receives the id so
            // it can sign the user in first.
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                // do redeem
                callService(paramDashboardModel.getId());
            } else {
                // auth
                view.autoRedeem(paramDashboardModel.getId());
            }
        }
        // campaign
        else if (paramDashboardModel.getType().toLowerCase().equals("campaign")
                || paramDashboardModel.getType().toLowerCase().equals("campaign_rotate")
                || paramDashboardModel.getType().toLowerCase().equals("bzbs_campaign")
                || paramDashboardModel.getType().toLowerCase().equals("bzbs_campaign_ads")
                || paramDashboardModel.getType().toLowerCase().equals("campaign_ads")
                || paramDashboardModel.getType().toLowerCase().equals("ads")
                || paramDashboardModel.getType().toLowerCase().equals("event")
                || paramDashboardModel.getType().toLowerCase().equals("media")
                || paramDashboardModel.getType().toLowerCase().equals("event_rotate")
                || paramDashboardModel.getType().toLowerCase().equals("media_rotate")) {
            // All ten campaign-like types, compared in lower case, open the detail screen for the
            // tile's id.
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
            view.openMarketPlaceDetail(paramDashboardModel.getId(), paramDashboardModel);
        }
        // cat
        else if (paramDashboardModel.getType().toLowerCase().equals("cat")
                || paramDashboardModel.getType().toLowerCase().equals("cat_rotate")) {
            String cat = paramDashboardModel.getCat();
            if (cat.contains("|")) {
                String[] lsCat = cat.split("|");
                String initCat = lsCat[0];
            }

            // Both "cat" and "cat_rotate" open the Privilege list for this tile.
            view.selectCategory(paramDashboardModel, SelectCategory.Privilege);
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
        }
        // bzbs_cat
        else if (paramDashboardModel.getType().toLowerCase().equals("bzbs_cat")) {
            view.selectCategory(paramDashboardModel, SelectCategory.PrivilegeMarketPlace);
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));

        }
        // none
        else if (paramDashboardModel.getType().toLowerCase().equals("none") || paramDashboardModel.getType().toLowerCase().equals("none_rotate")) {
            // "none" tiles only record analytics and do nothing else.
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
        }
        // link
        else if (paramDashboardModel.getType().toLowerCase().equals("link") || paramDashboardModel.getType().toLowerCase().equals("link_rotate")) {
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
            // A URL containing the "{token}" placeholder opens only when a token is stored;
            // otherwise the view shows its not-logged-in alert.
            if (paramDashboardModel.getUrl().contains("{token}")) {
                if (ValidateUtils.notEmptyOrNull((UserPref.Get.tokenBuzz()))) {
                    view.openWebByUrl(paramDashboardModel.getUrl(), paramDashboardModel.getLine1());
                } else {
                    view.alertNotLoggedIn();
                }
            } else {
                view.openWebByUrl(paramDashboardModel.getUrl(), paramDashboardModel.getLine1());
            }
        }

        // bzbs market
        else if (paramDashboardModel.getType().toLowerCase().equals("bzbs_market")) {
            view.selectCategory(paramDashboardModel, SelectCategory.PrivilegeMarketPlace);
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
        }
        // menu
        else if (paramDashboardModel.getType().toLowerCase().equals("menu")) {

            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));

            // The menu value is compared case-insensitively; any menu other than "marketplace"
            // goes to view.anyCase.
            if (paramDashboardModel.getMenu().toLowerCase().equals("marketplace")) {
                view.selectCategory(paramDashboardModel, SelectCategory.PrivilegeMarketPlace);
            } else {
                view.anyCase(paramDashboardModel);
            }
        }
        // highlight, hashtag and campaign_all: no action
        else if (paramDashboardModel.getType().toLowerCase().equals("highlight_campaign")
                || paramDashboardModel.getType().toLowerCase().equals("highlight_cat")
                || paramDashboardModel.getType().toLowerCase().equals("highlight_event")
                || paramDashboardModel.getType().toLowerCase().equals("hashtag")
                || paramDashboardModel.getType().toLowerCase().equals("campaign_all")) {
        }
        // sub dashboard
        else if (paramDashboardModel.getType().toLowerCase().equals("sub_dashboard")) {
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));
            // Opens the sub-dashboard with the tile's hashtag config, sub-dashboard key and id;
            // the two other arguments are passed empty.
            mContext.startActivity(DashboardSubActivity.createIntent(mContext, paramDashboardModel.getHashtag_list_config(), paramDashboardModel.getSub_dashboard_key(), "", paramDashboardModel.getId(), ""));
        } else if (paramDashboardModel.getType().toLowerCase().equals("openapp")) {
            view.AnalyticsClickType(ValidateUtils.value(paramDashboardModel.getType()), ValidateUtils.value(paramDashboardModel.getGa_label()));

            try {
                // getLaunchIntentForPackage returns null when no launchable package has this name,
                // and any exception while starting it moves to the store listing below.
                Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(ValidateUtils.value(paramDashboardModel.getAnd_ns()));
                mContext.startActivity(launchIntent);
            } catch (Exception e) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paramDashboardModel.getAnd_ns())));
                } catch (ActivityNotFoundException anfe) {
                    // When no app handles the market: scheme, the same package id opens as a web
                    // store page instead.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + paramDashboardModel.getAnd_ns())));
                }
            }
        } else {
            // Unrecognised types are logged and produce no action.
            Logger.d("Invalid dashboard type:" + paramDashboardModel.getType() + "!");
        }

    }

    /**
     * Each call builds a new progress dialog and new presenters and binds this class as the view
     * of every one, so callbacks from an earlier call's presenters are no longer referenced.
     */
    public void callService(String campaignId) {
        progress = DialogUtils.getDialogProgress((Activity) mContext);

        //API initView
        this.presenter = new MarketDetailPresenter(mContext);
        this.presenter.initView(this);

        this.presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(mContext);
        this.redeemActionPresenter = new RedeemActionPresenter(mContext);
        this.otpPresenter = new OTPPresenter(mContext);

        presenterUiMarketDetailImp.init(this);
        redeemActionPresenter.initView(this);
        otpPresenter.initView(this);

        // Fetches the campaign detail without cache; a successful reply goes to successDetail.
        presenter.callServiceDetailRelateWithOutCache("https://api.loyalty.example/", ValidateUtils.value(campaignId));

    }

    @Override
    public void successDetail(ResponseModel responseModel, MarketPlaceDetailModel marketPlaceDetailModel) {
        // The detail is never displayed here; it is stored and fed straight into the redeem
        // checks.
        this.market = marketPlaceDetailModel;
        onClickRedeem();
    }

    @Override
    public void failureDetail(ResponseModel responseModel) {

    }

    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void setTextRedeem(String typeName, ViewUiMarketDetailImp$ButtonType buttonType) {

    }

    @Override
    public void shareSuccess(String message, Integer point) {

    }

    @Override
    public void setLike(String totalLike, boolean isLike, String message, Integer point) {

    }

    @Override
    public void setComment(String countComment, String refId, Integer refPosition) {

    }

    @Override
    public void showPoint(ViewUiMarketDetailImp$PointType pointType, ViewUiMarketDetailImp$CampaignType campaignType) {

    }

    @Override
    public void showDialogCondition(MarketPlaceDetailModel marketPlaceDetailModel, ViewUiMarketDetailImp$CampaignType campaignType) {

    }

    @Override
    public void showCalculatePoint() {

    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    @Override
    public void setupWidgetSpinner(boolean enable) {

    }

    @Override
    public void setSpinnerColor(List<String> list) {

    }

    @Override
    public void setSpinnerSize(List<String> list) {

    }

    @Override
    public void setExtra(ExtraModel extraModel) {
        try {
            boolean isCheckSamsungAccountFromCampaign = extraModel.ischeckSamsungAccountForRedeem();

        } catch (Exception e) {
            Logg.w("Exception:= isCheckSamsungAccountFromCampaign:= " + e);
        }
    }

    @Override
    public void alertInternet() {

    }

    private void authOTP() {
        // Validation alerts from both the mobile dialog and the later OTP dialog go through this
        // DialogApp.
        dialogApp = new DialogApp(mContext, false, false);
        dialogInputMobileApp = new DialogInputMobileApp((Activity) mContext);
        dialogInputMobileApp.showDialog();
        dialogInputMobileApp.setCallback(new DialogInputMobileApp.AlertDialogCallback() {

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberFormat() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberInputEmpty() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_input_empty, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ClickPositive(String strMobile) {
                // Requests an OTP for the entered number with the app id resource and the device's
                // Android ID; the result arrives in successOTP or showFailureOTP.
                progress.show();
                otpPresenter.requestOTP("https://api.loyalty.example/",
                        mContext.getResources().getString(R.string.facebook_app_id),
                        new DeviceHelper(mContext).getAndroidID(), strMobile);
            }

            @Override
            public void ClickNegative() {

            }

        });
    }

    @Override
    public void alertFormatOTP() {
        // These format and invalid-number callbacks only hide the progress; no alert is shown from
        // this class.
        progress.dismiss();
    }

    @Override
    public void alertFormatMobileNumber() {
        progress.dismiss();
    }

    @Override
    public void alertInvalidMobileNumber() {
        progress.dismiss();
    }

    @Override
    public void successOTP(ResponseModel responseModel, ResOTPModel resModel, String strMobile) {
        progress.dismiss();
        // Shows the code entry dialog with the number and the reference code returned with the
        // OTP.
        dialogInputOTPApp = new DialogInputOTPApp((Activity) mContext, strMobile, resModel.getRefcode());
        dialogInputOTPApp.showDialog();
        dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {

            @Override
            public void ClickPositive(String strCode) {
                progress.show();
                // Confirms the code with the original OTP response, the number and the current
                // token; the result goes to successConfirmOTP or showFailureConfirmOTP.
                otpPresenter.confirmOTP("https://api.loyalty.example/",
                        resModel,
                        strCode,
                        strMobile,
                        UserPref.Get.tokenBuzz());
            }

            @Override
            public void ClickNegative() {

            }

            @Override
            public void ClickResendOTP() {
                // Resends to the same number; the new response goes through successOTP again.
                otpPresenter.requestOTP("https://api.loyalty.example/",
                        mContext.getResources().getString(R.string.facebook_app_id),
                        new DeviceHelper(mContext).getAndroidID(), strMobile);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_otp_format, R.string.alert_text_close);

            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(App.mActivity.getString(R.string.app_name),
                        App.mActivity.getString(R.string.change_mobile_number_alert_otp_expire),
                        App.mActivity.getString(R.string.alert_text_close), null);
            }
        });
    }

    @Override
    public void showFailureOTP(ResponseModel responseModel) {
        progress.dismiss();

        // The message shown is the nested error message from the response.
        dialogApp.showAlertDialog(mContext.getString(R.string.app_name),
                responseModel.getError().getError().getMessage(),
                mContext.getString(R.string.alert_text_close));
    }

    @Override
    public void successConfirmOTP(ResponseModel responseModel, ConfirmOTPModel confirmOTPModel) {
        progress.dismiss();
        // Closes the code dialog before the tokens are replaced and the redeem is retried.
        dialogInputOTPApp.getDialog().dismiss();

        // update tokens
        UserPref.Put.tokenWallet(confirmOTPModel.getEwallet_token());
        UserPref.Put.tokenBuzz(confirmOTPModel.getToken());
        // Also updates the user level on the stored login object returned by UserPref.
        UserPref.Get.login().setUserLevel(confirmOTPModel.getUserLevel());
        // redeem again
        callServiceRedeem();
    }

    @Override
    public void showFailureConfirmOTP(ResponseModel responseModel) {
        progress.dismiss();
        dialogApp.showAlertDialog(mContext.getString(R.string.app_name),
                responseModel.getError().getError().getMessage(),
                mContext.getString(R.string.alert_text_close));
    }

    /**
     * Runs the checks in this order: token, network, real device (only when the version note
     * requires it), remaining time, then stock; the first failed check shows its alert and stops
     * the redeem.
     */
    public void onClickRedeem() {

        dialogApp = new DialogApp(mContext, false, false);
        // not login
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null,
                    mContext.getString(R.string.alert_register_success_sub_title),
                    mContext.getString(R.string.alert_text_close), null);
            return;
        }

        // network
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            dialogApp.showAlertDialog(null, mContext.getString(R.string.alert_internet_are_not_connect),
                    mContext.getString(R.string.alert_text_close));
            return;
        }
        // check device
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            dialogApp.showAlertDialog(null,
                    App.mActivity.getString(R.string.alert_is_not_samsung_account),
                    null,
                    App.mActivity.getString(R.string.alert_text_ok),
                    null);
            return;
        }


        // remaining 1+day.
        long intExpire = Long.parseLong(ValidateUtils.value(market.getExpireDate(), 0));
        long intCurrent = Long.parseLong(ValidateUtils.value(market.getCurrentDate()));
        long intRemaining = intExpire - intCurrent;
        if (intRemaining < 1) {

            dialogApp.showAlertDialog(null,
                    App.mActivity.getString(R.string.text_campaign_expire),
                    null,
                    App.mActivity.getString(R.string.alert_text_ok),
                    null);
            return;
        }

        // itemsold < qty
        try {
            // The stock check runs only when both sold count and quantity are non-empty; otherwise
            // it is skipped.
            if (market.getItemCountSold() != null && market.getItemCountSold().equals("") == false
                    && market.getQuantity() != null && market.getQuantity().equals("") == false) {
                Double doubleItemCountSold = Double.valueOf(market.getItemCountSold());
                Double doubleQuantity = Double.valueOf(market.getQuantity());

                // Sold out when sold is at least the quantity: sold "100" with quantity "100"
                // stops here, while "99" goes on; a parse error is logged and the redeem
                // continues.
                boolean isSoldOut = doubleItemCountSold >= doubleQuantity;
                if (isSoldOut) {

                    dialogApp.showAlertDialog(null,
                            App.mActivity.getString(R.string.market_place_detail_error_soldout),
                            null,
                            App.mActivity.getString(R.string.alert_text_ok),
                            null);
                    return;
                }
            }
        } catch (Exception e) {
            Logg.e("onRedeem= (Exception|checkRedeemError|paramCampaign.ItemCountSold >= paramCampaign.Quantity):= " + e);
        }

        // confirm dialog condition
        DialogConditionApp dialogCondition = new DialogConditionApp(mContext, false, false);
        // On confirm the network is checked again, since time has passed since the first check,
        // before the market-detail presenter takes over.
        dialogCondition.showConditionDialog(market, mContext.getString(R.string.alert_text_close), mContext.getString(R.string.alert_text_confirm), new DialogConditionApp.AlertDialogCallback() {

            @Override
            public void ScreenOrientation() {
            }

            @Override
            public void UsePromoCodeBeforeRedeem(String promotionCode) {
            }

            @Override
            public void ClickPositive() {
                if (NetUtil.isNotNetworkAvailable(mContext)) {
                    dialogApp = new DialogApp(mContext, false, false);
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                } else {
                    // confirm dialog benefit
                    presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
                }

            }

            @Override
            public void ClickNegative() {
            }
        });


    }

    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp$RedeemType redeemType) {
        // Each error type maps to one alert; a type without a case here shows nothing.
        dialogApp = new DialogApp(mContext, false, false);

        switch (redeemType) {

            case PointNotEnough:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.alert_point_not_enough), mContext.getString(R.string.alert_text_close));
                break;

            case RemainingDate:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.text_campaign_expire), mContext.getString(R.string.alert_text_close));
                break;

            case SoldOut:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.market_place_detail_error_soldout), mContext.getString(R.string.alert_text_close));
                break;
            case InvalidQty:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.alert_input_quantity), mContext.getString(R.string.alert_text_close));
                break;
            case SelectColor:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.alert_select_color), mContext.getString(R.string.alert_text_close));
                break;
            case SelectSize:
                dialogApp.showAlertDialog(null, mContext.getString(R.string.alert_select_size), mContext.getString(R.string.alert_text_close));
                break;
        }

    }

    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp$RedeemDeliveryActionType actionType) {
        // ProfileNoFill sends the user to the profile screen; AddressDialog collects a shipping
        // address and then resumes the flow.
        switch (actionType) {

            case ProfileNoFill:
                // go to edit profile
                mContext.startActivity(new Intent(mContext, ProfileActivity.class));
                break;

            case AddressDialog:
                // open  dialog
                DialogShippingAddressApp dialogShippingAddressApp = new DialogShippingAddressApp((Activity) mContext, false, false);
                // The address dialog is prefilled from the stored profile, and each validation
                // callback shows its own alert.
                dialogShippingAddressApp.showAlertDialogShippingAddress(mContext.getString(R.string.alert_text_cancel), mContext.getString(R.string.alert_text_confirm), UserPref.Get.profile(), new DialogShippingAddressApp.ShippingAddressDialogCallback() {

                    @Override
                    public void RequireFirstName() {
                        // ui
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireLastName() {
                        // ui
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidFirstName() {
                        // ui
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidLastName() {
                        // ui
                        dialogApp = new DialogApp(App.mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireZipCode() {
                        // ui
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidZipCode() {
                        // ui
                        dialogApp = new DialogApp(App.mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireShippingAddress() {
                        // ui
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireInternet() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }

                    @Override
                    public void ClickPositive(String strFirstName, String strLastName, String strAddress, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String strZip, ProfileModel redeemDelivery) {
                        // Builds the address text from a format resource with the street,
                        // sub-district, district and province, choosing English or Thai names by
                        // the app language.
                        shippingAddress = mContext.getString(R.string.text_shipping_address, strAddress,
                                ValidateUtils.value(LanguageUtils.isEnglish(mContext) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh()),
                                ValidateUtils.value(LanguageUtils.isEnglish(mContext) ? district.getDistrictEn() : district.getDistrictTh()),
                                ValidateUtils.value(LanguageUtils.isEnglish(mContext) ? province.getProvinceEn() : province.getProvinceTh()));
                        shippingZipcode = strZip;
                        shippingFirst = strFirstName;
                        shippingLast = strLastName;
                        // check conditions
                        presenterUiMarketDetailImp.showCondition(market);

                    }

                    @Override
                    public void ClickNegative() {

                    }

                });
                break;
        }
    }

    @Override
    public void openWebsite(String link, PresenterUiMarketDetailImp.WebType type) {
        // Each web type gets its own header; a survey uses the campaign name as the title, and a
        // type without a case opens nothing.
        switch (type) {

            case Type3Buy:
                mContext.startActivity(WebViewActivity.createIntent(mContext, link, market, mContext.getString(R.string.header_web_type_3), type));
                break;

            case Type8Survey:
                // just link
                mContext.startActivity(WebViewActivity.createIntent(mContext, link, market, market.getName(), type));
                break;
            case Type8Web:
                mContext.startActivity(WebViewActivity.createIntent(mContext, link, market, mContext.getString(R.string.header_web_type_8_web), type));
                break;
        }
    }

    @Override
    public void openWebsiteType7(String link, MarketPlaceDetailModel marketPlaceDetailModel) {
        mContext.startActivity(WebViewActivity.createIntent(mContext, link, marketPlaceDetailModel, mContext.getString(R.string.header_web_type_7), PresenterUiMarketDetailImp.WebType.Type7Register));
    }

    @Override
    public void callServiceRedeem() {
        // show progress
        if (ValidateUtils.notEmptyOrNull(dashboard) && ValidateUtils.notEmptyOrNull(dashboard.getUrl())) {
            if (progress != null) {
                progress.show();
            }
        } else {
            // Type "6" goes to the install redeem and returns before the normal redeem request is
            // sent.
            if (market.getType().equals("6")) {
                // install campaign
                doActionInstall();
                return;
            } else {
                deliveryOrDrawApp = null;
                showCodeApp = null;
                // Delivered campaigns and types "0" and "7" get the delivery-or-draw dialog; type
                // "8" with point type "get" gets none, and every other type gets the code dialog,
                // which is filled once the result arrives.
                if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {
                    deliveryOrDrawApp = new DialogDeliveryOrDrawApp((Activity) mContext, true, false);
                    deliveryOrDrawApp.setCallback(new DialogDeliveryOrDrawApp.AlertDialogCallback() {
                        @Override
                        public void ScreenOrientation() {

                        }

                        @Override
                        public void ClickNegative() {

                        }
                    });
                    deliveryOrDrawApp.showDialog(mContext.getString(R.string.alert_text_close), market);
                } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {
                    // no ui
                } else {
                    // normal dialog
                    showCodeApp = new DialogShowCodeApp((Activity) mContext, true, false);
                    showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {

                        @Override
                        public void ScreenOrientation() {
                        }

                        @Override
                        public void ClickNegative() {
                        }
                    });
                    showCodeApp.setDataDialog(market);
                    showCodeApp.showDialog(mContext.getString(R.string.alert_text_close));
                }
            }
        }
        // The shipping fields are copied onto market even when they are null, then the redeem is
        // sent; the reply arrives in successRedeem or failureRedeem.
        market.setShippingZipcode(shippingZipcode);
        market.setShippingAddress(shippingAddress);
        redeemActionPresenter.callServiceRedeem("https://api.loyalty.example/", UserPref.Get.tokenBuzz(), market, shippingFirst, shippingLast);
    }

    @Override
    public void successRedeem(ResponseModel responseModel, ConfirmOnDialogRedeemModel redeemModel) {

        // In the web-view mode the serial is shown unless the tile's hide-serial value equals
        // "true" (any case) or no redeem model came back; the progress and any result dialog are
        // then closed.
        if (ValidateUtils.notEmptyOrNull(dashboard) && ValidateUtils.notEmptyOrNull(dashboard.getUrl())) {
            if (ValidateUtils.notEmptyOrNull(redeemModel) &&
                    !ValidateUtils.value(dashboard.getAutoredeem_hideserial()).toLowerCase().equals("true")) {
                mContext.startActivity(WebViewActivity.createIntent(mContext, dashboard.getUrl(), market.getName(), redeemModel.getSerial(), true));
            } else {
                mContext.startActivity(WebViewActivity.createIntent(mContext, dashboard.getUrl(), market.getName(), "", false));
            }
            if (progress != null) {
                progress.dismiss();
            }
            if (showCodeApp != null) {
                showCodeApp.getDialog().dismiss();
            }
            if (deliveryOrDrawApp != null) {
                deliveryOrDrawApp.getDialog().dismiss();
            }
        } else {
            // Uses the same type test as callServiceRedeem, so the dialog filled here is the one
            // opened there, and points are refreshed afterwards.
            if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {
                deliveryOrDrawApp.setDataDialog(market, redeemModel);
                // update point
                updatePoint();
            } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {
                // Type "8" with "get" shows the earned points in a blink dialog when the response
                // carries them; otherwise nothing is shown.
                if (ValidateUtils.notEmptyOrNull(redeemModel)
                        && ValidateUtils.notEmptyOrNull(redeemModel.getBuzzebees())
                        && ValidateUtils.notEmptyOrNull(redeemModel.getBuzzebees().getPoints())) {
                    DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                    dialogBlinkApp.showAlertDialog(redeemModel.getBuzzebees().getPoints());
                }
            } else {
                showCodeApp.setDataDialog(market, redeemModel);
                // update point
                updatePoint();
            }
        }
    }

    @Override
    public void failureRedeem(ResponseModel responseModel) {
        progress.dismiss();

        // In the web-view mode a failed redeem still opens the page: it fetches the campaign's
        // full detail and takes the serial from the first entry.
        if (ValidateUtils.notEmptyOrNull(dashboard) && ValidateUtils.notEmptyOrNull(dashboard.getUrl())) {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.with(App.mActivity);
            builder.load(UrlStampWalletBzbs.bzbs.marketDetailFull("https://api.loyalty.example/", market.getID()));
            builder.method(HttpRequest.HttpMethod.GET);
            builder.sslPinning();
            builder.tokenHeader(UserPref.Get.tokenBuzz());
            builder.callback(new ResponseListener() {

                @Override
                public void successfully(ResponseModel responseModel) {
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        java.lang.reflect.Type listType = new TypeToken<ArrayList<MarketPlaceDetailModel>>() {
                        }.getType();
                        ArrayList<MarketPlaceDetailModel> lsMarketPlaceDetailML = new Gson().fromJson(responseModel.getResult(), listType);
                        if (ValidateUtils.sizeOf(lsMarketPlaceDetailML) > 0) {

                            // The last argument shows the serial unless hide-serial is "true"; an
                            // empty list opens the page without any serial.
                            if (!ValidateUtils.value(dashboard.getAutoredeem_hideserial()).toLowerCase().equals("true")) {
                                mContext.startActivity(WebViewActivity.createIntent(mContext,
                                        dashboard.getUrl(), market.getName(), lsMarketPlaceDetailML.get(0).getSerial(), true));
                            } else {
                                mContext.startActivity(WebViewActivity.createIntent(mContext,
                                        dashboard.getUrl(), market.getName(), lsMarketPlaceDetailML.get(0).getSerial(), false));
                            }

                        } else {
                            mContext.startActivity(WebViewActivity.createIntent(mContext,
                                    dashboard.getUrl(), market.getName()));
                        }
                    } catch (Exception e) {
                        Logg.w("Exception:= " + e);
                    }
                }

                @Override
                public void failure(ResponseModel responseModel) {
                    super.failure(responseModel);

                    if (progress != null) {
                        progress.dismiss();
                    }

                    // A non-zero code with a result body becomes an ErrorAction message; anything
                    // else shows the internet alert.
                    if (ValidateUtils.notEmptyOrNull(responseModel)
                            && ValidateUtils.notEmptyOrNull(responseModel.getResult())
                            && responseModel.getCode() != 0) {

                        dialogApp.showAlertDialog(null, ErrorAction.build(App.mActivity,
                                responseModel.getResult(), responseModel.getCode()),
                                null,
                                mContext.getString(R.string.alert_text_close),
                                null);
                    } else {
                        dialogApp.showAlertDialog(R.string.app_name,
                                R.string.alert_internet,
                                R.string.alert_text_close);
                    }
                }
            });
            builder.build();
        } else {
            // otp required
            if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1201")) {

                if (deliveryOrDrawApp != null) {
                    deliveryOrDrawApp.getDialog().dismiss();
                } else {
                    if (showCodeApp != null) {
                        showCodeApp.getDialog().dismiss();
                    }
                }
                authOTP();
            } else {
                // Other errors are shown inside whichever result dialog is open, and that dialog
                // closes when the error is dismissed; with neither open a plain alert is used.
                if (deliveryOrDrawApp != null) {
                    deliveryOrDrawApp.error(null, ErrorAction.build((Activity) mContext,
                            responseModel.getResult(), responseModel.getCode()), () -> deliveryOrDrawApp.getDialog().dismiss());
                } else {
                    if (showCodeApp != null) {
                        showCodeApp.error(null, ErrorAction.build((Activity) mContext,
                                responseModel.getResult(), responseModel.getCode()), () -> showCodeApp.getDialog().dismiss());
                    } else {
                        dialogApp.showAlertDialog(null, ErrorAction.build((Activity) mContext,
                                responseModel.getResult(), responseModel.getCode()),
                                mContext.getString(R.string.alert_text_close));
                    }
                }
            }
        }
    }

    private void updatePoint() {
        // Asks ResumeUtils for a refresh with the flags as given; every callback is empty, so
        // nothing here reacts when it completes.
        ResumeUtils.callMyPointAndMyCartAndProfile(mContext, false, true, false, new ResumeUtils.CallbackCount() {

            @Override
            public void cart() {

            }

            @Override
            public void point() {

            }

            @Override
            public void profile(boolean isUpdate, ResponseModel responseModel) {

            }


            @Override
            public void dashboard(boolean isUpdate) {
            }
        });
    }

    /**
     * Sends the install redeem with the name of the first Google account on the device, or an
     * empty string if there is none or the permission is refused. The one-element array lets the
     * anonymous callback write the value from inside. The request is sent from the permission
     * callback once strAcc[0] is settled, or with an empty name if asking for permission fails.
     */
    private void doActionInstall() {
        // get gmail
        final String[] strAcc = {""};
        AccountManager manager = AccountManager.get(mContext);
        try {
            RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
            builder.with(mContext);
            builder.permissions(Manifest.permission.GET_ACCOUNTS);
            builder.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean isGranted) {
                    super.isGranted(isGranted);
                    if (isGranted) {

                        // Checks the permission again even though the request reported it granted;
                        // a result other than 0 (PERMISSION_GRANTED) sends an empty name.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.GET_ACCOUNTS) != 0) {
                            sendInstallRedeem(strAcc[0]);
                            return;
                        }

                        // Only accounts of type "com.google" are read, and the first one returned
                        // is used.
                        Account[] list = manager.getAccountsByType("com.google");
                        if (list.length == 0) {
                            sendInstallRedeem(strAcc[0]);
                            return;
                        }
                        Account account = list[0];
                        String gmail = account.name.toString();
                        strAcc[0] = gmail;
                    }
                    // Reached with the account name set when it was found, or with an empty name
                    // when permission was refused.
                    sendInstallRedeem(strAcc[0]);
                }
            });
            builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            sendInstallRedeem("");
        }
    }

    private void sendInstallRedeem(String account) {
        // Sends the app name resource, the account name and the campaign id; the reply arrives in
        // successRedeemInstall.
        progress.show();
        redeemActionPresenter.callServiceRedeemInstall("https://api.loyalty.example/",
                UserPref.Get.tokenBuzz(), mContext.getString(R.string.app_name), account, market.getID());
    }

    @Override
    public void successRedeemInstall(ResponseModel response) {
        progress.dismiss();
        // update point and dialog
        if (response.getCode() == 200) {
            try {
                BuzzeBeesPointModel model = new Gson().fromJson(response.getResult(), BuzzeBeesPointModel.class);
                if (model != null && model.getUpdated_points() != null) {
                    // ui
                    UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(model.getUpdated_points().getPoints()));
                    DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                    dialogBlinkApp.showAlertDialog(model.getPoints());
                    ((MainActivity) mContext).onResume();
                }
            } catch (Exception e) {
                Logg.e("successRedeemInstall Exception:= " + e);
            }
        }
        // open web
        if (strLink != null && !strLink.equals("")) {
            // Opens the link in a viewer whatever the response code was.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
        }

    }
}
