/*
 * Runs the app's home screen: a paged content area with a bottom tab strip, a side drawer menu, a
 * toolbar with notification, point and cart counters, and a floating check-in button. createLayout
 * opens the portal activity and subscribes to events posted on MainSubscription's monitor view. It
 * then calls build, which wires the network receiver, presenters, drawer, pager, welcome popups,
 * push handling and deep links. onResume refreshes the counters, rebuilds the drawer and asks the
 * check-in service whether the floating button may appear; only pages 1 and 4 ever show it. Push
 * callbacks from the FCM presenter, purchase callbacks and badge popups all end in a pager page or
 * another activity, and login state is re-read from the stored token on each refresh.
 */
package com.pelleren.seg.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.beltaief.flowlayout.util.ConnectivityListener;
import com.beltaief.flowlayout.util.NetworkReceiver;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewMVP;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.purchase.PurchasePointLogModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ShareUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.mbk.models.events.CallPortalPosition;
import com.pelleren.mbk.models.events.LoginMain;
import com.pelleren.mbk.models.events.openWebsite;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.databinding.ActivityMainBinding;
import com.pelleren.seg.databinding.CustomNavigationMainItemBinding;
import com.pelleren.seg.databinding.ToolbarMainBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.fcm_mvp.FCMPresenter;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.interfaces.BackgroundEmptyActivityFragment;
import com.pelleren.seg.listener.DialogCallback;
import com.pelleren.seg.models.CheckInDayModel;
import com.pelleren.seg.models.PolicyEncryptionResponseModel;
import com.pelleren.seg.mvp.InsuranceUrlBuilderKt;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.mvp.ModuleCheckIn;
import com.pelleren.seg.mvp.ModuleEncryption;
import com.pelleren.seg.mvp.ModuleFriendGetFriend;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBadgeApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.dialog.DialogCheckIn;
import com.pelleren.seg.ui.dialog.DialogCheckInComplete;
import com.pelleren.seg.ui.dialog.DialogSearch;
import com.pelleren.seg.ui.dialog.DialogShowCodeApp;
import com.pelleren.seg.ui.main.adapter.DrawerMenuData;
import com.pelleren.seg.ui.main.adapter.DrawerMenuExpandAdapter;
import com.pelleren.seg.ui.main.pager.MainPageAdapter;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_list.fragment.PrivilegeListFragment;
import com.pelleren.seg.ui.notification.view.NotificationViewHolder;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.profile.mvp.ProfilePresenter;
import com.pelleren.seg.ui.profile.mvp.ProfilePresenterImpl;
import com.pelleren.seg.ui.profile.mvp.ProfileView;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;
import com.pelleren.seg.utils.VersionNameUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen acts as the view for several presenters at once. Of the purchase callbacks below,
 * only successRefresh, failureRefresh and successPurchaseUsed act; the rest have empty bodies.
 */
