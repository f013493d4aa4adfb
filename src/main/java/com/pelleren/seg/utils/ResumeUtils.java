/*
 * Runs the app-resume check and the account refresh that follows it, and shows the dialogs these
 * can lead to. execute uses stored preferences to decide whether the resume service is due. If it
 * is, it stores what comes back and schedules the next call, then either blocks use, offers an
 * update, or fetches the dashboard so DashboardActivity can open. Whenever a tokenBuzz is stored,
 * it also refreshes profile, points and cart count through ProfilePresenter. Results go back
 * through the optional CallbackCount. Static dialog fields let repeated resumes reuse a visible
 * dialog instead of stacking new ones.
 */
package com.pelleren.seg.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelleren.libs.kt_lang.auth.ResumeCallback;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.DashboardPresenter;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref.Get;
import com.pelleren.libs.utils.UserPref.Put;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.base.BaseAppChangeMobileNumberActivity;
import com.pelleren.seg.base.BaseAppChatActivity;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.base.BaseAppProfileActivity;
import com.pelleren.seg.models.ProfileAppModel;
import com.pelleren.seg.mvp.ModuleProfile;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ResumeUtils {
    /**
     * Kept across calls so a visible allow-use dialog is reused rather than stacked; it is
     * replaced whenever it is null or no longer showing.
     */
    private static DialogApp dialogAppAllowUse;
    /**
     * Shared the same way for the update prompt; both buttons of that prompt set it back to null,
     * so the next prompt builds a fresh dialog.
     */
    private static DialogApp dialogAppNewVersion;
    /**
     * Dashboard presenter of the most recent due resume; reassigned each time execute decides the
     * service is due.
     */
    private static DashboardMVP.Presenter presenter;

    //RESUME
    public static void execute(final Context mContext, final boolean isShowDashboard, final CallbackCount callbackCount) {
        // Captured once so the due check, the next-call time and the once-per-day dashboard gate
        // all use the same instant, even though the callbacks run later.
        final Date dateNow = new Date();
        // The service is called when use is blocked, or when a positive timer in minutes is set
        // and the stored next-call time has passed; otherwise only the account refresh at the end
        // runs. Example: with timer 5 and next-call time 10:00, a resume at 10:03 calls the
        // service and one at 09:58 does not.
        if (!Get.allowUse() || (ValidateUtils.notEmptyOrNull(Get.versionNote().getResume_timer_munites()) && Get.versionNote().getResume_timer_munites() > 0 && dateNow.getTime() > Pref.get.dateTimeCallServiceResume())) {
            presenter = new DashboardPresenter(mContext);
            // Final copy captured by the lambdas below, so a later execute that replaces the
            // static field does not redirect this call's pending dashboard request.
            final DashboardMVP.Presenter callPresenter = presenter;
            // The view is attached before any request so the dashboard result has somewhere to
            // land; the dashboard itself is only requested later, from the resume success path.
            presenter.initView(new DashboardMVP.View() {
                @Override
                public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> dashboardModels) {
                    // An empty list sends no callback at all, so a listener waiting on dashboard()
                    // hears nothing in that case; a non-empty list opens DashboardActivity from
                    // the application instance, not from mContext.
                    if (ValidateUtils.sizeOf(dashboardModels) > 0) {
                        App.getInstance().startActivity(DashboardActivity.createIntent(App.getInstance(), "splus_flashsale"));
                        if (callbackCount != null) {
                            callbackCount.dashboard(true);
                        }
                    }
                }

                @Override
                public void failureDashboard(ResponseModel responseModel) {
                    // Failure and lost connection both report dashboard(false) so the caller can
                    // stop waiting.
                    if (callbackCount != null) {
                        callbackCount.dashboard(false);
                    }
                }

                @Override
                public void showProgress() {

                }

                @Override
                public void hideProgress() {

                }

                @Override
                public void alertInternet() {
                    if (callbackCount != null) {
                        callbackCount.dashboard(false);
                    }
                }
            });
            // Sends the stored tokens, notification flag, GCM registration id and saved IMEI to
            // the resume endpoint; how the result is read depends on whether a tokenBuzz is
            // stored.
            AuthUtils.resumeWithSavedImei(mContext, "https://api.rewards.example/", Get.tokenBuzz(), "android_splus", Get.profile().isNotificationEnable(), Get.tokenFacebook(), Get.gcmRegisterId(), Pref.get.imei(), "", new ResumeCallback() {
                @Override
                public void success(ResponseModel responseModel) {
                    try {
                        // With a stored tokenBuzz the result is read as a login payload; without
                        // one it only carries version settings, handled in the else branch.
                        if (!Get.tokenBuzz().isEmpty()) {
                            final LoginFacebookModel loginFacebookModel = new Gson().fromJson(responseModel.getResult(), LoginFacebookModel.class);
                            // The wallet token is not taken from the response: a new Detail
                            // holding the currently stored wallet token replaces the parsed one,
                            // so saving the login keeps it.
                            LoginFacebookModel.Detail detail = new LoginFacebookModel.Detail();
                            detail.setEwalletToken(Get.tokenWallet());
                            loginFacebookModel.setDetail(detail);
                            Put.login(loginFacebookModel);
                            // Points are blinked only when the payload has a positive point count
                            // and the blink preference is on; the stored point object is updated
                            // to match, and point() lets the caller refresh its display.
                            if (ValidateUtils.notEmptyOrNull(loginFacebookModel.getBuzzebees()) && (ValidateUtils.notEmptyOrNull(loginFacebookModel.getBuzzebees().getPoints()) && loginFacebookModel.getBuzzebees().getPoints() > 0 && Pref.get.isShowBlinkPoint())) {
                                DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                                dialogBlinkApp.showAlertDialog(loginFacebookModel.getBuzzebees().getPoints());
                                Get.point().setPoints(loginFacebookModel.getBuzzebees().getPoints());
                                if (callbackCount != null) {
                                    callbackCount.point();
                                }
                            }
                            if (ValidateUtils.notEmptyOrNull(loginFacebookModel.getBuzzebees()) && ValidateUtils.sizeOf(loginFacebookModel.getBuzzebees().getBadges()) > 0) {
                                for (int i = 0; i < ValidateUtils.sizeOf(loginFacebookModel.getBuzzebees().getBadges()); i++) {
                                    // Each badge goes to blinkBadge of whichever listed base
                                    // activity mContext is; any other context, such as the
                                    // application, shows no badge.
                                    if (mContext instanceof BaseActivity) {
                                        ((BaseActivity) mContext).blinkBadge(loginFacebookModel.getBuzzebees().getBadges().get(i));
                                    } else if (mContext instanceof BaseAppChangeMobileNumberActivity) {
                                        ((BaseAppChangeMobileNumberActivity) mContext).blinkBadge(loginFacebookModel.getBuzzebees().getBadges().get(i));
                                    } else if (mContext instanceof BaseAppChatActivity) {
                                        ((BaseAppChatActivity) mContext).blinkBadge(loginFacebookModel.getBuzzebees().getBadges().get(i));
                                    } else if (mContext instanceof BaseAppLoginActivity) {
                                        ((BaseAppLoginActivity) mContext).blinkBadge(loginFacebookModel.getBuzzebees().getBadges().get(i));
                                    } else if (mContext instanceof BaseAppProfileActivity) {
                                        ((BaseAppProfileActivity) mContext).blinkBadge(loginFacebookModel.getBuzzebees().getBadges().get(i));
                                    }
                                }
                            }
                        } else {
                            // Logged out: only the version note is parsed and stored, so the
                            // timer, welcome-page count and flags read below come from it.
                            LoginFacebookModel.VersionEntity noteEntity = new Gson().fromJson(responseModel.getResult(), LoginFacebookModel.VersionEntity.class);
                            Put.versionNote(noteEntity);
                        }
                        // Reached only when nothing above threw; an error jumps to the catch and
                        // keeps the old next-call time, so the next resume tries again. Example:
                        // timer 5 gives now + 5 × 60 × 1000 = now + 300000 ms, with the timer read
                        // from the stored version note after the new data was saved.
                        Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (Get.versionNote().getResume_timer_munites() * 60 * 1000));
                        final int WELCOME_PAGE_TIMES = Get.versionNote().getWelcome_page_times();
                        // Blocking use takes priority over the update prompt, which in turn comes
                        // before the daily dashboard.
                        if (!Get.allowUse()) {
                            showDialogAllowUse(mContext);
                        } else if (Get.newVersion() && (dateNow.getTime() > Pref.get.dateResume())) {
                            // Only the cancel button reaches this lambda, so after an update
                            // prompt the dashboard check runs only when the user declines; OK
                            // opens the store and ends the flow.
                            showDialogHasNewVersion(mContext, () -> {
                                // Unlike the branch further down, this path also stores the
                                // welcome-page count through dashboardTime before fetching.
                                if (isShowDashboard && ValidateUtils.notEmptyOrNull(WELCOME_PAGE_TIMES) && WELCOME_PAGE_TIMES > 0 && dateNow.getTime() > Pref.get.date()) {
                                    Pref.put.dashboardTime(WELCOME_PAGE_TIMES);
                                    // Stores the next midnight as the time that must pass before
                                    // the next dashboard fetch, so it happens at most once per
                                    // calendar day. Example: a resume at 15:20 on the 3rd stores
                                    // 00:00:00 on the 4th.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(dateNow);
                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                    calendar.add(Calendar.DATE, 1);
                                    Pref.put.date(calendar.getTimeInMillis());
                                    // One of two codes is sent depending on
                                    // LanguageUtils.isEnglish; the result arrives in the
                                    // DashboardMVP.View attached above.
                                    callPresenter.callServiceDashboardCustomWithOutCache("https://api.rewards.example/", "splus_flashsale", LanguageUtils.isEnglish(mContext) ? "1033" : "1054");
                                } else {
                                    if (callbackCount != null)
                                        callbackCount.dashboard(false);
                                }
                            });
                        } else if (isShowDashboard && ValidateUtils.notEmptyOrNull(WELCOME_PAGE_TIMES) && WELCOME_PAGE_TIMES > 0 && dateNow.getTime() > Pref.get.date()) {
                            // Same next-midnight gate as the update-prompt path, but without
                            // storing dashboardTime.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(dateNow);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.add(Calendar.DATE, 1);
                            Pref.put.date(calendar.getTimeInMillis());
                            callPresenter.callServiceDashboardCustomWithOutCache("https://api.rewards.example/", "splus_flashsale", LanguageUtils.isEnglish(mContext) ? "1033" : "1054");
                        } else {
                            // No dashboard is due, so dashboard(false) tells the caller not to
                            // wait for one.
                            if (callbackCount != null)
                                callbackCount.dashboard(false);
                        }
                    } catch (Exception e) {
                        // Any runtime error in the handling above is only logged; no callback
                        // reports it.
                        Logg.e("OnResumeModel Exception:= " + e + "");
                    }
                }

                @Override
                public void failure(ResponseModel responseModel) {
                    // A null response or code 0 is ignored entirely and leaves the next-call time
                    // unchanged, so the service is tried again on the next resume.
                    if (responseModel != null && responseModel.getCode() != 0) {
                        // mContext is cast to Activity here, so the context passed to execute must
                        // be an Activity whenever a failure with a non-zero code can arrive.
                        String msgError = ErrorAction.build((Activity) mContext, responseModel.getResult());
                        // A 409 carrying either listed error id opens the force-logout dialog and
                        // does not reschedule; any other 409 falls through to the last branch.
                        if (responseModel.getCode() == 409 && (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076"))) {
                            showDialogForceLogout(mContext, msgError);
                        } else if (responseModel.getCode() == 500) {
                            // A 500 shows the error text with a single OK button and no callback,
                            // then schedules the next call just as a success does.
                            DialogApp dialogAppOnResume = new DialogApp(mContext, false, false);
                            dialogAppOnResume.showAlertDialog(mContext.getString(R.string.app_name), msgError, null, mContext.getString(R.string.alert_text_ok), null);
                            Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (Get.versionNote().getResume_timer_munites() * 60 * 1000));
                        } else {
                            Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (Get.versionNote().getResume_timer_munites() * 60 * 1000));
                        }
                    }
                }
            });
        }
        // Runs on every execute call that has a stored tokenBuzz, whether or not the resume
        // service was due.
        if (ValidateUtils.notEmptyOrNull(Get.tokenBuzz())) {
            callMyPointAndMyCartAndProfile(mContext, callbackCount);
        }
    }


    /**
     * Shows an alert with only an OK button; OK calls the server logout toward LoginActivity when
     * a tokenBuzz is stored and does nothing otherwise.
     */
    @SuppressLint("StringFormatInvalid")
    public static void showDialogForceLogout(final Context mContext, final String msgError) {
        DialogApp dialogAppOnResume = new DialogApp(mContext, false, false);
        dialogAppOnResume.setDismiss(false);
        dialogAppOnResume.showAlertDialog(mContext.getString(R.string.app_name), msgError, null, mContext.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
            @Override
            public void ScreenOrientation() {

            }

            @Override
            public void ClickPositive() {
                if (ValidateUtils.notEmptyOrNull(Get.tokenBuzz())) {
                    AuthUtils.logout(mContext, LoginActivity.class, "https://api.rewards.example/", Get.tokenBuzz(), Get.android_id());
                }
            }

            @Override
            public void ClickNegative() {

            }
        });
    }

    /**
     * One static dialog is reused while it is visible. Otherwise a new one is built with the
     * context of the current call.
     */
    @SuppressLint("StringFormatInvalid")
    private static void showDialogAllowUse(final Context mContext) {
        if (dialogAppAllowUse == null || dialogAppAllowUse.getDialog() == null || !dialogAppAllowUse.getDialog().isShowing()) {
            dialogAppAllowUse = new DialogApp(mContext, false, false);
        }
        dialogAppAllowUse.setDismiss(false);
        final String msgError = mContext.getString(R.string.alert_allow_use_message, mContext.getString(R.string.app_name));
        // Builds and shows the alert only when the kept dialog is not already on screen, so a
        // resume while it is visible changes nothing.
        if ((dialogAppAllowUse.getDialog() == null || !dialogAppAllowUse.getDialog().isShowing())) {
            dialogAppAllowUse.showAlertDialog(mContext.getString(R.string.app_name), msgError, null, mContext.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ScreenOrientation() {

                }

                @Override
                public void ClickPositive() {
                    String appPackageName = mContext.getPackageName();
                    // Stores allowUse as false before opening the store page.
                    Put.allowUse(false);
                    try {
                        // Tries the Play Store app first; if no activity handles that scheme,
                        // ActivityNotFoundException falls back to the Play Store web page in a
                        // browser.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }

                @Override
                public void ClickNegative() {

                }
            });
        }
    }

    /**
     * Shows the update prompt with cancel and OK unless one is already visible. Either button
     * snoozes the prompt for an hour, clears the new-version flag and drops the static dialog. OK
     * opens the store page, while only cancel calls callbackForceVersion.cancel() so the caller
     * can continue.
     */
    @SuppressLint("StringFormatInvalid")
    private static void showDialogHasNewVersion(final Context mContext, CallbackForceVersion callbackForceVersion) {
        if (dialogAppNewVersion == null || dialogAppNewVersion.getDialog() == null || !dialogAppNewVersion.getDialog().isShowing()) {
            dialogAppNewVersion = new DialogApp(mContext, false, false);
        }
        final String msgError = mContext.getString(R.string.alert_has_new_version_message, mContext.getString(R.string.app_name));
        // Taken when the dialog is built, so the one-hour snooze counts from then, not from the
        // click.
        final Date dateNow = new Date();
        if ((dialogAppNewVersion.getDialog() == null || !dialogAppNewVersion.getDialog().isShowing())) {
            // An allow-use dialog still on screen is closed so the two prompts do not show
            // together.
            if (dialogAppAllowUse != null && dialogAppAllowUse.getDialog().isShowing()) {
                dialogAppAllowUse.getDialog().dismiss();
            }
            dialogAppNewVersion.showAlertDialog(mContext.getString(R.string.app_name), msgError, mContext.getString(R.string.alert_text_cancel), mContext.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ScreenOrientation() {

                }

                @Override
                public void ClickPositive() {
                    // Example: 1000 × 60 × 60 = 3600000 ms, so execute, comparing its own now
                    // against this value, skips the prompt for an hour.
                    Pref.put.dateResume(dateNow.getTime() + (1000 * 60 * 60));
                    String appPackageName = mContext.getPackageName();
                    Put.newVersion(false);
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialogAppNewVersion = null;

                }

                @Override
                public void ClickNegative() {
                    Pref.put.dateResume(dateNow.getTime() + (1000 * 60 * 60));
                    Put.newVersion(false);
                    dialogAppNewVersion = null;
                    callbackForceVersion.cancel();
                }
            });
        }
    }

    /**
     * Asks for sign-out confirmation. On OK it sends the server logout when a tokenBuzz is stored,
     * then resets the unread count, clears Pref and the HTTP cache, and updates the launcher
     * badge; cancel leaves everything as it is.
     */
    @SuppressLint("StringFormatInvalid")
    public static void showDialogLogout(final Context mContext) {
        DialogApp dialogApp = new DialogApp(mContext, false, false);
        final String msgError = mContext.getString(R.string.alert_sign_out_message);
        dialogApp.showAlertDialog(mContext.getString(R.string.app_name), msgError, mContext.getString(R.string.alert_text_cancel), mContext.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
            @Override
            public void ScreenOrientation() {

            }

            @Override
            public void ClickPositive() {
                // The logout request is built before any local state is cleared below.
                if (ValidateUtils.notEmptyOrNull(Get.tokenBuzz())) {
                    AuthUtils.logout(mContext, LoginActivity.class, "https://api.rewards.example/", Get.tokenBuzz(), Get.android_id());
                }
                Put.notificationUnRead(0);
                Pref.clear();
                CacheLibs.clearAsynchronous();
                try {
                    // Reads back the unread count set to 0 above; a failure to set the launcher
                    // badge is only printed.
                    AppIconNotiUtil.setBadge(mContext, Get.notificationUnRead());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ClickNegative() {

            }
        });
    }


    /**
     * Always requests profile, points and cart count, then fetches the app profile into Pref. Each
     * success stores its model and notifies the matching callback method; every failure is
     * ignored, so the callback never hears about it.
     */
    private static void callMyPointAndMyCartAndProfile(Context context, final ResumeUtils.CallbackCount callbackCount) {
        ProfilePresenter presenter = new ProfilePresenter(context);
        // The view must be attached before the three requests below, since their results are
        // delivered to it.
        presenter.initView(new ProfileMVP.View() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void successProfile(ResponseModel responseModel, ProfileModel profileModel) {
                Put.profile(profileModel, false);
                if (callbackCount != null) {
                    callbackCount.profile(true, responseModel);
                }
            }

            @Override
            public void failureProfile(ResponseModel responseModel) {
            }

            @Override
            public void successMyPoint(ResponseModel responseModel, PointModel pointModel) {
                Put.point(pointModel);
                if (callbackCount != null) {
                    callbackCount.point();
                }
            }

            @Override
            public void failureMyPoint(ResponseModel responseModel) {
            }

            @Override
            public void successMyCountCart(ResponseModel responseModel, AddCartModel addCartModel) {
                Put.cart(addCartModel);
                if (callbackCount != null) {
                    callbackCount.cart();
                }
            }

            @Override
            public void failureMyCountCart(ResponseModel responseModel) {
            }

            @Override
            public void alertInternet() {

            }
        });
        presenter.callServiceProfile("https://api.rewards.example/", Get.tokenBuzz());
        presenter.callServiceMyPoint("https://api.rewards.example/", Get.tokenBuzz());
        presenter.callServiceMyCountCart("https://api.rewards.example/", Get.tokenBuzz());

        //get new profile
        ModuleProfile.getProfile(context, "https://api.rewards.example/", new ModuleProfile.AuthCallback() {
            @Override
            public void success(ResponseModel resCallback, ProfileAppModel profileAppModel) {
                Pref.put.profile(profileAppModel);
            }

            @Override
            public void failure(ResponseModel responseModel) {
            }
        });
    }

    /**
     * Requests only the parts whose flags are set. Unlike the private variant, a presenter profile
     * failure is reported as profile(false, ...). With isProfile set, profile(true, ...) can
     * arrive twice, once from ModuleProfile with a null response and once from the presenter, so
     * callers must allow for null and duplicates.
     */
    public static void callMyPointAndMyCartAndProfile(Context context, boolean isCart, boolean isPoint, boolean isProfile, final ResumeUtils.CallbackCount callbackCount) {
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.initView(new ProfileMVP.View() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void successProfile(ResponseModel responseModel, ProfileModel profileModel) {
                Put.profile(profileModel, false);
                if (callbackCount != null) {
                    callbackCount.profile(true, responseModel);
                }
            }

            @Override
            public void failureProfile(ResponseModel responseModel) {
                if (callbackCount != null) {
                    callbackCount.profile(false, responseModel);
                }
            }

            @Override
            public void successMyPoint(ResponseModel responseModel, PointModel pointModel) {
                Put.point(pointModel);
                if (callbackCount != null) {
                    callbackCount.point();
                }
            }

            @Override
            public void failureMyPoint(ResponseModel responseModel) {
            }

            @Override
            public void successMyCountCart(ResponseModel responseModel, AddCartModel addCartModel) {
                Put.cart(addCartModel);
                if (callbackCount != null) {
                    callbackCount.cart();
                }
            }

            @Override
            public void failureMyCountCart(ResponseModel responseModel) {
            }

            @Override
            public void alertInternet() {

            }
        });

        // With every flag false, no request is sent and no callback fires.
        if (isProfile) {
            //get new profile
            ModuleProfile.getProfile(context, "https://api.rewards.example/", new ModuleProfile.AuthCallback() {
                @Override
                public void success(ResponseModel resCallback, ProfileAppModel profileAppModel) {
                    Pref.put.profile(profileAppModel);
                    if (callbackCount != null) {
                        // Reports with a null response, unlike the presenter path.
                        callbackCount.profile(true, null);
                    }
                }

                @Override
                public void failure(ResponseModel responseModel) {
                }
            });

            presenter.callServiceProfile("https://api.rewards.example/", Get.tokenBuzz());
        }

        if (isPoint) {
            presenter.callServiceMyPoint("https://api.rewards.example/", Get.tokenBuzz());
        }

        if (isCart) {
            presenter.callServiceMyCountCart("https://api.rewards.example/", Get.tokenBuzz());
        }
    }


    /**
     * Lets execute continue to the dashboard check after the user declines the update prompt.
     */
    public interface CallbackForceVersion {
        void cancel();
    }


    /**
     * Optional listener; null skips every call. point(), cart() and profile() fire after their
     * value has been stored, so listeners can read it back from the preferences.
     */
    public interface CallbackCount {
        void point();

        void cart();

        /**
         * isProfile is the success flag; responseModel is null when the app-profile path reports.
         */
        void profile(boolean isProfile, ResponseModel responseModel);

        /**
         * True only after DashboardActivity was started; false when the fetch failed, had no
         * connection, or no dashboard was due.
         */
        void dashboard(boolean isSuccess);
    }
}
