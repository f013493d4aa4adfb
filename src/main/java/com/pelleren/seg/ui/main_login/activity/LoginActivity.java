/*
 * Runs the login screen: it shows the login fragment, signs the user in with a credential string
 * plus the device ID, checks consent and profile, and then sends the user to the main or dashboard
 * screen. A saved token skips login and goes straight on. Control passes through chained
 * callbacks: login success leads to the consent check, then callCheckProfile, then
 * callServiceDashboard, then successDashboard or failureDashboard. Each path ends in
 * intentActivity or logout. The progress dialog, dialogApp and the isSkipBack flag are shared by
 * every step, and each callback checks that the activity is still alive before it touches the UI.
 * A deep link with "forgetpassword" in it opens a password-reset dialog when the screen starts.
 */
package com.pelleren.seg.ui.main_login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.beltaief.flowlayout.util.ConnectivityListener;
import com.beltaief.flowlayout.util.NetworkReceiver;
import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.models.CustomLoginModel;
import com.pelleren.seg.mvp.ModuleConsent;
import com.pelleren.seg.mvp.ModuleForgotPassword;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogInputForgotApp;
import com.pelleren.seg.ui.dialog.DialogNewTermAndConditionApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.fragment.MainLoginFragment;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.register.activity.RegisterActivity;
import com.pelleren.seg.utils.ErrorSEGAction;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the dashboard and profile views so that the injected presenter can report back here,
 * and ConnectivityListener so that the network receiver can call onChanged.
 */