public class MainActivity extends BaseAppLoginActivity implements
        FCMMVP.ViewUi,
        ProfileView,
        ConnectivityListener,
        NotificationMVP.View,
        BackgroundEmptyActivity,
        PurchaseViewMVP.PurchaseView,
        PurchaseUsedMVP.View {

    /**
     * Injected, but its init and initialIntent calls come from initialNotification after a delay
     * of 1.0, not during build itself.
     */
    @Inject
    FCMMVP.PresenterUi fcmPresenterUi;

    /**
     * Bound to binding.flowLayout in build; hideStatus is called from onChanged and onResume, so
     * init must have run before either fires.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private DrawerMenuData drawerMenuData;
    private ActivityMainBinding binding;
    private MainPageAdapter mainPageAdapter;
    /**
     * Shown in showBadge before the rewards list is reloaded, and dismissed in successRefresh,
     * failureRefresh and successPurchaseUsed, each dismiss wrapped so a failure is only logged.
     */
    @Inject
    Dialog progress;
    /**
     * Shown only while the notification setting update in onChangeNotification runs for a
     * logged-in user, and dismissed in its callback under the same token check.
     */
    @Inject
    Dialog dialog;
    /**
     * Starts as the injected instance, but the offline branches and notificationShowMessage
     * replace it with a new DialogApp(this, false, false), so later alerts use whichever instance
     * was assigned last.
     */
    @Inject
    DialogApp dialogApp;
    @Inject
    PurchaseUsedMVP.Presenter purchaseUsedPresenter;
    /**
     * Created in build with this activity as its view; showBadge uses it to reload the rewards
     * list, and successPurchaseUsed calls updateUse on it.
     */
    PurchaseViewMVP.PurchasePresenter purchaseViewPresenter;
    /**
     * Created in successRefresh and reused by successPurchaseUsed, so successRefresh must run
     * first for the later call to find it.
     */
    DialogShowCodeApp showCodeApp;
    /**
     * Set by the first back press on page 1 and cleared by a delayed task after 2.0, so a second
     * press in that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerMenuExpandAdapter menuRecyclerAdapter;
    /**
     * Last connectivity state reported to onChanged. It starts true, so a first report of
     * "connected" does not trigger hideStatus; it is kept across instance-state saves.
     */
    private boolean lastStatusInternetEnable = true;
    private int lastOrientation;
    private int positionSlide = 0;
    /**
     * Updated on every page selection except page 0, which bounces back to page 1, so these never
     * hold 0 from a user selection.
     */
    private int currentTabPosition = 0;
    private int previousTabPosition;
    private NetworkReceiver mReceiver;
    private DialogSearch dialogSearch;
    private ProfilePresenter profilePresenter;
    /**
     * Lets the check-in status result offer the automatic check-in dialog only once per activity
     * instance; every branch of both callbacks clears it.
     */
    private boolean isFirstOpen = true;
    /**
     * Makes the policy page request its encrypted URL only on the first selection of page 5 in
     * this instance; it is cleared whether or not the request succeeds.
     */
    private boolean isFirstOpenPolicy = true;
    private NotificationViewHolder notificationViewHolder;
    private NotificationMVP.Presenter presenterNotification;
    /**
     * Kept so onDestroy can unsubscribe from the monitor stream; without that, events would keep
     * reaching a destroyed activity's views.
     */
    private Subscription monitorSubscription;
    /**
     * Set from the check-in status in onResume and read on each page change; the float button
     * shows only when this is true and the page is 1 or 4.
     */
    private boolean isShowFloatService = false;

    /**
     * Builds the launch intent from an incoming one. A push tap, marked by the boolean extra
     * fcm_notification, carries all its extras over; otherwise only a data URI is copied. With a
     * null intentApp or neither case, the intent is bare.
     */
    public static Intent createIntent(Context context, Intent intentApp) {
        Intent intent = new Intent(context, MainActivity.class);
        // The extras branch wins. A push intent that also has a data URI passes its extras but not
        // the URI, so initialDeepLink and extra see no data for it.
        if (intentApp != null && intentApp.getExtras() != null && intentApp.getExtras().getBoolean("fcm_notification", false)) {
            intent.putExtras(intentApp.getExtras());
        } else if (intentApp != null && intentApp.getData() != null) {
            intent.setData(intentApp.getData());
        }
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        // A data URI with an id and no type (a return link) opens that campaign; typed links are
        // handled by initialDeepLink.
        if (getIntent().getData() != null) {
            String media_id = getIntent().getData().getQueryParameter("id");
            if (media_id != null && getIntent().getData().getQueryParameter("type") == null) {
                mActivity.startActivity(MarketDetailActivity.createIntent(mActivity, media_id));
            }
        }
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view itself through data binding so that binding is populated before
        // any later setup runs, and returns useBinding from the base class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        return useBinding;
    }

    @Override
    public void savedInstanceState(@NonNull Bundle outState) {
        // Saves the pager page, connectivity flag, orientation and slide position.
        // restoreInstanceState below reads back all of these except pagerPosition.
        outState.putInt("pagerPosition", getMainViewPager().getCurrentItem());
        outState.putBoolean("lastStatusInternetEnable", lastStatusInternetEnable);
        outState.putInt("lastOrientation", lastOrientation);
        outState.putInt("positionSlide", positionSlide);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // On a fresh start the bundle is null and the field defaults stay; a missing connectivity
        // key restores as true, matching the field's initial value.
        if (savedInstanceState != null) {
            positionSlide = savedInstanceState.getInt("positionSlide");
            lastOrientation = savedInstanceState.getInt("lastOrientation");
            lastStatusInternetEnable = savedInstanceState.getBoolean("lastStatusInternetEnable", true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void createLayout(Bundle savedInstanceState) {

        // Opens the portal screen on top of this one at every createLayout, so it appears on first
        // launch and again whenever the activity is recreated.
        startActivity(PortalActivity.createIntent(mActivity));

        // Applies the stored locale before any strings are read for the toolbar, drawer or tabs,
        // so those texts come out in the saved language.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));

        // Keeps the keyboard hidden when the screen opens and resizes the window when it does
        // appear, so inputs are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        /*
         * Handle events posted to the monitor view
         * */
        monitorSubscription = MainSubscription.getInstance()
                .getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Events arrive through the main thread's queue, so they are handled only
                    // after createLayout returns and build has created presenterNotification. A
                    // push message simply reloads the notification list.
                    if (o instanceof MessageGCM) {
                        presenterNotification.callServiceNotification("https://api.rewards.example/", UserPref.Get.tokenBuzz());
                    } else if (o instanceof CallPortalPosition) {
                        // Position 10 opens the check-in dialog at once. Any other position moves
                        // the pager after a delay of 0.5, presumably giving the portal time to
                        // close.
                        if (((CallPortalPosition) o).getPosition() != 10) {
                            DeleyUtils.handler(() -> {
                                CallPortalPosition callPortalPosition = (CallPortalPosition) o;
                                // Position 11 is special: it opens page 2 and sets the privilege
                                // list fragment's config to a fixed id; every other value is used
                                // directly as the page index.
                                if (callPortalPosition.getPosition() == 11) {
                                    getMainViewPager().setCurrentItem(2);
                                    Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, 2);
                                    if (fragment instanceof PrivilegeListFragment) {
                                        ((PrivilegeListFragment) fragment).setConfig("31952", "");
                                    }
                                } else {
                                    getMainViewPager().setCurrentItem(callPortalPosition.getPosition());
                                }
                            }, 0.5);
                        } else {
                            showCheckIn();
                        }
                    } else if (o instanceof LoginMain) {
                        // A login request from elsewhere triggers whatever click handling the
                        // toolbar's login image has, rather than calling loginApp directly.
                        binding.toolbarMain.imgLogin.performClick();
                    }

                });

        // All remaining setup happens in build, after the monitor subscription exists.
        build(savedInstanceState);
    }

    private void build(Bundle savedInstanceState) {

        // The receiver is created only once per instance and reports connectivity changes to
        // onChanged; a failed registration is printed rather than stopping setup.
        if (mReceiver == null)
            mReceiver = new NetworkReceiver(this);
        try {
            registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init binds the helper to the flow layout and content switches it to its content state;
        // both must precede any hideStatus call.
        flowLayoutUtils.init(binding.flowLayout, true);

        flowLayoutUtils.content();

        binding.incMenu.tvVersion.setText(VersionNameUtil.getVersion(mActivity, true));

        // The profile presenter is created with its progress disabled; its results arrive in
        // successProfile and failureProfile below.
        profilePresenter = new ProfilePresenterImpl(mActivity);
        profilePresenter.initView(this);
        profilePresenter.setDisableProgress();

        presenterNotification = new NotificationPresenter(mActivity);
        presenterNotification.initView(this);

        // The purchase view presenter is built here, while purchaseUsedPresenter was injected and
        // only needs this activity attached as its view.
        purchaseViewPresenter = new PurchaseViewPresenter(mActivity, this);
        purchaseUsedPresenter.initView(this);

        // The toolbar becomes the action bar and shows the home indicator, which drawerToggle uses
        // to open and close the drawer.
        setSupportActionBar(binding.toolbarMain.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toggle is set as the drawer's listener and a second listener is added for analytics,
        // so both receive open and close events.
        drawerToggle = new ActionBarDrawerToggle(mActivity, binding.drawerLayout, R.string.app_name, R.string.app_name);
        binding.drawerLayout.setDrawerListener(drawerToggle);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Both analytics events fire on each full opening of the drawer, however it was
            // opened.
            @Override
            public void onDrawerOpened(View drawerView) {
                App.trackEvent("Header Tab", "Click Side menu");
                App.trackEvent("Side menu", "View More");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

        });

        // The menu data must exist before initPager and onResume, since initDrawer builds the menu
        // list from it.
        drawerMenuData = new DrawerMenuData();

        // Order matters: the pager and its adapter must exist before the welcome popups, push
        // handling and deep links, because each can switch pages or look up page fragments.
        initPager();

        initWelcomePopups();

        /*
         * service ของ notification
         * และการใช้งาน fcm
         * */
        initialNotification();
        /*
         * DeepLink
         * */
        initialDeepLink();

        // A tap on the floating button opens the check-in dialog. A long press reveals the close
        // icon for 3.0 and then hides it again.
        binding.contentFloat.setOnClickListener(view -> {
            showCheckIn();
        });

        binding.contentFloat.setOnLongClickListener(view -> {
            // The check on GONE stops repeated long presses from stacking extra delayed hide tasks
            // while the icon is already showing.
            if (binding.imageClose.getVisibility() == View.GONE) {
                ViewUtils.visible(binding.imageClose);
                DeleyUtils.handler(() -> {
                    ViewUtils.gone(binding.imageClose);
                }, 3.0);
            }
            return true;
        });

        binding.imageClose.setOnClickListener(view -> {
            // The close icon hides only the button's view. isShowFloatService is untouched, so the
            // next page change to 1 or 4 or the next resume can show it again.
            ViewUtils.gone(binding.contentFloat);
        });

        // The user id goes to analytics when a profile is stored; any exception, such as a missing
        // profile, is ignored so setup still completes.
        try {
            App.trackUserId(UserPref.Get.profile().getUserId());
        } catch (Exception ignored) {
        }
    }

    /**
     * Chains two dialogs. A successful check-in opens the completion dialog, whose negative button
     * reloads page 3. A failure shows its description, and one specific error string also offers a
     * way to the profile screen.
     */
    public void showCheckIn() {

        DialogCheckIn dialog = new DialogCheckIn(mActivity);
        dialog.showAlertDialog(new DialogCheckIn.AlertDialogCallback() {
            @Override
            public void ClickPositive(String marketID, String marketName) {
                // The market id and name from the check-in dialog go straight to the completion
                // dialog; its ScreenOrientation callback does nothing here.
                DialogCheckInComplete dialogCheckInComplete = new DialogCheckInComplete(mActivity, marketID, marketName);
                dialogCheckInComplete.showAlertDialog(new DialogCheckInComplete.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {
                        // After a completed check-in, page 3 (my rewards) reloads its list.
                        Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, 3);
                        if (fragment instanceof HistoryEarnAndPurchaseFragment) {
                            ((HistoryEarnAndPurchaseFragment) fragment).callService();
                        }
                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
            }

            @Override
            public void ClickNegative(String description) {
                // Only this one error text, compared to a string resource, gets a second button
                // that opens ProfileActivity; every other error gets a plain dialog with a close
                // button.
                if (description.equals(getString(R.string.error_checkin_409_1403))) {
                    dialogApp.showAlertDialog(null, description, mActivity.getString(R.string.alert_text_close), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                            mActivity.startActivity(ProfileActivity.createIntent(mActivity));
                        }

                        @Override
                        public void ClickNegative() {

                        }

                        @Override
                        public void ScreenOrientation() {

                        }

                    });
                } else {
                    dialogApp.showAlertDialog(null, description, mActivity.getString(R.string.alert_text_close), null, null);
                }

            }

            @Override
            public void ScreenOrientation() {

            }
        });

    }

    @Override
    public void onChanged(boolean status) {
        if (status && !lastStatusInternetEnable) { //status true => it has internet, lastStatusInternetEnable false => don't have internet
            // Runs only on a false-to-true change. For example, false then true hides the offline
            // status after a delay of 1.0, while true then true does nothing.
            DeleyUtils.handler(() -> flowLayoutUtils.hideStatus(), 1.0);
        }
        lastStatusInternetEnable = status;

    }

    @Override
    public Toolbar toolbar() {
        return binding.toolbarMain.toolbar;
    }

    public void setToolbarCount() {
        // No stored token means logged out: the notification and point areas are hidden and the
        // login icon shown; with a token the reverse applies.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.toolbarMain.layoutNotification);
            ViewUtils.gone(binding.toolbarMain.layoutPoint);
            ViewUtils.visible(binding.toolbarMain.imgLogin);
        } else {
            ViewUtils.visible(binding.toolbarMain.layoutNotification);
            ViewUtils.visible(binding.toolbarMain.layoutPoint);
            ViewUtils.gone(binding.toolbarMain.imgLogin);
            try {
                // The level number parsed from the stored profile becomes a level name; a missing
                // profile or non-numeric level leaves the old text in place.
                binding.toolbarMain.tvToolbarPoint.setText(UserLevelUtils.getUserLevelNameByNumber(mActivity, Integer.parseInt(Pref.get.profile().getUserlevel())));
            } catch (Exception ignored) {
            }
        }
        // The same formatted points value fills both the toolbar and the drawer, and any '.' in it
        // is turned into ','; the toolbar adds the points label.
        binding.toolbarMain.txtPoint.setText(ValidateUtils.value(UserPref.Get.point().getPoints(), "0", true, true).replace(".", ",") + " " + getString(R.string.text_points));
        binding.incMenu.textViewPoints.setText(ValidateUtils.value(UserPref.Get.point().getPoints(), "0", true, true).replace(".", ","));
        // The basket count appears only when the stored cart count is present and above zero; zero
        // or missing hides it.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.cart().getCart_count()) && UserPref.Get.cart().getCart_count() > 0) {
            binding.toolbarMain.txtBasketCount.setVisibility(View.VISIBLE);
            binding.toolbarMain.txtBasketCount.setText(ValidateUtils.value(UserPref.Get.cart().getCart_count(), "0", true, true) + "");
        } else {
            binding.toolbarMain.txtBasketCount.setVisibility(View.GONE);
        }
        // The unread count is refreshed last, so every path that updates the toolbar also updates
        // the notification badge.
        setToolbarNotificationCount();

    }

    private void setToolbarNotificationCount() {
        // The text is always set, but the view is visible only for a count above zero, so a stale
        // number is never shown for zero.
        binding.toolbarMain.textNotification.setText(String.valueOf(UserPref.Get.notificationUnRead()));
        if (UserPref.Get.notificationUnRead() > 0) {
            ViewUtils.visible(binding.toolbarMain.textNotification);
        } else {
            ViewUtils.gone(binding.toolbarMain.textNotification);
        }
    }

    @Override
    public void setEmptyOrNotEmptyContent(boolean isEmpty) {
        if (isEmpty) {
            // Pages report through this method whether they are empty; the main root background
            // switches between the empty and normal drawables.
            binding.root.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_main_empty));
        } else {
            binding.root.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_main));
        }
    }

    public ToolbarMainBinding getToolbarMainBar() {
        return binding.toolbarMain;
    }

    @OnClick({R.id.img_search})
    public void onClickMenu(View v) {

        // Only the search icon is bound. A confirmed keyword opens the search results screen, and
        // cancelling does nothing.
        if (v.getId() == R.id.img_search) {
            App.trackEvent("Header Tab", "Click Search");
            dialogSearch = new DialogSearch(mActivity);
            dialogSearch.showAlertDialog(new DialogSearch.AlertDialogCallback() {
                @Override
                public void ClickPositive(String keyword) {
                    startActivity(SearchMarketListActivity.createIntent(mActivity, keyword, false));
                }

                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onPostCreate lets the toggle icon match a drawer state restored by the
        // framework.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is told of configuration changes so its icon keeps matching the drawer after,
        // for example, rotation.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home icon first and opens or closes the drawer; a home event it
        // does not claim is still consumed here, so it never reaches the base class.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void initDrawer() {

        // A fresh adapter is built on each call from the current menu list, so onResume and the
        // notification callback both rebuild the menu from scratch.
        menuRecyclerAdapter = new DrawerMenuExpandAdapter(mActivity, drawerMenuData.initialMenuList(mActivity, 0));

        binding.incMenu.recyclerViewDrawer.setAdapter(menuRecyclerAdapter);

        GridLayoutManager grid = new GridLayoutManager(mActivity, 2);
        // The grid has two columns. Items with config sub-items span both; others take one. For
        // example, plain, grouped, plain, plain gives rows [plain], [grouped], [plain, plain].
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.incMenu.recyclerViewDrawer.setLayoutManager(grid);
        binding.incMenu.recyclerViewDrawer.setNestedScrollingEnabled(false);

        // A null listener still marks the view clickable, so taps on the drawer background are
        // consumed instead of reaching the content behind it.
        binding.incMenu.contentDrawer.setOnClickListener(null);

        // My Rewards switches the pager to page 2 and closes the drawer after a delay of 0.4, so
        // the drawer slides away over the new page.
        binding.incMenu.contentMyRewards.setOnClickListener(view -> {
            App.trackEvent("Side menu", "Click My Rewards");
            binding.viewPagerMain.setCurrentItem(2);
            DeleyUtils.handler(() -> {
                binding.drawerLayout.closeDrawers();
            }, 0.4);
        });
    }

    /**
     * Must run after initDrawer, because it attaches listeners to the menuRecyclerAdapter that
     * method creates. The header switches between profile and sign-up actions by token.
     */
    private void setupDrawer() {

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.visible(binding.incMenu.contentLoginLogout);
            ViewUtils.visible(binding.incMenu.contentLogin);
            ViewUtils.visible(binding.incMenu.contentMember);
            ViewUtils.gone(binding.incMenu.contentSkipLogin);
            ViewUtils.visible(binding.incMenu.textViewPoints);
            ViewUtils.visible(binding.incMenu.tvPoint);
            try {
                binding.incMenu.textViewStatus.setText(UserLevelUtils.getUserLevelNameByNumber(mActivity, Integer.parseInt(Pref.get.profile().getUserlevel())));
            } catch (Exception ignored) {
            }
            binding.incMenu.textViewButtonHeader.setText(getString(R.string.drawer_menu_profile));
            binding.incMenu.imgTopSlide.setImageResource(R.drawable.ic_profile);
            binding.incMenu.contentTopSlide.setOnClickListener(view -> {
                clickAnalytics("profile");
                startActivity(ProfileActivity.createIntent(mActivity));
                DeleyUtils.handler(() -> {
                    binding.drawerLayout.closeDrawers();
                }, 0.4);
            });
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.incMenu.contentLoginLogout);
            ViewUtils.gone(binding.incMenu.contentMember);
            ViewUtils.visible(binding.incMenu.contentSkipLogin);
            ViewUtils.gone(binding.incMenu.textViewPoints);
            ViewUtils.gone(binding.incMenu.tvPoint);
            binding.incMenu.textViewButtonHeader.setText("ลงทะเบียน");
            binding.incMenu.imgTopSlide.setImageResource(R.drawable.ic_login2);
            // Logged out, the header starts the login screen with request code 101, which
            // onActivityResult handles the same way as 100.
            binding.incMenu.contentTopSlide.setOnClickListener(view -> {
                loginApp(101);
                DeleyUtils.handler(() -> {
                    binding.drawerLayout.closeDrawers();
                }, 0.4);
            });
        }

        binding.incMenu.contentSlide.setOnClickListener(null);

        // Every tap on a menu item or one of its config sub-items is routed to onClickActionDrawer
        // with the item position and sub-item index.
        menuRecyclerAdapter.setOnTabItemListener((tabView, position, isConfigItem, configIndex) -> onClickActionDrawer(position, isConfigItem, configIndex));

        menuRecyclerAdapter.setOnCallbackLanguage(this::onChangeNotification);

        // This second token check only updates the header prompt text and hides My Rewards for
        // logged-out users.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            binding.incMenu.tvRegisterHeader.setText(getString(R.string.text_please_login));
            binding.incMenu.contentMyRewards.setVisibility(View.GONE);
        }
    }

    /**
     * Runs checks in a fixed order, each able to stop the tap: network first, then token needs of
     * the item and its config sub-item, then the special icons, and finally launching the item's
     * intent.
     */
    private void onClickActionDrawer(int position, boolean isConfigItem, int configIndex) {

        // Offline, a new dialog with only a close button is shown and nothing else runs, so no
        // menu action needs the network check itself.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp = new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }

        /*
         * เช็ค token ก่อนใช้งาน
         * */
        if (menuRecyclerAdapter.getItemMenu(position).isNeedToken() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            // An item flagged as needing a token asks a logged-out user to log in; OK starts login
            // with request code 101.
            dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {
                    loginApp(101);
                }

                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
            return;
        }

        // The same login prompt applies when the chosen config sub-item, rather than the item,
        // needs a token; each part of the condition guards the next lookup.
        if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex))
                && menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex).isNeedToken()
                && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {
                    loginApp(101);
                }

                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
            return;
        }

        // The item with the language icon toggles the stored notification setting and returns
        // before any drawer closing or intent launch.
        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getIcon()) && menuRecyclerAdapter.getItemMenu(position).getIcon() == R.drawable.ic_slide_menu_language) {
            clickAnalytics(menuRecyclerAdapter.getItemMenu(position).getAnalyticType());
            onChangeNotification(!UserPref.Get.profile().isNotificationEnable());
            return;
        }

        // The drawer closes after a delay of 0.4 when the item or chosen sub-item asks for it.
        // This step has no return, so the later login, logout and intent steps still run.
        if (menuRecyclerAdapter.getItemMenu(position).isCloseSlide() ||
                (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0
                        && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex))
                        && menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex).isCloseSlide())) {
            DeleyUtils.handler(() -> {
                binding.drawerLayout.closeDrawers();
            }, 0.4);
        }

        // The login and logout icons are matched by drawable id: login uses request code 100, and
        // logout opens the shared logout dialog.
        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getIcon()) && menuRecyclerAdapter.getItemMenu(position).getIcon() == R.drawable.ic_slide_menu_login) {
            loginApp(100);
            return;
        }

        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getIcon()) && menuRecyclerAdapter.getItemMenu(position).getIcon() == R.drawable.ic_slide_menu_logout) {
            ResumeUtils.showDialogLogout(this);
            return;
        }

        if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex))
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex).getModel())) {
            menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex).getModel().getMenu_type();
            throw new NullPointerException();
        }

        Intent intent;
        // A sub-item's intent is used only when the tap came from a config item; otherwise the
        // item's own intent is used. A null intent does nothing.
        intent = isConfigItem ? menuRecyclerAdapter.getItemMenu(position).getConfigItems().get(configIndex).getIntent() : menuRecyclerAdapter.getItemMenu(position).getIntent();
        if (intent != null) {
            // An item whose text equals the login menu string starts its intent and finishes this
            // activity, with no analytics; any other item is tracked and opened on top.
            if (menuRecyclerAdapter.getItemMenu(position).getTextMenu().equals(getString(R.string.drawer_menu_login))) {
                startActivity(intent);
                finish();
            } else {
                clickAnalytics(menuRecyclerAdapter.getItemMenu(position).getAnalyticType());
                startActivity(intent);
            }
        }

    }

    /**
     * Sends the notification setting to the server through AuthUtils and, when the callback runs,
     * rebuilds the drawer so the menu shows the new state.
     */
    void onChangeNotification(boolean isNotification) {

        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp = new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }

        // The progress dialog appears only for a logged-in user, and the callback dismisses it
        // under the same check, so a logged-out call neither shows nor dismisses it.
        if (ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialog.show();
        }

        HttpParams params = new HttpParams();

        AuthUtils.updateLanguageAndNotification(this, "https://api.rewards.example/", UserPref.Get.tokenBuzz(), isNotification, null, params, language -> {
            if (ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz())) {
                dialog.dismiss();
            }
            initDrawer();
            setupDrawer();
        });

    }

    /**
     * The request code is returned to onActivityResult; both 100 and 101 reload the pager and
     * reopen the portal after a successful login.
     */
    public void loginApp(int dataType) {
        startActivityForResult(LoginActivity.createIntent(mActivity, true), dataType);
    }

    @OnClick({R.id.textViewButtonHeader, R.id.imgBottomSlide})
    public void onClickLoginLogout(View v) {
        // The two branches are exact opposites. Logged in shows the logout dialog; logged out
        // starts login with code 100. The drawer closes after a delay of 0.4 either way.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            App.trackEvent("Side menu", "Click Logout");
            ResumeUtils.showDialogLogout(this);
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            App.trackEvent("Side menu", "Click Log In");
            loginApp(100);
        }
        DeleyUtils.handler(() -> {
            binding.drawerLayout.closeDrawers();
        }, 0.4);
    }

    /**
     * The adapter is set at once, but analytics and the tab strip wait for a delay of 1.0;
     * setupTabMenu then selects page 1 after a further 0.5.
     */
    private void initPager() {
        setupPager();
        DeleyUtils.handler(() -> {
            App.trackScreen("Home");
            App.trackEvent("Tab Menu", "Click Home");
            setupTabMenu(1);
        }, 1.0);
    }

    private void setupPager() {
        try {
            // The adapter receives 2. The offscreen limit is set to the full tab count, so every
            // page's fragment stays alive and page lookups find existing fragments.
            mainPageAdapter = new MainPageAdapter(getSupportFragmentManager(), this, 2);
            binding.viewPagerMain.setAdapter(mainPageAdapter);
            binding.viewPagerMain.setOffscreenPageLimit(MainPageAdapter.tabCount);
            binding.viewPagerMain.setPagingEnabled(false);

            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 is never shown. Selecting it opens PortalActivity and returns the
                    // pager to page 1 after a delay of 0.5, which fires this listener again for
                    // page 1.
                    if (position == 0) {
                        startActivity(PortalActivity.createIntent(mActivity));
                        DeleyUtils.handler(new DeleyUtils.CallbackThread() {
                            @Override
                            public void onHandler() {
                                getMainViewPager().setCurrentItem(1);
                            }
                        }, 0.5);
                    } else {
                        // Recorded before the try block, so positions are updated even if
                        // notifying the fragment throws below.
                        previousTabPosition = currentTabPosition;
                        currentTabPosition = position;
                        try {
                            setSelectTab(position);
                            setCurrentTabItem(position);

                            // The selected fragment chooses the background. Pages reporting
                            // emptiness set it themselves, web pages always use the normal
                            // background, and the history page reloads its data.
                            Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, position);

                            if (fragment instanceof BackgroundEmptyActivityFragment) {
                                setEmptyOrNotEmptyContent(((BackgroundEmptyActivityFragment) fragment).isEmpty());
                            } else if (fragment instanceof WebViewFragment) {
                                setEmptyOrNotEmptyContent(false);
                            } else if (fragment instanceof HistoryEarnAndPurchaseFragment) {
                                ((HistoryEarnAndPurchaseFragment) fragment).callServiceSelect();
                            }

                            // Analytics per page. Pages 2 and 3 report the same screen name with
                            // different events; pages 5 and 6 share both screen and event, and
                            // other pages send nothing.
                            switch (position) {
                                case 1:
                                    App.trackScreen("Home");
                                    App.trackEvent("Tab Menu", "Click Home");
                                    break;
                                case 2:
                                    App.trackScreen("Privilege List");
                                    App.trackEvent("Tab Menu", "Click Privilege");
                                    break;
                                case 3:
                                    App.trackScreen("Privilege List");
                                    App.trackEvent("Tab Menu", "Click Rewards");
                                    break;
                                case 4:
                                    App.trackScreen("Activity");
                                    App.trackEvent("Tab Menu", "Click Activity");
                                    break;
                                case 5:
                                case 6:
                                    App.trackScreen("Product List");
                                    App.trackEvent("Tab Menu", "Click Product");
                                    break;
                                case 7:
                                    App.trackScreen("News");
                                    App.trackEvent("Tab Menu", "Click News");
                                    break;
                                case 8:
                                    App.trackScreen("Claim");
                                    App.trackEvent("Tab Menu", "Click Services");
                                    break;
                            }

                            // Shown only when the check-in service allowed it and the page is 1 or
                            // 4; every other page hides the button.
                            if ((position == 1 || position == 4) && isShowFloatService) {
                                ViewUtils.visible(binding.contentFloat);
                            } else {
                                ViewUtils.gone(binding.contentFloat);
                            }
                        } catch (Exception e) {
                            // Any failure while notifying fragments is only logged, so a bad page
                            // cannot break tab switching.
                            Logg.w("setupPager Exception:= " + e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logg.e("setupPager Exception:= " + e);
        }
    }

    private void setupTabMenu(int selectPosition) {
        try {
            // Each tab view is inflated with a title and icon chosen by position; a position above
            // 8 gets the inflated layout with no text or icon set.
            binding.viewpagertabMain.setCustomTabView((container, position, mTabCount) -> {

                CustomNavigationMainItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.custom_navigation_main_item, container, false);

                // Minimum width is the screen width divided by 4.5. For example, a 1080-pixel-wide
                // screen gives 240 pixels per tab, so about four and a half tabs fit before
                // scrolling.
                binding.bottomNavigationItemTitle.setMinWidth((int) (ScreenUtils.getScreenWidth(mActivity) / 4.5));
                switch (position) {
                    case 0:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_portal));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_portal);
                        break;
                    case 1:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_home));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_home);
                        break;
                    case 2:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_privilege));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_privilege);
                        break;
                    case 3:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.drawer_menu_my_rewards));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_my_rewards);
                        break;
                    case 4:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_activity));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_activity);
                        break;
                    case 5:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_policy));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_policy);
                        break;
                    case 6:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_product));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_product);
                        break;
                    case 7:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_news));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_news);
                        break;
                    case 8:
                        binding.bottomNavigationItemTitle.setText(getString(R.string.header_menu_cliam));
                        binding.bottomNavigationItemIcon.setImageResource(R.drawable.selector_tab_service);
                        break;
                }

                return binding.getRoot();
            });

            // The tab strip is attached to the pager only after its tab view factory is set, so
            // each tab is built by the factory above.
            binding.viewpagertabMain.setViewPager(this.binding.viewPagerMain);
            // After a delay of 0.5 the pager moves to the requested page, and the fragment and tab
            // highlight are updated directly, in case the listener does not fire because the page
            // is already current.
            DeleyUtils.handler(() -> {
                getMainViewPager().setCurrentItem(selectPosition);
                setSelectTab(selectPosition);
                setCurrentTabItem(selectPosition);
            }, 0.5);
        } catch (Exception e) {
            Logg.e("setupTabMenu Exception:= " + e);
        }
    }

    public ViewPager getMainViewPager() {
        return binding.viewPagerMain;
    }

    /**
     * Tells the page's fragment it was selected. Privilege lists also reset to their view-all
     * config, and the web page at position 5 enters and, on its first selection, starts the policy
     * URL request.
     */
    private void setSelectTab(int position) {
        Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, position);

        if (fragment instanceof DashboardWithMarketListFragment) {
            ((DashboardWithMarketListFragment) fragment).select();
        } else if (fragment instanceof PrivilegeListFragment) {
            ((PrivilegeListFragment) fragment).select();
            ((PrivilegeListFragment) fragment).setConfigViewAll();
        } else if (fragment instanceof WebViewFragment) {
            // Only position 5 is treated as the policy page; a web fragment on any other position
            // gets no call here.
            if (position == 5) {
                ((WebViewFragment) fragment).onEnter();
                if (isFirstOpenPolicy) {
                    encryptPolicy(position);
                    isFirstOpenPolicy = false;
                }
            }
        }
    }

    public void setCurrentTabItem(int position) {
        // Clears the selected state on every tab, then sets it on the requested one; tabs not yet
        // created return null and are skipped.
        for (int i = 0; i < MainPageAdapter.tabCount; i++) {
            View v = binding.viewpagertabMain.getTabAt(i);
            if (v != null) {
                CustomNavigationMainItemBinding binding = DataBindingUtil.bind(v);
                binding.contentTab.setSelected(false);
            }
        }
        View v = binding.viewpagertabMain.getTabAt(position);
        if (v != null) {
            CustomNavigationMainItemBinding binding = DataBindingUtil.bind(v);
            binding.contentTab.setSelected(true);// select current tab
        }
    }

    public void slideCategory(String categoryId, DashboardModel dashboardModel) {
        // The drawer closes first, whatever path follows.
        binding.drawerLayout.closeDrawer(Gravity.LEFT);

        // A category id with a logged-in user is handed to the model-based overload, which does
        // nothing for a null model. Logged-out users get a login prompt using code 100, and an
        // empty id goes to page 1.
        if (ValidateUtils.notEmptyOrNull(categoryId)) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                slideCategory(dashboardModel);
            } else {
                dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {
                        loginApp(100);
                    }

                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
            }
        } else {
            getMainViewPager().setCurrentItem(1);
        }
    }

    public void slideCategory(DashboardModel dashboardModel) {
        // A campaign id on the model wins over a URL; with neither, or a null model, nothing
        // opens.
        if (ValidateUtils.notEmptyOrNull(dashboardModel)) {
            if (ValidateUtils.notEmptyOrNull(dashboardModel.getCategory_inactive_campaign())) {
                startActivity(MarketDetailActivity.createIntent(mActivity, dashboardModel.getCategory_inactive_campaign()));
            } else if (ValidateUtils.notEmptyOrNull(dashboardModel.getCategory_inactive_url())) {
                startActivity(WebViewActivity.createIntent(mActivity, dashboardModel.getCategory_inactive_url(), getString(R.string.header_notification_link)));
            }
        }

    }

    public void callMarketCategory(int positionFragment) {
        // Looks up page 1 and forwards the position only when that page is a privilege list
        // fragment; any other type is ignored.
        Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, 1);
        if (fragment instanceof PrivilegeListFragment) {
            ((PrivilegeListFragment) fragment).callMarketListFromCategory(positionFragment);
        }
    }

    private void encryptPolicy(int position) {
        // ID card number, user id and email are read from the stored profile and login and passed
        // through ValidateUtils.value before being sent for encryption.
        String id = ValidateUtils.value(Pref.get.profile().getIdcard());
        String refno = ValidateUtils.value(UserPref.Get.login().getUserId());
        String email = ValidateUtils.value(Pref.get.profile().getEmail());

        // The request runs asynchronously. Its failure callback is empty, and isFirstOpenPolicy is
        // already cleared, so a failed request is not repeated in this instance.
        ModuleEncryption.encrypt(
                mActivity,
                id,
                refno,
                email,
                new ModuleEncryption.PolicyEncryptionCallback() {
                    @Override
                    public void onSuccess(ResponseModel responseModel, PolicyEncryptionResponseModel model) {
                        if (model != null) {
                            // The ref code from the response builds the insurance URL, which is
                            // loaded into the web fragment at the position that was selected when
                            // the request started.
                            String url = InsuranceUrlBuilderKt.getInsuranceUrl(ValidateUtils.value(model.getRefCode()));

                            Fragment fragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, position);
                            if (fragment instanceof WebViewFragment) {
                                ((WebViewFragment) fragment).setUrl(url);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseModel responseModel) {

                    }
                });
    }

    private void initWelcomePopups() {
        // Gathers the friend code, badges and points from the stored login and shows them after a
        // delay of 3.0, so the first screens can settle before popups appear.
        String uniqueCode = Pref.get.getFriendGetFriendCode();
        ArrayList<BadgesEntity> listBadges = new ArrayList<>();
        int points = 0;

        LoginFacebookModel model = UserPref.Get.login();
        // Badges and points are read only when the stored login has a buzzebees entity with
        // badges; otherwise the list stays empty and points stay 0.
        if (model.getBuzzebees() != null && model.getBuzzebees().getBadges() != null) {
            listBadges.addAll(model.getBuzzebees().getBadges());
            // Each badge with an auto-redeem campaign is copied, with its campaign, to the end of
            // the list. The original entry, at the same index i because addAll kept the order, has
            // its campaign cleared, so it shows first as a plain unlock and then again as a
            // campaign.
            for (int i = 0; i < ValidateUtils.sizeOf(model.getBuzzebees().getBadges()); i++) {
                if (ValidateUtils.notEmptyOrNull(model.getBuzzebees().getBadges().get(i).getAuto_redeem()) && ValidateUtils.notEmptyOrNull(model.getBuzzebees().getBadges().get(i).getAuto_redeem().getCampaignId())) {
                    BadgesEntity badgesEntity = new BadgesEntity();
                    badgesEntity.setAuto_redeem(model.getBuzzebees().getBadges().get(i).getAuto_redeem());
                    badgesEntity.setId(model.getBuzzebees().getBadges().get(i).getId());
                    badgesEntity.setName(model.getBuzzebees().getBadges().get(i).getName());
                    badgesEntity.setDescription(model.getBuzzebees().getBadges().get(i).getDescription());
                    badgesEntity.setFb_description(model.getBuzzebees().getBadges().get(i).getFb_description());
                    listBadges.add(badgesEntity);
                    listBadges.get(i).setAuto_redeem(null);
                }
            }

            // Only positive points are kept; zero or negative leave points at 0, and then
            // showBadge falls back to stored traces.
            if (model.getBuzzebees().getPoints() > 0) {
                points = model.getBuzzebees().getPoints();
            }

            // The entity is replaced with a new one and saved, so these badges and points are
            // taken from the login only here and are not read again from it.
            model.setBuzzebees(new LoginFacebookModel.BuzzebeesEntity());
            UserPref.Put.login(model);
        }

        final int finalPoints = points;
        // The values are captured in final locals for the delayed lambda; the activity is passed
        // to the delay helper as well.
        DeleyUtils.handler(mActivity, () -> {
            showWelcomePopups(uniqueCode, listBadges, finalPoints);
        }, 3.0);

    }

    private void showWelcomePopups(String uniqueCode, ArrayList<BadgesEntity> listBadges, int points) {
        // A stored friend code is redeemed first, and its success or failure dialog leads into the
        // badge chain; without a code the chain starts at once from index 0.
        if (ValidateUtils.notEmptyOrNull(uniqueCode)) {
            ModuleFriendGetFriend.useCode(mActivity, uniqueCode, new ModuleFriendGetFriend.UseFriendGetFriendCodeCallback() {
                @Override
                public void onSuccess(ResponseModel responseModel, boolean isSpam) {
                    // The response can arrive after the activity has begun finishing; in that case
                    // no dialog is shown and the badge chain never starts.
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    // Both buttons continue to the first badge, so the chain proceeds whichever
                    // button is pressed.
                    dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_use_friend_code_success, R.string.alert_text_close, R.string.alert_text_close, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                            showBadge(0, listBadges, points);
                        }

                        @Override
                        public void ClickNegative() {
                            showBadge(0, listBadges, points);
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                }

                @Override
                public void onFailure(ResponseModel responseModel) {
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_use_friend_code_failure, R.string.alert_text_close, R.string.alert_text_close, new DialogApp.AlertDialogCallback() {

                        @Override
                        public void ClickPositive() {
                            showBadge(0, listBadges, points);
                        }

                        @Override
                        public void ClickNegative() {
                            showBadge(0, listBadges, points);
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                }
            });
        } else {
            showBadge(0, listBadges, points);
        }
    }

    public void openMarketPlaceBzBsCategory(String url) {
        startActivity(MarketListActivity.createIntent(mActivity, url));
    }

    @Override
    public void successProfile(ResponseModel responseModel, ProfileModel profileModel) {
        hideProgress();
        // The profile from the presenter is stored so later toolbar and drawer refreshes read the
        // new level and details.
        UserPref.Put.profile(profileModel, false);
    }

    @Override
    public void failureProfile(ResponseModel responseModel) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops monitor events from touching views while the activity is torn
        // down.
        if (monitorSubscription != null) {
            monitorSubscription.unsubscribe();
        }
        // As its registration, a failed release is only printed.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is filled from stored values at once; ResumeUtils then refreshes data and
        // calls back to redraw the cart and point counts.
        setToolbarCount();
        ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {
                MainActivity.this.setToolbarCount();
            }

            @Override
            public void point() {
                MainActivity.this.setToolbarCount();
            }

            @Override
            public void dashboard(boolean status) {

            }

            @Override
            public void profile(boolean showBlink, ResponseModel responseModel) {
                // A profile refresh that reports a blink stores a flag for later; this screen does
                // not show the blink itself.
                if (showBlink) {
                    Pref.put.isShowBlinkPoint(true);
                }

            }
        });

        // The notification list is reloaded on each resume so the unread badge matches the server.
        presenterNotification.callServiceNotification("https://api.rewards.example/", UserPref.Get.tokenBuzz());
        ViewUtils.visible(binding.toolbarMain.imgSearch);

        // The drawer is rebuilt on each resume, in this order, so a login or logout done elsewhere
        // is reflected in the menu.
        initDrawer();
        setupDrawer();
        // Logged out, the unread count is reset to 0 and the launcher badge updated. Logged in,
        // the check-in status decides whether the floating button and the automatic check-in
        // dialog appear.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            UserPref.Put.notificationUnRead(0);
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } else {
            ModuleCheckIn.callStatus(mActivity, new ModuleCheckIn.response() {
                @Override
                public void onSuccess(ResponseModel responseModel, CheckInDayModel checkInDayModel) {
                    String userLevel = ValidateUtils.value(UserLevelUtils.getUserLevelNumber(UserPref.Get.login().getUserLevel()));
                    // A check-in result plus any user level other than the one fixed value
                    // compared here allows the floating button; a null result or that level hides
                    // it.
                    if (ValidateUtils.notEmptyOrNull(checkInDayModel) && !userLevel.equals("4611686018427387904")) {
                        isShowFloatService = true;
                        if (binding.viewPagerMain.getCurrentItem() == 1 || binding.viewPagerMain.getCurrentItem() == 4) {
                            ViewUtils.visible(binding.contentFloat);
                        } else {
                            ViewUtils.gone(binding.contentFloat);
                        }
                        // The automatic check-in dialog is considered only once per instance and
                        // at most once per 24 hours.
                        if (isFirstOpen) {
                            isFirstOpen = false;

                            // If the stored time is still ahead, the callback returns without
                            // showing the dialog. For example, a dialog shown at 09:00 blocks
                            // another until 09:00 the next day.
                            long getTime = Calendar.getInstance().getTimeInMillis();
                            if (getTime <= Pref.get.dateGameResume()) {
                                return;
                            }

                            // The next allowed time is set 24 hours ahead before the dialog is
                            // shown, so a dismissed dialog still counts.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.HOUR, 24);
                            Pref.put.dateGameResume(calendar.getTimeInMillis());

                            showCheckIn();
                        }
                    } else {
                        // Without a result, or at the excluded level, the flag is cleared and the
                        // first-open chance is used up; the button's view is not changed in this
                        // branch.
                        isFirstOpen = false;
                        isShowFloatService = false;
                    }
                }

                @Override
                public void onFailure(ResponseModel responseModel) {
                    // Each part of this guard is required before the next lookup. A response, a
                    // result and a parsed error must all exist; otherwise the button is hidden and
                    // the flags cleared.
                    if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()) && ValidateUtils.notEmptyOrNull(ErrorAction.getError(responseModel.getResult()))) {
                        ErrorDialogModel.ErrorEntity errorEntity = ErrorAction.getError(responseModel.getResult()).getError();
                        if (ValidateUtils.notEmptyOrNull(errorEntity)) {
                            String userLevel = ValidateUtils.value(UserLevelUtils.getUserLevelNumber(UserPref.Get.login().getUserLevel()));
                            // A 409 error with id 1408 or 2109, for a user not at the excluded
                            // level, still allows the floating button; every other error hides it.
                            if (errorEntity.getCode().equals("409") && (errorEntity.getId().equals("1408") || errorEntity.getId().equals("2109")) && !userLevel.equals("4611686018427387904")) {
                                isShowFloatService = true;
                                if (isFirstOpen) {
                                    isFirstOpen = false;
                                    // Only id 1408 can open the automatic check-in dialog, under
                                    // the same once-per-instance and 24-hour rules as the success
                                    // path.
                                    if (errorEntity.getId().equals("1408")) {
                                        long getTime = Calendar.getInstance().getTimeInMillis();
                                        if (getTime <= Pref.get.dateGameResume()) {
                                            // Returning here exits the callback before the
                                            // visibility step below, so the button keeps whatever
                                            // visibility it had.
                                            return;
                                        }
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.HOUR, 24);
                                        Pref.put.dateGameResume(calendar.getTimeInMillis());
                                        showCheckIn();
                                    }
                                }
                                if (binding.viewPagerMain.getCurrentItem() == 1 || binding.viewPagerMain.getCurrentItem() == 4) {
                                    ViewUtils.visible(binding.contentFloat);
                                } else {
                                    ViewUtils.gone(binding.contentFloat);
                                }
                            } else {
                                // The two else branches below and this one all end the same way:
                                // no auto prompt, button hidden, flag cleared.
                                isFirstOpen = false;
                                ViewUtils.gone(binding.contentFloat);
                                isShowFloatService = false;
                            }
                        } else {
                            isFirstOpen = false;
                            ViewUtils.gone(binding.contentFloat);
                            isShowFloatService = false;
                        }
                    } else {
                        isFirstOpen = false;
                        ViewUtils.gone(binding.contentFloat);
                        isShowFloatService = false;
                    }
                }
            });

        }
        // Back in the foreground with a network, any leftover offline status in the flow layout is
        // hidden.
        if (NetUtil.isNetworkAvailable(mActivity) && ValidateUtils.notEmptyOrNull(flowLayoutUtils)) {
            flowLayoutUtils.hideStatus();
        }
    }

    private void initialNotification() {

        // The current FCM token is stored only for a logged-in user who has one; the presenter
        // then reads the launch intent after a delay of 1.0, so pushes that opened the app are
        // handled once the pager exists.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.notEmptyOrNull(FirebaseInstanceId.getInstance().getToken())) {
            UserPref.Put.gcmRegisterId(FirebaseInstanceId.getInstance().getToken());
        }
        DeleyUtils.handler(() -> {
            fcmPresenterUi.init(this);
            fcmPresenterUi.initialIntent(getIntent());

        }, 1.0);
    }

    @Override
    public void notificationShowMessage(String message, FCMPresenter.FCMCampaignType type) {
        // A plain push message gets a new close-only dialog titled with the notification header.
        dialogApp = new DialogApp(this, false, false);
        dialogApp.showAlertDialog(getString(R.string.text_notification_message), message, getString(R.string.alert_text_close));
    }

    @Override
    public void notificationCampaign(String message, FCMPresenter.FCMCampaignType type) {
        // For a campaign push, message carries the campaign id passed to the detail screen.
        startActivity(MarketDetailActivity.createIntent(mActivity, message));
    }

    @Override
    public void notificationBadge(String message, FCMPresenter.FCMCampaignType type) {
        // Badge pushes reuse the badge action parser, so message uses the same prefixes, such as
        // "campaignid:".
        openBadgeActionMain(message);
    }

    @Override
    public void notificationLink(String message, FCMPresenter.FCMCampaignType type) {
        // One exact profile URL opens ProfileActivity directly; the comparison is exact, so any
        // extra parameters fall through to the later checks.
        if (message.equals("https://www.member.example/Profile.aspx")) {
            startActivity(new Intent(this, ProfileActivity.class));
            return;
        }
        // Member web app links switch to page 5 after a delay of 1.0 and post the URL as an
        // openWebsite event; this activity's own monitor subscriber has no branch for that type.
        if (message.contains("https://webapp.member.example/web/memberWebApp")) {
            DeleyUtils.handler(() -> getMainViewPager().setCurrentItem(5), 1.0);

            MainSubscription.getInstance()
                    .updateMonitorView(
                            new openWebsite(
                                    ValidateUtils.value(message)
                            )
                    );

        } else {
            // Any other link opens in a standalone web view with the notification link header.
            startActivity(WebViewActivity.createIntent(mActivity, message, getString(R.string.header_notification_link)));
        }
    }

    @Override
    public void notificationAdminReply(String message, FCMPresenter.FCMCampaignType type) {
        // The message is passed with true to the reply screen.
        startActivity(ReplyActivity.createIntent(mActivity, message, true));
    }

    @Override
    public void notificationCategory(String category, String subCategory, FCMPresenter.FCMCampaignType type) {
        // Maps a category to a page after a delay of 1.0: "1" and "24405" go to 6, "24407" to 4,
        // "24406" to 7, and anything else to 2. subCategory is not used.
        DeleyUtils.handler(() -> {
            if (category.equals("1")) {
                getMainViewPager().setCurrentItem(6);
            } else if (category.equals("24405")) {
                getMainViewPager().setCurrentItem(6);
            } else if (category.equals("24407")) {
                getMainViewPager().setCurrentItem(4);
            } else if (category.equals("24406")) {
                getMainViewPager().setCurrentItem(7);
            } else {
                getMainViewPager().setCurrentItem(2);
            }
        }, 1.0);
    }

    @Override
    public void notificationStamp(String message, String code, String stampId, FCMPresenter.FCMCampaignType type) {

    }

    @Override
    public void notificationResume(FCMPresenter.FCMCampaignType type) {
        // Reruns the resume refresh for a push, redrawing cart and point counts without the blink
        // flag handling that onResume adds.
        ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {
                MainActivity.this.setToolbarCount();
            }

            @Override
            public void point() {
                MainActivity.this.setToolbarCount();
            }

            @Override
            public void dashboard(boolean status) {

            }

            @Override
            public void profile(boolean showBlink, ResponseModel responseModel) {

            }

        });
    }

    @Override
    public void notificationCart(FCMPresenter.FCMCampaignType type) {
        // The cart URL is built from the stored buy-point token and opened in a web view, the same
        // as the toolbar basket.
        startActivity(WebViewActivity.createIntent(mActivity, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "splus-app:"), getString(R.string.header_main_cart)));
    }

    @Override
    public void notificationMarketPlace(FCMPresenter.FCMCampaignType type) {
        // A null URL is passed to the market list screen here, unlike openMarketPlaceBzBsCategory.
        startActivity(MarketListActivity.createIntent(mActivity, null));
    }

    @Override
    public void notificationDashboard(String url, FCMPresenter.FCMCampaignType type) {
        // Only the URL argument is filled; the other text arguments are empty strings.
        startActivity(DashboardSubActivity.createIntent(mActivity, "", url, "", "", ""));
    }

    @Override
    public void successNotification(ResponseModel responseModel, ArrayList<ToolbarNotificationModel> items) {
        // Counts items whose read flag is false. For example, five items with two read store 3,
        // which the launcher badge and toolbar then show.
        int notRead = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isIsRead())
                notRead++;
        }
        // The count is stored before the launcher badge is set; a badge failure is printed and the
        // toolbar is still updated.
        UserPref.Put.notificationUnRead(notRead);
        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setToolbarNotificationCount();
    }

    @Override
    public void failureNotification(ResponseModel responseModel) {

    }

    private void initialDeepLink() {
        // Only typed links are handled here: category opens after a delay of 2.0 via
        // slideCategory, dashboard opens with its config parameter, campaign_detail opens the
        // campaign by id.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri deepLinkUri = getIntent().getData();
            if (ValidateUtils.notEmptyOrNull(deepLinkUri)) {
                // Query parameter names are only logged, for inspection.
                Set<String> keyLog = deepLinkUri.getQueryParameterNames();
                for (String key : keyLog) {
                    Logg.i("Key : " + key);
                }
                // ValidateUtils.value guards the switch against a missing type; an unknown type
                // matches no case and nothing happens.
                switch (ValidateUtils.value(deepLinkUri.getQueryParameter("type"))) {
                    case "category":
                        DeleyUtils.handler(() -> {
                            slideCategory(ValidateUtils.value(deepLinkUri.getQueryParameter("id")), null);
                        }, 2.0);
                        break;
                    case "dashboard":
                        startActivity(DashboardSubActivity.createIntent(mActivity, "", ValidateUtils.value(deepLinkUri.getQueryParameter("config")), "", "", ""));
                        break;
                    case "campaign_detail":
                        startActivity(MarketDetailActivity.createIntent(mActivity, ValidateUtils.value(deepLinkUri.getQueryParameter("id"))));
                        break;
                }
            }
        }
    }

    @Override
    public void openProfile(PurchaseViewPresenter.IntentType intentType) {

    }

    @Override
    public void openWebsiteWithOutClass(Intent intent, PurchaseViewPresenter.IntentType intentType) {

    }

    @Override
    public void callServicePurchaseVerify(String hash) {

    }

    @Override
    public void callServicePurchaseVerifyAuto(String hash) {

    }

    @Override
    public void callServicePurchaseWinner(PurchaseModel purchaseModel) {

    }

    @Override
    public void callServicePurchaseUsed(PurchaseModel purchaseModel) {

    }

    @Override
    public void successLoadMorePointLog(ArrayList<PurchasePointLogModel> purchases) {

    }

    @Override
    public void successRefreshPointLog(ArrayList<PurchasePointLogModel> purchases) {

    }

    @Override
    public void failureLoadMore() {

    }

    @Override
    public void showDialogConfirmUsed(PurchaseModel purchase, MarketPlaceDetailModel model) {

    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void openDialogInstall() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void successRefresh(ArrayList<PurchaseModel> purchases) {
        // Results of the rewards reload started in showBadge. The first purchase is marked used
        // through the used-purchase presenter and shown in the code dialog, so the list must not
        // be empty.
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
        purchaseUsedPresenter.callServicePurchaseUsed("https://api.rewards.example/", UserPref.Get.tokenBuzz(), purchases.get(0));
        // A new code dialog is created for each refresh, and successPurchaseUsed fills it later
        // through this field.
        showCodeApp = new DialogShowCodeApp(mActivity, true, false);
        showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                // Closing the dialog hands orientation back to the user's choice.
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void ScreenOrientation() {
                // The dialog asks to lock orientation; the current one is kept, as portrait or
                // landscape.
                if (ScreenUtils.isPortrait(mActivity)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                } else
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
            }
        });
        // The dialog first shows the purchase alone; successPurchaseUsed later adds the
        // confirmation data to the same instance.
        showCodeApp.setDataDialog(purchases.get(0));
        showCodeApp.showDialog(getString(R.string.alert_text_close));
    }

    @Override
    public void successLoadMore(ArrayList<PurchaseModel> purchases, ArrayList<PurchaseModel> purchaseModels) {

    }

    @Override
    public void updateProgressLoadMore(ArrayList<PurchaseModel> purchases) {

    }

    @Override
    public void failureRefresh() {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

    }

    @Override
    public void successPurchaseUsed(ResponseModel responseModel, ConfirmOnDialogRedeemModel confirmModel, PurchaseModel purchaseModel) {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
        // Relies on showCodeApp from successRefresh and tells the purchase view presenter the item
        // is now used.
        showCodeApp.setDataDialog(purchaseModel, confirmModel);
        purchaseViewPresenter.updateUse(true);
    }

    @Override
    public void failurePurchaseUsed(ResponseModel responseModel) {

    }

    /**
     * Shows the badges one at a time, starting from count; each button press calls this again with
     * count + 1. When the list is used up, it shows the points toast, then any stored trace
     * points.
     */
    private void showBadge(int count, ArrayList<BadgesEntity> listBadges, int points) {
        if (count < listBadges.size()) {
            DialogBadgeApp dialogBadgeApp = new DialogBadgeApp(this, false, false);
            // A badge that still carries an auto-redeem campaign gets the campaign dialog; badges
            // with no campaign, or whose campaign was cleared earlier, get the unlock dialog.
            if (ValidateUtils.notEmptyOrNull(listBadges.get(count).getAuto_redeem()) && ValidateUtils.notEmptyOrNull(listBadges.get(count).getAuto_redeem().getCampaignId())) {
                dialogBadgeApp.showAlertDialogCampaign(listBadges.get(count), new DialogCallback() {
                    @Override
                    public void ClickPositive() {
                        // The badge's custom info is used as the action string; an empty string
                        // matches no prefix in openBadgeActionMain, so nothing opens.
                        String url = "";
                        if (ValidateUtils.notEmptyOrNull(listBadges) && ValidateUtils.notEmptyOrNull(listBadges.get(count))) {
                            url = ValidateUtils.value(listBadges.get(count).getCustomInfo());
                        }
                        openBadgeActionMain(url);
                        int c = count + 1;
                        showBadge(c, listBadges, points);
                        // Besides going on to the next badge, the campaign's positive button shows
                        // progress and reloads the rewards list; the answer arrives in
                        // successRefresh, which shows the code dialog.
                        progress.show();
                        purchaseViewPresenter.loadRefresh("https://api.rewards.example/", "MyRewardsPurchase");
                    }

                    @Override
                    public void ClickNegative() {
                        int c = count + 1;
                        showBadge(c, listBadges, points);
                    }
                });
            } else {
                // Unlock dialogs behave the same on both buttons except that positive also runs
                // the badge action.
                dialogBadgeApp.showAlertDialogUnlock(listBadges.get(count), getString(R.string.alert_text_close), new DialogCallback() {
                    @Override
                    public void ClickPositive() {
                        String url = "";
                        if (ValidateUtils.notEmptyOrNull(listBadges) && ValidateUtils.notEmptyOrNull(listBadges.get(count))) {
                            url = ValidateUtils.value(listBadges.get(count).getCustomInfo());
                        }
                        openBadgeActionMain(url);
                        int c = count + 1;
                        showBadge(c, listBadges, points);
                    }

                    @Override
                    public void ClickNegative() {
                        int c = count + 1;
                        showBadge(c, listBadges, points);
                    }
                });
            }
        } else {
            // After the last badge, positive points show a toast, then after a delay of 4.0 the
            // method runs again with points 0 to reach the trace check.
            if (points > 0) {
                DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mActivity, false, false);
                dialogBlinkApp.showAlertDialogToast(mActivity, points);
                DeleyUtils.handler(() -> showBadge(count, listBadges, 0), 4.0);
            } else if (ValidateUtils.sizeOf(Pref.get.getTraces()) > 0 && Pref.get.getTraces().get(0).getPoints() > 0) {
                // With no login points, the first stored trace's points are shown if positive, and
                // all traces are then cleared so they show only once.
                DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mActivity, false, false);
                dialogBlinkApp.showAlertDialogToast(mActivity, Pref.get.getTraces().get(0).getPoints());
                Pref.put.saveTraces(new ArrayList<>());
            }
        }
    }

    /**
     * Prefixes are matched with contains, in this order: dashboard, url, categoryid, then
     * campaign. The whole string is lowercased before the prefix is stripped, so the payload
     * passed on is lowercase too, except an opened link, which keeps its case. Example:
     * "campaignid:123" becomes "123". An empty url matches nothing.
     */
    private void openBadgeActionMain(String url) {
        if (url.toLowerCase().contains("dashboard:")) {
            App.trackEvent("Gift Badge", "Click Dashboard", url.toLowerCase().replace("dashboard:", ""));
            startActivity(DashboardSubActivity.createIntent(mActivity, "", url.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (url.toLowerCase().contains("url:")) {
            App.trackEvent("Gift Badge", "Click link", url.toLowerCase().replace("url:", ""));
            startActivity(WebViewActivity.createIntent(mActivity, url.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (url.toLowerCase().contains("categoryid:")) {
            App.trackEvent("Gift Badge", "Click Category", url.toLowerCase().replace("categoryid:", ""));
            slideCategory(url.toLowerCase().replace("categoryid:", ""), null);
        } else if (url.toLowerCase().contains("campaignid:") || url.toLowerCase().contains("campaignbzbid:")) {
            App.trackEvent("Gift Badge", url.toLowerCase().contains("campaignid:") ? "Click Campaign" : "Click Campaign BzBs", url.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", ""));
            startActivity(MarketDetailActivity.createIntent(mActivity, url.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back is handled on key release and always consumed. It closes an open drawer first, else
        // returns to page 1; on page 1 it needs a second press within 2.0 to exit.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (binding.viewPagerMain.getCurrentItem() != 1) {
                binding.viewPagerMain.setCurrentItem(1);
            } else if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                // The first press on page 1 shows a toast and arms the flag; a delayed task
                // disarms it, so a later press starts over.
                this.doubleBackToExitPressedOnce = true;
                Logg.toast(this, getString(R.string.alert_again_exit));
                DeleyUtils.handler(() -> doubleBackToExitPressedOnce = false, 2.0);
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.imgMenuSlide, R.id.layout_basket, R.id.layout_notification, R.id.layout_point})
    public void onClick(View view) {
        switch (view.getId()) {
            // The menu icon here closes the drawer; opening it goes through drawerToggle.
            case R.id.imgMenuSlide:
                binding.drawerLayout.closeDrawers();
                break;
            case R.id.layout_basket:
                // Opens the cart in a web view with the stored buy-point token.
                startActivity(WebViewActivity.createIntent(this, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "splus-app:"), getString(R.string.header_main_cart)));
                break;
            case R.id.layout_notification:

                // Offline, the notification panel does not open and a close-only alert is shown.
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }

                App.trackEvent("Header Tab", "Click Notification");
                // The notification view holder is created and bound to the toolbar area once, then
                // reused on later clicks.
                if (notificationViewHolder == null) {
                    notificationViewHolder = new NotificationViewHolder(this, getSupportFragmentManager());
                    notificationViewHolder.bind(binding.toolbarMain.layoutNotification);
                }
                notificationViewHolder.show();
                // When the panel closes, the list is reloaded to refresh the unread count; a
                // logged-out user gets 0 and the launcher badge is cleared.
                notificationViewHolder.onDismiss(() -> {
                    presenterNotification.callServiceNotification("https://api.rewards.example/", UserPref.Get.tokenBuzz());
                    if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                        UserPref.Put.notificationUnRead(0);
                        AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
                    }
                });
                break;
            case R.id.layout_point:
                App.trackEvent("Header Tab", "Click Profile");
                startActivity(ProfileActivity.createIntent(mActivity));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns before any case, so the share callback manager also sees no
        // cancelled results.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // After a successful login, the pager adapter is told its data changed, so pages rebuild
        // for the new state, and the portal opens after a delay of 0.5.
        if ((requestCode == 101 || requestCode == 100) && resultCode == RESULT_OK) {
            mainPageAdapter.notifyDataSetChanged();
            DeleyUtils.handler(new DeleyUtils.CallbackThread() {
                @Override
                public void onHandler() {
                    startActivity(PortalActivity.createIntent(mActivity));
                }
            }, 0.5);
        } else if (requestCode == 1000 && resultCode == RESULT_OK && ValidateUtils.notEmptyOrNull(data.getStringExtra("categoryId"))) {
            // Request 1000 with a non-empty categoryId goes through slideCategory, which needs a
            // login for a category id.
            slideCategory(data.getStringExtra("categoryId"), null);
        } else if (ShareUtils.callbackManager != null) {
            // Any other result is forwarded to the share helper's callback manager when one
            // exists.
            ShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard when a touch ends or moves outside the focused EditText; web view
        // inputs are excluded by class name.
        final View currentFocus = getCurrentFocus();
        if (currentFocus != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && currentFocus instanceof EditText && !currentFocus.getClass().getName().startsWith("android.webkit.")) {
            int[] location = new int[2];
            currentFocus.getLocationOnScreen(location);
            // Converts the raw screen touch to the focused view's parent coordinates. For example,
            // with left 20 and the view's screen x at 100, a touch at raw x 90 gives 10, which is
            // under left, so the keyboard is hidden.
            float x = ev.getRawX() + currentFocus.getLeft() - location[0];
            float y = ev.getRawY() + currentFocus.getTop() - location[1];
            if (x < currentFocus.getLeft() || x > currentFocus.getRight() || y < currentFocus.getTop() || y > currentFocus.getBottom()) {
                ViewUtils.hideKeyboard(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void clickAnalytics(String tag) {
        // Known menu tags map to fixed event names; any other tag is sent as the event name
        // itself.
        switch (ValidateUtils.value(tag)) {
            case "profile":
                App.trackEvent("Side menu", "Click Profile");
                break;
            case "cart":
                App.trackEvent("Side menu", "Click Shopping Cart");
                break;
            case "badge":
                App.trackEvent("Side menu", "Click Badge");
                break;
            case "history":
                App.trackEvent("Side menu", "Click History");
                break;
            case "request_help":
                App.trackEvent("Side menu", "Click Help chat");
                break;
            case "faq":
                App.trackEvent("Side menu", "Click FAQ");
                break;
            case "contact_us":
                App.trackEvent("Side menu", "Click Contact us");
                break;
            case "change_notification":
                App.trackEvent("Side menu", "Click Notification");
                break;
            case "terms":
                App.trackEvent("Side menu", "Click Term&Cons");
                break;
            case "logout":
                App.trackEvent("Side menu", "Click Logout");
                break;
            default:
                App.trackEvent("Side menu", tag);
        }
    }
}
