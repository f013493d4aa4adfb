/*
 * Shows a full-screen rotating banner screen that the user leaves for the main screen.
 * createLayout shows a progress state, and after a short delay init attaches the views and
 * requests the dashboard list. successDashboard stores the list. setData then keeps the first
 * entry's sub-items visible to the user's level, and setup builds the auto-advancing pager from
 * them. Banner clicks go to PresenterUiDashboardImp, which calls back view methods such as
 * openWebByUrl or selectCategory. Those set isOpenDashboard, so the next onResume sends the user
 * on to MainActivity. The list, the loading state and config survive recreation through the saved
 * bundle.
 */
package com.pelleren.seg.ui.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.databinding.ActivityDashboardBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.dashboard.adapter.DashboardAdapter;
import com.pelleren.seg.ui.dashboard.adapter.DashboardRotatePagerAdapter;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$PresenterUiDashboard;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$ViewUiDashboard;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.DashboardUtils;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class DashboardActivity extends BaseAppLoginActivity implements DashboardMVP.View, ViewUiDashboardImp$ViewUiDashboard {

    /**
     * Injected through DashboardActivity_MembersInjector. init attaches this activity with
     * initView before the first callServiceDashboardCustom call.
     */
    @Inject
    DashboardMVP.Presenter presenter;


    /**
     * Switches binding.flowLayout between its progress, content and empty states. createLayout
     * sets it up with init before first showing progress.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    /**
     * Starts as the injected instance. autoRedeem replaces it with a new DialogApp(this, false,
     * false), and alertNotLoggedIn then uses whichever instance is current.
     */
    @Inject
    DialogApp dialogApp;

    /**
     * Rebuilt on every setup call from the filtered sub-items.
     */
    private DashboardRotatePagerAdapter mAdapter;
    /**
     * The latest auto-advance countdown. Every start is preceded by cancelTimer, so only one
     * countdown runs at a time.
     */
    protected CountDownTimer gCountDownTimer;

    /**
     * The last list from the service or from the restored bundle. hideProgress uses its size to
     * choose the content or empty state, and savedInstanceState stores it as JSON.
     */
    private ArrayList<DashboardModel> dashboards = new ArrayList<>();
    /*Presenter*/
    private ViewUiDashboardImp$PresenterUiDashboard presenterUiHomeImp;

    /*Extra*/
    private String config = "splus_flashsale";
    /**
     * Set true whenever this screen opens another one. onResume then calls onBackPressed, so
     * returning from that screen goes on to MainActivity instead of back to the banners.
     */
    private boolean isOpenDashboard = false;

    /**
     * NEW_TASK together with CLEAR_TASK starts this activity in a fresh task with nothing under
     * it. The config extra is read back by extra().
     */
    public static Intent createIntent(Context context, String config) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("config", config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Keeps the default config when the extra is missing or empty.
     */
    @Override
    public void extra() {
        if (ValidateUtils.notEmptyOrNull(getIntent().getStringExtra("config")))
            config = getIntent().getStringExtra("config");
    }


    private ActivityDashboardBinding binding;

    /**
     * Inflates activity_dashboard itself through DataBindingUtil and keeps binding, which every
     * later view access goes through. It returns the base class's useBinding rather than a layout
     * id.
     */
    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        return useBinding;
    }


    /**
     * Saves the list as Gson JSON, whether flowLayout is still showing progress, and the current
     * config.
     */
    @Override
    public void savedInstanceState(Bundle outState) {
        outState.putString("data_dashboard", new Gson().toJson(dashboards));
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putString("config", config);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // A parse failure is only logged, which leaves dashboards as it was before this
                // call.
                dashboards = new Gson().fromJson(savedInstanceState.getString("data_dashboard"), new TypeToken<ArrayList<DashboardModel>>() {}.getType());
            } catch (Exception e) {
                Logg.e("dashboards Exception:= " + e);
            }
            config = savedInstanceState.getString("config", "splus_flashsale");
            boolean restore = savedInstanceState.getBoolean("isLoadingRefresh", false);
            boolean isLoadingFlow = savedInstanceState.getBoolean("isLoadingFlow", false);
            // Shows progress again if the saved screen was loading, otherwise content for a
            // non-empty list, otherwise empty. setData then rebuilds the pager from the restored
            // list.
            if (isLoadingFlow) {
                flowLayoutUtils.progress();
            } else if (ValidateUtils.sizeOf(dashboards) > 0) {
                flowLayoutUtils.content();
            } else {
                flowLayoutUtils.empty();
            }
            setData(dashboards);
            savedInstanceState.getParcelable("KeyForLayoutManagerState");
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // A fresh screen has not opened anything yet, so onResume must not leave it.
        isOpenDashboard = false;
        useStatusWhiteFlag();
        flowLayoutUtils.init(binding.flowLayout, false);
        // init replaces the retry button's click listener: hand the tap back to onClick.
        flowLayoutUtils.retryCallback(() -> onClick(binding.flowLayout.findViewById(R.id.btn_retry)));
        // Progress stays up until a success, a failure handled through hideProgress, or a retry.
        flowLayoutUtils.progress();
        // init runs only after the 0.2 delay given to DeleyUtils.handler. The enter-application
        // text appears at the same moment.
        DeleyUtils.handler(() -> {
            init();
            binding.textViewEnterApplication.setVisibility(View.VISIBLE);
        }, 0.2);

    }

    /**
     * Order matters: initView must attach this view before the service call, and
     * presenterUiHomeImp must exist before any banner click is forwarded to it.
     */
    public void init() {
        /*MVP*/
        presenter.initView(this);
        /*Presenter*/
        presenterUiHomeImp = new PresenterUiDashboardImp(mActivity);
        presenterUiHomeImp.init(this);
        // The third argument is chosen by locale: "1033" for English, "1054" for Thai, and "1108"
        // for anything else.
        presenter.callServiceDashboardCustom(
                "https://api.example/",
                config,
                LanguageUtils.isEnglish(mActivity) ? "1033" : LanguageUtils.isThai(mActivity) ? "1054" : "1108");
    }

    /**
     * Exactly one item hides the indicator and turns off boundary looping. Any other count,
     * including zero, shows the indicator and loops; for example, 3 items give 3 indicator dots.
     */
    public void setup(ArrayList<DashboardModel> data) {
        if (ValidateUtils.sizeOf(data) > 0 && ValidateUtils.sizeOf(data) == 1) {
            ViewUtils.gone(binding.indicatorViewPager);
            binding.viewPager.setBoundaryLooping(false);
        } else {
            ViewUtils.visible(binding.indicatorViewPager);
            binding.viewPager.setBoundaryLooping(true);
        }
        mAdapter = new DashboardRotatePagerAdapter(mActivity, data, "fullscreen");
        // Item clicks are forwarded to presenterUiHomeImp, which decides what to open. The
        // overload taking a view id does nothing.
        mAdapter.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
            @Override
            public void clickItemDashboard(int viewId) {

            }

            @Override
            public void clickItemDashboard(DashboardModel dashboard) {
                presenterUiHomeImp.clickItemDashboard(dashboard);
            }

            @Override
            public void clickItemDashboardRotate(DashboardModel dashboard) {
                presenterUiHomeImp.clickItemDashboardRotate(dashboard);
            }

            // Lowercases campaignType and logs a "View …" label under "Home". For example,
            // "Event_Rotate" logs "View Banner Event", and any type not matched logs "n/a".
            @Override
            public void AnalyticsView(String campaignType, String title, DashboardModel dashboard) {
                // The unbraced nested ifs resolve this way: campaign or media logs "View
                // Privilege", campaign_rotate or media_rotate logs "View Banner Privilege", and
                // every other type goes through the inner chain.
                if (!campaignType.toLowerCase().equals("campaign") && !campaignType.toLowerCase().equals("media"))
                    if (!campaignType.toLowerCase().equals("campaign_rotate") && !campaignType.toLowerCase().equals("media_rotate"))
                        if (campaignType.toLowerCase().equals("event"))
                            App.trackEvent("Home", "View Event", title);
                        else if (campaignType.toLowerCase().equals("event_rotate"))
                            App.trackEvent("Home", "View Banner Event", title);
                        else if (campaignType.toLowerCase().equals("bzbs_campaign") || campaignType.toLowerCase().equals("bzbs_campaign_ads"))
                            App.trackEvent("Home", "View Campaign", title);
                        else if (campaignType.toLowerCase().equals("bzbs_market"))
                            App.trackEvent("Home", "View Campaign", title);
                        else if (campaignType.toLowerCase().equals("cat"))
                            App.trackEvent("Home", "View Category", title);
                        else if (campaignType.toLowerCase().equals("bzbs_cat"))
                            App.trackEvent("Home", "View Category", title);
                        else if (campaignType.toLowerCase().equals("sub_dashboard"))
                            App.trackEvent("Home", "View Sub Dashboard", title);
                        else if (campaignType.toLowerCase().equals("auto_redeem"))
                            App.trackEvent("Home", "View Campaign Auto Redeem", title);
                        else if (campaignType.toLowerCase().equals("none"))
                            App.trackEvent("Home", "View None", title);
                        else if (campaignType.toLowerCase().equals("none_rotate"))
                            App.trackEvent("Home", "View Banner None", title);
                        else if (campaignType.toLowerCase().equals("link"))
                            App.trackEvent("Home", "View Link", title);
                        else if (campaignType.toLowerCase().equals("link_rotate"))
                            App.trackEvent("Home", "View Banner Link", title);
                        else if (campaignType.toLowerCase().equals("openapp"))
                            App.trackEvent("Home", "View Open App", title);
                        else
                            App.trackEvent("Home", "n/a", title);
                    else
                        App.trackEvent("Home", "View Banner Privilege", title);
                else
                    App.trackEvent("Home", "View Privilege", title);
            }

        });
        binding.viewPager.setAdapter(mAdapter);
        // The indicator attaches only after the adapter is set, so it reads the final page count.
        binding.indicatorViewPager.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Any scroll state change restarts the 3.5 s wait. This covers both manual swipes and
            // the smooth scroll triggered by the countdown, which keeps the rotation going.
            @Override
            public void onPageScrollStateChanged(int state) {
                cancelTimer();
                countDownTimer(binding.viewPager);
            }
        });
        // The first countdown starts after the delay of 2 given to DeleyUtils.handler.
        DeleyUtils.handler(() -> {
            cancelTimer();
            countDownTimer(binding.viewPager);
        }, 2);

    }

    @Override
    public void onBackPressed() {
        // openMainActivity starts MainActivity and finishes this screen before the default back
        // handling runs.
        openMainActivity();
        super.onBackPressed();
    }

    /**
     * Does nothing for a null list. Only the first dashboard's subcampaigndetails reach the pager.
     */
    private void setData(ArrayList<DashboardModel> dashboards) {
        if (dashboards == null) {
            return;
        }
        // The user's level number from the login record. When tokenBuzz is empty it is forced to
        // "1".
        String userLevelNumber = ValidateUtils.value(UserLevelUtils.getUserLevelNumber(UserPref.Get.login().getUserLevel()));
        if (UserPref.Get.tokenBuzz().isEmpty()) {
            userLevelNumber = "1";
        }
        ArrayList<DashboardModel> subcampaigndetails = new ArrayList<>();
        if (dashboards.size() > 0 && dashboards.get(0) != null && dashboards.get(0).getSubcampaigndetails() != null && !dashboards.get(0).getSubcampaigndetails().isEmpty()) {
            // Loops over the original list while removing from this copy, so the loop is never
            // modifying the list it walks.
            subcampaigndetails = new ArrayList<DashboardModel>(dashboards.get(0).getSubcampaigndetails());
            for (DashboardModel dash : dashboards.get(0).getSubcampaigndetails()) {
                // An item with an empty uservisibility is always kept. Otherwise the item is
                // dropped unless its comma list contains the level exactly as split; for example,
                // "1,2" with level "3" removes it.
                if (ValidateUtils.notEmptyOrNull(dash.getUservisibility())) {
                    String[] str = dash.getUservisibility().split(",");
                    ArrayList<String> userVisibilityResult = new ArrayList<>(Arrays.asList(str));
                    if (!userVisibilityResult.contains(userLevelNumber)) {
                        subcampaigndetails.remove(dash);
                    }
                }

            }
        }
        // The state is decided by the whole list, not the filtered one. If the first item has no
        // sub-items, setup gets an empty list while the content state shows.
        if (ValidateUtils.sizeOf(dashboards) > 0) {
            flowLayoutUtils.content();
            setup(subcampaigndetails);
        } else {
            flowLayoutUtils.empty();
        }
    }


    @Override
    public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> dashboards) {
        try {
            // Kept for savedInstanceState and hideProgress.
            this.dashboards = dashboards;
        } catch (Exception ignored) {
        }
        setData(dashboards);
    }

    @Override
    public void failureDashboard(ResponseModel responseModel) {
        // The message is built for every failure, but only the 409 case below uses it.
        String messageError = ErrorAction.build(mActivity, responseModel.getResult());
        // Only code 409 with error id "1905" or "2076" shows the forced-logout dialog. Every other
        // failure leaves the screen as it is.
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905")
                    || responseModel.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, messageError);
            }
        }
    }

    @Override
    public void alertInternet() {
        // Leaves the progress state by showing content or empty.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (ValidateUtils.sizeOf(dashboards) > 0)
            flowLayoutUtils.content();
        else
            flowLayoutUtils.empty();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Acts only when tokenBuzz is empty. If the version note requires a real device and this one
     * isn't one, the screen shows only an alert. Otherwise it shows a login prompt whose OK opens
     * LoginActivity with request 100.
     */
    @Override
    public void autoRedeem(String redeemInfo) {
        if (!ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
                if (!DeviceUtils.isRealDevice()) {
                    dialogApp.showAlertDialog(null, getString(R.string.alert_is_not_samsung_account), null, getString(R.string.alert_text_ok), null);
                } else {
                    // A fresh dialog replaces the injected one so this prompt can have its own
                    // callback.
                    dialogApp = new DialogApp(this, false, false);
                    dialogApp.showAlertDialog(
                            null,
                            getString(R.string.login_alert_login),
                            getString(R.string.alert_text_cancel),
                            getString(R.string.alert_text_ok),
                            new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickPositive() {
                                    startActivityForResult(LoginActivity.createIntent(mActivity, true), 100);
                                }

                                @Override
                                public void ClickNegative() {

                                }

                                @Override
                                public void ScreenOrientation() {

                                }
                            }
                    );
                }
            } else {
                dialogApp = new DialogApp(this, false, false);
                dialogApp.showAlertDialog(
                        null,
                        getString(R.string.login_alert_login),
                        getString(R.string.alert_text_cancel),
                        getString(R.string.alert_text_ok),
                        new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {
                                startActivityForResult(LoginActivity.createIntent(mActivity, true), 100);
                            }

                            @Override
                            public void ClickNegative() {

                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        }
                );
            }
        }
    }

    @Override
    public void openMarketPlaceDetail(String campaignId, DashboardModel dashboard) {
        // Only campaignId is used to build the detail screen.
        isOpenDashboard = true;
        startActivity(MarketDetailActivity.createIntent(mActivity, campaignId));
    }

    @Override
    public void openWebByUrl(String url, String title) {
        if (!url.contains("{token}")) {
            // Marks that this screen opened another one, so returning moves on to the main screen.
            isOpenDashboard = true;
            startActivity(WebViewActivity.createIntent(mActivity, url, title));
            return;
        }
        isOpenDashboard = true;
        startActivity(WebViewActivity.createIntent(mActivity, url, title));
    }

    @Override
    public void selectCategory(DashboardModel dashboard, PresenterUiDashboardImp.SelectCategory fromType) {
        isOpenDashboard = true;
        // DashboardUtils builds the category screen from the item and the source type the
        // presenter passed.
        startActivity(DashboardUtils.categoryIntent(mActivity, dashboard, fromType));
    }


    @Override
    public void anyCase(DashboardModel dashboard) {
        // Only the "my_profile" menu is handled. Every other item does nothing here.
        if (ValidateUtils.value(dashboard.getMenu()).equals("my_profile")) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                isOpenDashboard = true;
                startActivity(ProfileActivity.createIntent(mActivity));
            } else {
                // Stays false so that resuming after the login screen doesn't leave. A RESULT_OK
                // for request 100 then opens the profile.
                isOpenDashboard = false;
                loginApp(100);
            }

        }
    }

    @Override
    public Toolbar toolbar() {
        // This screen supplies no toolbar.
        return null;
    }

    @Override
    public void alertNotLoggedIn() {
        // Uses the current dialogApp, which may be the one autoRedeem created.
        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.login_alert_login),
                null, getString(R.string.alert_text_ok), null);
    }

    @OnClick({R.id.btn_retry, R.id.text_view_enter_application})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Repeats init's dashboard request with the same config and locale code, without
                // calling initView again.
                presenter.callServiceDashboardCustom(
                        "https://api.example/",
                        config,
                        LanguageUtils.isEnglish(mActivity) ? "1033" : LanguageUtils.isThai(mActivity) ? "1054" : "1108");
                break;
            case R.id.text_view_enter_application:
                openMainActivity();
                break;
        }

    }

    /**
     * The language comes from the profile's locale when tokenBuzz is set, and from the stored
     * locale otherwise. It is applied before MainActivity starts.
     */
    private void openMainActivity() {
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())){
            LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale()));
        }else{
            LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        }
        // Passes this activity's intent on to MainActivity. finish removes the dashboard, which
        // createIntent made the only activity in its task.
        startActivity(MainActivity.createIntent(mActivity, getIntent()));
        finish();
    }

    /**
     * Same mapping as AnalyticsView, with "Click …" labels instead of "View …". For example,
     * "bzbs_cat" logs "Click Category".
     */
    @Override
    public void AnalyticsClickType(String campaignType, String title) {
        if (!campaignType.toLowerCase().equals("campaign") && !campaignType.toLowerCase().equals("media"))
            if (!campaignType.toLowerCase().equals("campaign_rotate") && !campaignType.toLowerCase().equals("media_rotate"))
                if (campaignType.toLowerCase().equals("event"))
                    App.trackEvent("Home", "Click Event", title);
                else if (campaignType.toLowerCase().equals("event_rotate"))
                    App.trackEvent("Home", "Click Banner Event", title);
                else if (campaignType.toLowerCase().equals("bzbs_campaign") || campaignType.toLowerCase().equals("bzbs_campaign_ads"))
                    App.trackEvent("Home", "Click Campaign", title);
                else if (campaignType.toLowerCase().equals("bzbs_market"))
                    App.trackEvent("Home", "Click Campaign", title);
                else if (campaignType.toLowerCase().equals("cat"))
                    App.trackEvent("Home", "Click Category", title);
                else if (campaignType.toLowerCase().equals("bzbs_cat"))
                    App.trackEvent("Home", "Click Category", title);
                else if (campaignType.toLowerCase().equals("sub_dashboard"))
                    App.trackEvent("Home", "Click Sub Dashboard", title);
                else if (campaignType.toLowerCase().equals("auto_redeem"))
                    App.trackEvent("Home", "Click Campaign Auto Redeem", title);
                else if (campaignType.toLowerCase().equals("none"))
                    App.trackEvent("Home", "Click None", title);
                else if (campaignType.toLowerCase().equals("none_rotate"))
                    App.trackEvent("Home", "Click Banner None", title);
                else if (campaignType.toLowerCase().equals("link"))
                    App.trackEvent("Home", "Click Link", title);
                else if (campaignType.toLowerCase().equals("link_rotate"))
                    App.trackEvent("Home", "Click Banner Link", title);
                else if (campaignType.toLowerCase().equals("openapp"))
                    App.trackEvent("Home", "Click Open App", title);
                else
                    App.trackEvent("Home", "n/a", title);
            else
                App.trackEvent("Home", "Click Banner Privilege", title);
        else
            App.trackEvent("Home", "Click Privilege", title);
    }

    /**
     * Runs once for 3500 ms; the 1000 ms ticks do nothing. onFinish moves one page forward with a
     * smooth scroll only when the adapter has more than one page. The timer does not reschedule
     * itself; the scroll state listener restarts it.
     */
    protected void countDownTimer(ViewPager pagerCampaign) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onFinish() {
                if (pagerCampaign != null) {
                    if (pagerCampaign.getAdapter() != null && pagerCampaign.getAdapter().getCount() > 1) {
                        pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }

    /**
     * gCountDownTimer is null until the first countdown has started.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // A countdown left running would go on advancing this screen's pager after it is gone.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after this screen has opened another one. Going back sends the user on to
        // MainActivity.
        if (isOpenDashboard) {
            onBackPressed();
        }
    }

    /**
     * The request code comes back in onActivityResult, where only 100 is handled.
     */
    public void loginApp(int type) {
        startActivityForResult(LoginActivity.createIntent(mActivity, true), type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is ignored for every request.
        if (resultCode == RESULT_CANCELED)
            return;
        // After a successful login for request 100, the profile opens and isOpenDashboard makes
        // the following resume leave for MainActivity.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    isOpenDashboard = true;
                    startActivity(ProfileActivity.createIntent(mActivity));
                }
                break;
        }
    }
}