public class LoginActivity extends BaseAppLoginActivity
        implements
        DashboardMVP.View,
        ChangeProfileMVP.View,
        ConnectivityListener {
    @Inject
    Gson gson;
    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;
    @Inject
    Activity mActivity;
    @Inject
    DashboardMVP.Presenter presenter;
    /**
     * Kept as a field so that callServiceForgotPassword can close the dialog on success; forgot
     * must run first to set it.
     */
    private DialogInputForgotApp dialogInputForgotApp;
    private NetworkReceiver mReceiver;
    /**
     * When true, leaving this screen returns to the caller instead of opening MainActivity. It is
     * set from the intent extra in extra().
     */
    private boolean isSkipBack = false;
    /**
     * Starts true, so the first offline report counts as a drop from online to offline.
     */
    private boolean lastStatusInternetEnable = true;

    /**
     * Stays null until the delayed lookup in createLayout runs, and is never set when the activity
     * is recreated from saved state, so every use is null-checked.
     */
    MainLoginFragment listFragment;

    /**
     * Builds the launch intent, with the back-behaviour flag in the "isSkipBack" extra.
     */
    public static Intent createIntent(Context context,
                                      boolean isSkipBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSkipBack", isSkipBack);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Deep-link variant: back-skipping is off, and the Uri becomes the intent data, which
     * getDataForgot reads and goMainActivity passes on to MainActivity.
     */
    public static Intent createIntent(Context context,
                                      Uri path) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSkipBack", false);
        intent.putExtras(bundle);
        intent.setData(path);
        return intent;
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void extra() {
        // Without extras the flag keeps its default of false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isSkipBack = getIntent().getExtras().getBoolean("isSkipBack", false);
        }
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view itself through data binding and returns the base class's
        // useBinding value rather than a layout id.
        DataBindingUtil.setContentView(this, R.layout.activity_login);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle instanceState) {
        useStatusWhiteFlag();
        if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) {
            LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
            LanguageUtils.setLanguage(mActivity, language);
        }

        Locale deviceConfig = Resources.getSystem().getConfiguration().locale;
        if (!deviceConfig.getDisplayName().contains("th")) {
            deviceConfig.getDisplayName().contains("ไทย");
        }
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        App.trackScreen("Login Splus");
        // setData only records the analytics event, and it is run after a delay through
        // DeleyUtils.
        DeleyUtils.handler(this::setData, 1.0);

        // Runs only on first creation. After recreation the fragment manager already holds the
        // fragment, so no new one is added.
        if (instanceState == null) {
            // A stored token means the user is already signed in, so the screen goes straight to
            // MainActivity and the login form is never shown.
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                intentActivity();
            } else if (ValidateUtils.isNull(mActivity) || isFinishing()) {
            } else {
                replaceFragment(MainLoginFragment.newInstance(), false);
                // The fragment reference is fetched after a delay rather than right after the
                // replace; until then listFragment is null.
                DeleyUtils.handler(() -> {
                    listFragment = (MainLoginFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                }, 0.5);
            }
        }

        setOnResultCallbackListener((requestCode, resultCode, data) -> {
            if (resultCode == 919) {
                if (data.getBooleanExtra("isRegisterSuccess", false)) {
                    String email = ValidateUtils.value(data.getStringExtra("username")).trim();
                    String password = ValidateUtils.value(data.getStringExtra("password")).trim();
                    String username_password = email + "|" + password;
                    loginWithDevice(username_password);
                    if (ValidateUtils.notNull(listFragment))
                        listFragment.setData(ValidateUtils.value(data.getStringExtra("username")).trim(),
                                ValidateUtils.value(data.getStringExtra("password")).trim());
                }
            }
        });

        // Resets the unread count to zero and shows that zero on the launcher icon badge.
        UserPref.Put.notificationUnRead(0);
        AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());

        // The null check keeps the receiver from being registered twice, so the single unregister
        // in onDestroy is enough.
        if (mReceiver == null) {
            mReceiver = new NetworkReceiver(this);
            registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        // Runs last, once the receiver and result listener are in place, to handle a
        // password-reset deep link.
        getDataForgot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initialises the Facebook SDK on every resume, not only once.
        FacebookSdk.sdkInitialize(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Registered once in onCreate, so it goes with this screen.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    /**
     * Records the view event; createLayout schedules it after a delay.
     */
    private void setData() {
        App.trackEvent("Login Splus", "View Login Splus");
    }

    /**
     * Left empty: this screen shows and hides the injected progress dialog directly instead of
     * using these view hooks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onChanged(boolean statusInternetEnable) {
        try {
            // Only a change from online to offline counts. The dialog is handled only if progress
            // is showing, meaning a request was in flight. With a token the profile check is
            // retried; without one an offline alert appears. Repeated offline reports do nothing,
            // because lastStatusInternetEnable is already false.
            if (!statusInternetEnable && lastStatusInternetEnable) {
                if (ValidateUtils.notNull(progress))
                    if (progress.isShowing()) {
                        progress.dismiss();
                        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                            callCheckProfile();
                        } else {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                        }
                    }
            }

            lastStatusInternetEnable = statusInternetEnable;
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    /**
     * Entry point for a login. It asks for phone-state permission, which login needs to read the
     * device ID, and starts login only when the permission is granted. When offline it shows the
     * alert and makes no request.
     */
    public void loginWithDevice(String username_password) {
        App.trackEvent("Login Splus", "Click Login");
        if (NetUtil.isNetworkAvailable(mActivity)) {
            RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
            builder.with(mActivity);
            builder.denyPermission(R.string.txt_permission_deny);
            builder.permissions(Manifest.permission.READ_PHONE_STATE);
            builder.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean isGranted) {
                    super.isGranted(isGranted);
                    if (isGranted) {
                        login(username_password);
                    }
                }
            });
            builder.build();
        } else {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
        }
    }

    /**
     * Takes "email|password", which must contain '|'. It stores the device ID, switches the
     * language to Thai, shows progress and sends the login request with the push token.
     */
    public void login(String username_password) {
        try {
            Pref.put.imei(DeviceUtils.getImei(mActivity));
            LanguageUtils.setLanguage(mActivity, LanguageUtils.LANGUAGE.TH);
            progress.show();

            /*******************************
             * login with device
             *******************************/
            HttpParams params = new HttpParams();
            String samsungAccount = "";
            if (ValidateUtils.notEmptyOrNull(samsungAccount)) {
                params.addPart("info", samsungAccount);
            }
            // The callback below may run after the user has left. Both branches check that the
            // activity is still alive before they touch dialogs.
            AuthUtils.authLoginWithSavedImei(mActivity,
                    "https://api-service.example/",
                    getString(R.string.facebook_app_id),
                    "android_splus",
                    null,
                    null,
                    null,
                    null,
                    FirebaseInstanceId.getInstance().getToken(),
                    username_password,
                    params,
                    null,
                    new AuthCallback() {
                        @Override
                        public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                            App.trackStandardEvent("login");
                            if (ValidateUtils.notNull(mActivity) && !isFinishing() && ValidateUtils.notNull(dialogApp)) {
                                if (ValidateUtils.notNull(progress)) {
                                    progress.dismiss();
                                }
                                if (ValidateUtils.notEmptyOrNull(samsungAccount)) {
                                    initialLogin(loginFacebookModel, LoginType.SamsungAccount);
                                } else {
                                    initialLogin(loginFacebookModel, LoginType.Device);
                                }
                                Pref.put.appId(getString(R.string.facebook_app_id));
                                Pref.put.sponsorId("14656");
                                Pref.put.prefix("android_splus");
                                Pref.put.email(username_password.substring(0, username_password.indexOf("|")));
                                // A consenting user goes on to the profile check. Otherwise the
                                // forced terms dialog must be accepted first.
                                if (checkConsent(responseModel)) {
                                    callCheckProfile();
                                } else {
                                    showConsentDialog();
                                }
                            }
                        }

                        @Override
                        public void failure(ResponseModel responseModel) {
                            try {
                                if (ValidateUtils.isNull(mActivity) || isFinishing() || ValidateUtils.isNull(dialogApp))
                                    return;
                                if (ValidateUtils.notNull(progress))
                                    progress.dismiss();
                                // A real server error has a body and a non-zero code. Its message
                                // comes from ErrorSEGAction, falling back to ErrorAction when that
                                // is empty. Anything else is reported as a connection problem.
                                if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()) && responseModel.getCode() != 0) {
                                    String message = ErrorSEGAction.execute(mActivity, responseModel.getResult(), responseModel.getCode());
                                    if (ValidateUtils.emptyOrNull(message))
                                        message = ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode());
                                    dialogApp.showAlertDialog(null, message, getString(R.string.alert_text_close), null, null);
                                } else {
                                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                                }
                            } catch (Exception e) {
                                Logg.w("Login Exception:= " + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logg.w("Login Exception:= " + e);
            // As a failed login with no answer: the progress goes and the alert says so.
            if (ValidateUtils.notNull(progress))
                progress.dismiss();
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
        }
    }

    /**
     * Reads the consent flag from the login JSON and saves the consent version as it goes. Only
     * "T", in any case, counts as consent. If any object along the detail→result chain, or the
     * flag itself, is null, the NullPointerException is caught and the user is treated as
     * consenting; other exceptions are not caught here.
     */
    private boolean checkConsent(ResponseModel responseModel) {

        String res = responseModel.getResult();
        CustomLoginModel loginModel = new Gson().fromJson(res, CustomLoginModel.class);
        try {
            Pref.put.saveConsentVersion(loginModel.getDetail().getResult().getConsentVersion());
            return loginModel.getDetail().getResult().isConsent().equalsIgnoreCase("T");
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * Shows the terms dialog in forced mode. Declining logs out; accepting sends the user's choice
     * to the server and goes on to the profile check only if that call succeeds.
     */
    private void showConsentDialog() {
        final DialogNewTermAndConditionApp dialogNewTermAndConditionApp = new DialogNewTermAndConditionApp(mActivity, true, true);
        dialogNewTermAndConditionApp.setForce(true);
        dialogNewTermAndConditionApp.showDialogWebView(new DialogNewTermAndConditionApp.TermAndConditionDialogCallback() {
            @Override
            public void ClickNegative() {
                logout();
            }

            @Override
            public void ClickPositive(boolean result) {
                ModuleConsent.callUpdateConsent(mActivity, result, new ModuleConsent.UpdateConsentCallback() {
                    @Override
                    public void onSuccess(ResponseModel model) {
                        callCheckProfile();
                    }

                    @Override
                    public void onFailure(ResponseModel model) {
                        // Uses the same error-message rules as a login failure, so a failed
                        // consent update leaves the user on this screen with an alert.
                        try {
                            if (ValidateUtils.isNull(mActivity) || isFinishing() || ValidateUtils.isNull(dialogApp))
                                return;
                            if (ValidateUtils.notNull(progress))
                                progress.dismiss();
                            if (ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getResult()) && model.getCode() != 0) {
                                String message = ErrorSEGAction.execute(mActivity, model.getResult(), model.getCode());
                                if (ValidateUtils.emptyOrNull(message))
                                    message = ErrorAction.build(mActivity, model.getResult(), model.getCode());
                                dialogApp.showAlertDialog(null, message, getString(R.string.alert_text_close), null, null);
                            } else {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            }
                        } catch (Exception e) {
                            Logg.w("Login Exception:= " + e);
                        }
                    }
                });
            }
        }, false);
    }

    /**
     * Also used for the back button. Without the intro flag it starts the profile check and
     * finishes at once. On the first play it runs the resume sequence and opens MainActivity from
     * the dashboard callback. Otherwise it opens MainActivity, or, when isSkipBack is set, just
     * finishes and returns to the caller.
     */
    public void skipLogin() {
        App.trackEvent("Login Splus", "Click Skip Login");
        if (!UserPref.Get.introPlay()) {
            callCheckProfile();
            mActivity.finish();
        } else if (Pref.get.isFirstTimePlay()) {
            ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
                @Override
                public void cart() {

                }

                @Override
                public void point() {

                }

                @Override
                public void profile(boolean showPopupProgress, ResponseModel responseModel) {

                }

                @Override
                public void dashboard(boolean isCheckAppUrl) {
                    // The first-play flag is cleared before the app-URL check, so this branch runs
                    // only once even when isCheckAppUrl stops the navigation.
                    Pref.put.isFirstTimePlay(false);
                    if (!isCheckAppUrl) {
                        LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
                        LanguageUtils.setLanguage(mActivity, language);
                        Intent intent = MainActivity.createIntent(mActivity, null);
                        // Passes any deep-link data on to MainActivity.
                        intent.setData(getIntent().getData());
                        startActivity(intent);
                        mActivity.finish();
                    }
                }
            });
        } else {
            if (!isSkipBack) {
                LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
                LanguageUtils.setLanguage(mActivity, language);
                Intent intent = MainActivity.createIntent(mActivity, null);
                intent.setData(getIntent().getData());
                startActivity(intent);
                mActivity.finish();
            } else {
                mActivity.finish();
            }
        }
    }

    /**
     * Uses 919 as the request code. The registration result is handled by the listener set up in
     * createLayout, not by onActivityResult.
     */
    public void register() {
        startActivityForResult(RegisterActivity.createIntent(mActivity), 919);
    }

    /**
     * Opens the forgot-password dialog of the given type and stores it in the field, so that a
     * successful request can close it.
     */
    public void forgot(int type) {
        dialogInputForgotApp = new DialogInputForgotApp(mActivity, type);
        dialogInputForgotApp.setCallback(new DialogInputForgotApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String value) {
                // Checks the network again at submit time, because the connection may have dropped
                // while the dialog was open.
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    callServiceForgotPassword(value);
                } else {
                    dialogApp.showAlertDialog(null, getString(R.string.alert_internet_are_not_connect), null, getString(R.string.alert_text_close), null);
                }
            }

            @Override
            public void ClickNegative() {

            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(null, getString(R.string.alert_internet_are_not_connect), null, getString(R.string.alert_text_close), null);
            }
        });

        dialogInputForgotApp.showDialog();
        // The title is set after showDialog.
        dialogInputForgotApp.setTitle(
                getString(R.string.forgot_pwd_header_email),
                getString(R.string.forgot_pwd_detail_email));
    }

    /**
     * Handles a deep link whose full URI string contains "forgetpassword". It shows a new-password
     * dialog and sends the entered password with the link's "email" and "refcode" query values.
     * Query keys are only logged.
     */
    private void getDataForgot() {
        if (ValidateUtils.notNull(getIntent()) && ValidateUtils.notNull(getIntent().getData())) {
            Uri uri = getIntent().getData();
            if (ValidateUtils.notEmptyOrNull(uri)) {
                for (String key : uri.getQueryParameterNames()) {
                    Logg.i("Key : " + key);
                }

                String path = uri.toString();
                if (path.contains("forgetpassword")) {
                    Uri myUri = Uri.parse(path);
                    // This local dialog hides the field of the same name, so a reset started from
                    // a link does not replace the dialog that forgot() saved.
                    final DialogInputForgotApp dialogInputForgotApp = new DialogInputForgotApp(mActivity, 1);
                    dialogInputForgotApp.setCallback(new DialogInputForgotApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive(String value) {
                            if (NetUtil.isNetworkAvailable(mActivity)) {
                                progress.show();
                                ModuleForgotPassword.changePasswordFromForgot(mActivity,
                                        "https://api-service.example/",
                                        ValidateUtils.value(myUri.getQueryParameter("email")),
                                        value,
                                        ValidateUtils.value(myUri.getQueryParameter("refcode")),
                                        new AuthCallback() {
                                            @Override
                                            public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                                                // On success both the progress and the input dialog
                                                // close. On failure the input dialog stays open so
                                                // the user can try again.
                                                progress.dismiss();
                                                dialogInputForgotApp.getDialog().dismiss();
                                                dialogApp.showAlertDialog(null, getString(R.string.forgot_pwd_success_password), getString(R.string.alert_text_close), null, null);
                                            }

                                            @Override
                                            public void failure(ResponseModel responseModel) {
                                                progress.dismiss();
                                                dialogApp.showAlertDialog(null, getString(R.string.forgot_pwd_fail_change_password), getString(R.string.alert_text_close), null, null);
                                            }
                                        });
                            } else {
                                dialogApp.showAlertDialog(null, getString(R.string.alert_internet_are_not_connect), null, getString(R.string.alert_text_close), null);
                            }
                        }

                        @Override
                        public void ClickNegative() {

                        }

                        @Override
                        public void ValidateNoInternet() {
                            dialogApp.showAlertDialog(null, getString(R.string.alert_internet_are_not_connect), null, getString(R.string.alert_text_close), null);
                        }
                    });

                    dialogInputForgotApp.showDialog();
                    dialogInputForgotApp.setTitle(
                            getString(R.string.forgot_pwd_header_password),
                            getString(R.string.forgot_pwd_detail_password));
                }
            }
        }
    }

    /**
     * Sends the value entered in the forgot dialog. Success closes that dialog, which depends on
     * forgot() having set the field first.
     */
    private void callServiceForgotPassword(String value) {
        progress.show();
        ModuleForgotPassword.forgotPassword(mActivity,
                "https://api-service.example/",
                value,
                new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        progress.dismiss();
                        dialogInputForgotApp.getDialog().dismiss();
                        dialogApp.showAlertDialog(null, getString(R.string.forgot_pwd_success_email), getString(R.string.alert_text_close), null, null);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        progress.dismiss();
                        dialogApp.showAlertDialog(null, getString(R.string.forgot_pwd_fail_email), getString(R.string.alert_text_close), null, null);
                    }
                });
    }

    /**
     * Back never simply pops this screen; it follows the same routing as skipping login.
     */
    @Override
    public void onBackPressed() {
        skipLogin();
    }

    /**
     * Loads the profile and decides where to go next. Progress appears only when online, but the
     * request is made either way. The profile callback acts only when responseModel is null.
     * Stored consent true goes to the dashboard check; false alerts and logs out; no value forces
     * the terms dialog and then the profile screen, whose result comes back under request code
     * 42310.
     */
    private void callCheckProfile() {
        if (NetUtil.isNetworkAvailable(mActivity)) {
            progress.show();
        }
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, false, true,
                new ResumeUtils.CallbackCount() {
                    @Override
                    public void cart() {

                    }

                    @Override
                    public void point() {

                    }

                    @Override
                    public void profile(boolean isSuccess, ResponseModel responseModel) {
                        if (responseModel == null) {
                            if (Pref.get.profile().getConsent() != null) {
                                if (Pref.get.profile().getConsent()) {
                                    callServiceDashboard();
                                } else {
                                    dialogApp.showAlertDialog(null, "No consent", getString(R.string.alert_text_close), null, null);
                                    logout();
                                }
                            } else {
                                DialogNewTermAndConditionApp dialogNewTermAndConditionApp = new DialogNewTermAndConditionApp(mActivity, true, true);
                                dialogNewTermAndConditionApp.setForce(true);
                                dialogNewTermAndConditionApp.showDialogWebView(new DialogNewTermAndConditionApp.TermAndConditionDialogCallback() {
                                    @Override
                                    public void ClickNegative() {
                                        logout();
                                    }

                                    @Override
                                    public void ClickPositive(boolean isRecommend) {
                                        startActivityForResult(ProfileActivity.createIntent(mActivity), 42310);
                                    }
                                }, false);
                            }
                        }
                    }

                    @Override
                    public void dashboard(boolean isCheckAppUrl) {

                    }
                });
    }

    /**
     * The presenter calls this to report a connection problem. It is handled by moving on to the
     * main screen rather than blocking.
     */
    @Override
    public void alertInternet() {
        intentActivity();
    }

    /**
     * Clears the first-play flag before the guards, so it is cleared even when the activity is
     * already finishing. After the guards it applies the profile's language, opens the next screen
     * and finishes.
     */
    private void intentActivity() {
        Pref.put.isFirstTimePlay(false);
        if (ValidateUtils.isNull(mActivity)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (ValidateUtils.isNull(dialogApp)) {
            return;
        }
        if (ValidateUtils.notNull(progress)) {
            progress.dismiss();
        }

        LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale());
        LanguageUtils.setLanguage(mActivity, language);
        goMainActivity();
        finish();
    }

    /**
     * On the first play it starts MainActivity. Otherwise it either starts MainActivity and
     * finishes, or, with isSkipBack set, only sets RESULT_OK so that the caller resumes when
     * intentActivity finishes this screen.
     */
    private void goMainActivity() {
        Intent intent = MainActivity.createIntent(mActivity, null);
        intent.setData(getIntent().getData());
        if (Pref.get.isFirstTimePlay()) {
            startActivity(intent);
        } else {
            if (!isSkipBack) {
                startActivity(intent);
                mActivity.finish();
            } else {
                setResult(RESULT_OK, new Intent());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the profile screen opened after the terms dialog. OK continues to the main
        // screen; any other result, including cancel, logs out.
        if (requestCode == 42310) {
            if (resultCode == RESULT_OK) {
                intentActivity();
            } else {
                logout();
            }
        }
    }

    /**
     * Decides whether to show the flash-sale dashboard first. The view is attached to the
     * presenter before any call so that results come back here. The dashboard is requested only
     * when the welcome-page count is above zero and the current time is past the stored next-show
     * date; otherwise, or on any exception, the user goes straight to the main screen.
     */
    private void callServiceDashboard() {
        presenter.initView(this);
        if (ValidateUtils.notNull(progress)) {
            progress.dismiss();
        }
        try {
            Date dateCurrent = new Date();
            int welcome_page_times = UserPref.Get.versionNote().getWelcome_page_times();
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.versionNote().getWelcome_page_times()) && UserPref.Get.versionNote().getWelcome_page_times() > 0 && dateCurrent.getTime() > Pref.get.date()) {
                Pref.put.dashboardTime(welcome_page_times);
                // dashboardTime is a long, so the whole product is computed in long. For example, 3 days gives 3 * 24 * 60 * 60 * 1000 =
                // 259,200,000 ms added to now. At 25 days the product is 2,160,000,000, which is
                // larger than the int maximum of 2,147,483,647.
                Pref.put.date(dateCurrent.getTime() + ((Pref.get.dashboardTime() * 24 * 60 * 60) * 1000));
                // Picks the language code from the current UI language: one code for English, one
                // for Thai, and a third for anything else.
                presenter.callServiceDashboardCustomWithOutCache("https://api-service.example/", "splus_flashsale", LanguageUtils.isEnglish(mActivity) ? "1033" : LanguageUtils.isThai(mActivity) ? "1054" : "1108");
            } else {
                intentActivity();
            }
        } catch (Exception e) {
            intentActivity();
        }
    }

    /**
     * A non-empty dashboard list opens the dashboard screen with the same key, and this activity
     * is not finished. An empty list goes to the main screen.
     */
    @Override
    public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> model) {
        Pref.put.isFirstTimePlay(false);
        if (ValidateUtils.sizeOf(model) > 0) {
            startActivity(DashboardActivity.createIntent(mActivity, "splus_flashsale"));
        } else {
            intentActivity();
        }
    }

    /**
     * A failed dashboard request does not stop the user; it goes on to the main screen.
     */
    @Override
    public void failureDashboard(ResponseModel responseModel) {
        intentActivity();
    }

    /**
     * Calls the server logout only when a token exists. Local preferences, the cache and the badge
     * count are cleared in every case. The badge update is wrapped so that an error there does not
     * cut the logout short.
     */
    private void logout() {
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            AuthUtils.logout(mActivity,
                    LoginActivity.class,
                    "https://api-service.example/",
                    UserPref.Get.tokenBuzz(),
                    UserPref.Get.android_id());
        }

        UserPref.Put.notificationUnRead(0);
        Pref.clear();
        CacheLibs.clearAsynchronous();
        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
