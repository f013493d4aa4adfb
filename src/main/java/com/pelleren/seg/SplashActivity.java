/*
 * Launch activity that decides which screen opens first. After a delay it sends deep-link data
 * straight to MainActivity. Otherwise, when the welcome-page setting is positive, it requests the
 * flash-sale dashboard at most once per calendar day, and if not it runs the standard flow to
 * intro, main or login. The injected DashboardMVP presenter reports back through successDashboard,
 * failureDashboard or alertInternet, and each of these starts another activity.
 */
package com.pelleren.seg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.databinding.ActivitySplashBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.utils.Pref;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class SplashActivity extends BaseAppLoginActivity implements DashboardMVP.View {

    /**
     * These fields are filled through SplashActivity_MembersInjector when inject runs.
     */
    @Inject
    Dialog progress;
    @Inject
    Activity mActivity;

    @Inject
    DialogApp dialogApp;

    @Inject
    Gson gson;

    @Inject
    DashboardMVP.Presenter presenter;

    /**
     * The Uri is carried as intent data, which createLayout checks to route straight to
     * MainActivity.
     */
    public static Intent createIntent(Context context, Uri data) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setData(data);
        return intent;
    }

    @Override
    public void extra() {

    }

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding as a side effect; the value returned is the
        // base-class field useBinding.
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle saveInstanceState) {

    }

    @Override
    public void createLayout(Bundle bundle) {

        // Activity was brought to the front of an existing task; close this copy
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        useStatusWhiteFlag();

        // With no session token the unread counter is reset to 0.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            UserPref.Put.notificationUnRead(0);
        }
        // Routing runs only on a fresh start; when the activity is recreated from saved state it
        // does not launch the next screen again.
        if (bundle == null) {
            DeleyUtils.handler(() -> {

                // Deep-link path: apply the profile locale, forward the original intent to
                // MainActivity and close the splash.
                if (ValidateUtils.notEmptyOrNull(getIntent()) && ValidateUtils.notEmptyOrNull(getIntent().getData())) {
                    LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale());
                    LanguageUtils.setLanguage(mActivity, language);

                    startActivity(MainActivity.createIntent(mActivity, getIntent()));
                    finish();

                } else {
                    intentActivity();
                }
            }, 1.0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FacebookSdk.sdkInitialize(mActivity);
    }

    private void intentActivity() {
        // The view is attached before any dashboard request so the callbacks have a target.
        presenter.initView(this);
        hideProgress();

        Date calendar = new Date();
        try {
            // The flash-sale check needs welcome_page_times to be set and positive and the current
            // time to be past the stored date; any exception sends the app down the standard flow
            // instead.
            boolean isVersionControl = ValidateUtils.notEmptyOrNull(UserPref.Get.versionNote().getWelcome_page_times()) && UserPref.Get.versionNote().getWelcome_page_times() > 0;
            if (isVersionControl && calendar.getTime() > Pref.get.date()) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(calendar);
                // Hour, minute and second are zeroed and one day is added, so a launch at
                // 15:30:12.345 stores 00:00:00.345 of the next day and blocks a repeat request
                // until then.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.add(Calendar.DAY_OF_MONTH, 1);
                Pref.put.date(cal.getTimeInMillis());
                // Picks the first of three language code strings if English is active, the second
                // if Thai, and the third otherwise.
                String language = LanguageUtils.isEnglish(mActivity) ? "1033" : LanguageUtils.isThai(mActivity) ? "1054" : "1108";
                presenter.callServiceDashboardCustomWithOutCache("https://api.example/", "splus_flashsale", language);
            } else {
                onStandardFlow();
            }
        } catch (Exception e) {
            onStandardFlow();
        }

    }

    /**
     * Priority order: an intro not yet played opens IntroActivity, then a stored session token
     * opens MainActivity with the profile locale applied, and otherwise LoginActivity opens. The
     * splash finishes in every case.
     */
    private void onStandardFlow() {
        if (!UserPref.Get.introPlay()) {
            startActivity(IntroActivity.createIntent(mActivity));
        } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale());
            LanguageUtils.setLanguage(mActivity, language);
            startActivity(MainActivity.createIntent(mActivity, getIntent()));
        } else {
            startActivity(LoginActivity.createIntent(mActivity, false));
        }
        finish();
    }

    @Override
    public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> models) {

        // Any returned model opens the flash-sale dashboard, and a zero size falls back to the
        // standard flow. This branch does not call finish.
        if (ValidateUtils.sizeOf(models) > 0) {
            startActivity(DashboardActivity.createIntent(mActivity, "splus_flashsale"));
        } else {
            onStandardFlow();
        }
    }

    @Override
    public void failureDashboard(ResponseModel responseModel) {
        onStandardFlow();
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    /**
     * Back presses are consumed and ignored while routing runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void alertInternet() {
        // A connectivity problem skips the dashboard and continues with the standard flow.
        onStandardFlow();
    }
}
