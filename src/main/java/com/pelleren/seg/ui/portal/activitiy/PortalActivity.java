/*
 * Hosts the portal screen: it sets up a toolbar and a side drawer whose contents depend on whether
 * a stored token exists, then adds PortalFragment as the main content. Toolbar points, cart count
 * and unread notification count are read from UserPref. Opening notifications triggers a presenter
 * call whose result in successNotification rewrites that count and the launcher badge. Drawer taps
 * flow from the adapter into onClickActionDrawer, which asks for login on gated items, toggles
 * notifications through onChangeNotification, or launches the item's intent. A MainSubscription
 * bus subscription lives from createLayout to onDestroy and closes the screen when a
 * CallPortalPosition event arrives.
 */
package com.pelleren.seg.ui.portal.activitiy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.mbk.models.events.CallPortalPosition;
import com.pelleren.mbk.models.events.LoginMain;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityPortalBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogSearch;
import com.pelleren.seg.ui.main.adapter.DrawerMenuData;
import com.pelleren.seg.ui.main.adapter.DrawerMenuExpandAdapter;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;
import com.pelleren.seg.ui.notification.view.NotificationViewHolder;
import com.pelleren.seg.ui.portal.fragment.PortalFragment;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the notification presenter's view, so presenter results come back through
 * successNotification and failureNotification.
 */
public class PortalActivity extends BaseActivity implements NotificationMVP.View {
    private ActivityPortalBinding binding;
    @Inject
    Dialog progress;
    @Inject
    Dialog dialog;
    @Inject
    DialogApp dialogApp;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    private DialogSearch dialogSearch;
    private DrawerMenuData drawerMenuData;
    private DrawerMenuExpandAdapter menuRecyclerAdapter;
    private ActionBarDrawerToggle drawerToggle;
    private NotificationMVP.Presenter presenterNotification;
    /**
     * Passed to DrawerMenuData.initialMenuList each time the drawer list is rebuilt.
     */
    private int positionSlide = 0;
    private Fragment fragment;
    /**
     * Opened in createLayout; onDestroy unsubscribes it so bus events after teardown no longer
     * call finish on this activity.
     */
    private Subscription monitorSubscription;

    /**
     * Attaching an empty bundle makes getExtras on the launched activity return a bundle rather
     * than null.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PortalActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Inflating through DataBindingUtil both sets the content view and produces the binding,
        // so every later binding access depends on this having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_portal);
        return useBinding;
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The presenter must be given this view before any callServiceNotification call, since its
        // results are delivered back through this activity.
        presenterNotification = new NotificationPresenter(mActivity);
        presenterNotification.initView(this);

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        // Without a token the toolbar shows only the login icon; with one it shows the
        // notification bell and the user-level/points area instead.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.toolbarMain.layoutNotification);
            ViewUtils.gone(binding.toolbarMain.layoutPoint);
            ViewUtils.visible(binding.toolbarMain.imgLogin);
        } else {
            ViewUtils.visible(binding.toolbarMain.layoutNotification);
            ViewUtils.visible(binding.toolbarMain.layoutPoint);
            ViewUtils.gone(binding.toolbarMain.imgLogin);
            try {
                // A non-numeric user level or a failing lookup is swallowed here, leaving the
                // level text unchanged rather than crashing the screen.
                binding.toolbarMain.tvToolbarPoint.setText(UserLevelUtils.getUserLevelNameByNumber(mActivity, Integer.parseInt(Pref.get.profile().getUserlevel())));
            } catch (Exception ignored) {
            }
        }
        // Dots in the formatted points value become commas, so a value formatted as "1.250" is
        // shown as "1,250" followed by the points label.
        binding.toolbarMain.txtPoint.setText(ValidateUtils.value(UserPref.Get.point().getPoints(), "0", true, true).replace(".", ",") + " " + getString(R.string.text_points));
        // The cart badge appears only for a count above zero; a null or zero count hides it
        // completely.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.cart().getCart_count()) && UserPref.Get.cart().getCart_count() > 0) {
            binding.toolbarMain.txtBasketCount.setVisibility(View.VISIBLE);
            binding.toolbarMain.txtBasketCount.setText("" + ValidateUtils.value(UserPref.Get.cart().getCart_count(), "0", true, true));
        } else {
            binding.toolbarMain.txtBasketCount.setVisibility(View.GONE);
        }

        // Fills the bell badge from the stored unread count before any network refresh has run.
        setToolbarNotificationCount();

        // A new PortalFragment is added each time createLayout runs, placed in the container view.
        fragment = PortalFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();

        binding.toolbarMain.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh search dialog is built on every tap; only a positive click acts, opening
                // the market search with the typed keyword.
                dialogSearch = new DialogSearch(mActivity);
                dialogSearch.showAlertDialog(new DialogSearch.AlertDialogCallback() {
                    @Override
                    public void ClickPositive(String keyword) {
                        PortalActivity.this.startActivity(SearchMarketListActivity.createIntent(mActivity, keyword, false));
                    }

                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });

            }
        });

        binding.toolbarMain.layoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification();
            }
        });
        // Posts a LoginMain event on the shared bus and closes this screen.
        binding.toolbarMain.imgLogin.setOnClickListener(v -> {
            MainSubscription.getInstance().updateMonitorView(new LoginMain());
            finish();
        });
        binding.toolbarMain.layoutPoint.setOnClickListener(v -> startActivity(ProfileActivity.createIntent(mActivity)));

        /* Setup Drawer Menu */
        setSupportActionBar(binding.toolbarMain.toolbar);
        // Must follow setSupportActionBar, because before that getSupportActionBar returns no
        // toolbar-backed action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle = new ActionBarDrawerToggle(mActivity, binding.drawerLayout, R.string.app_name, R.string.app_name);
        // The toggle is registered first and the analytics listener is added next to it, so both
        // receive drawer events.
        binding.drawerLayout.setDrawerListener(drawerToggle);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer records two analytics events; closing and sliding record
                // nothing.
                App.trackEvent("Header Tab", "Click Side menu");
                App.trackEvent("Side menu", "View More");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // initDrawer must run before setupDrawer, because setupDrawer attaches its listeners to
        // the adapter that initDrawer creates.
        drawerMenuData = new DrawerMenuData();
        initDrawer();
        setupDrawer();

        // Events are observed on the main thread so finish runs on the UI thread; any other event
        // type is ignored here.
        monitorSubscription = MainSubscription.getInstance().getMonitorView().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rxBus -> {
            if (rxBus instanceof CallPortalPosition) {
                finish();
            }
        });
    }

    public void openNotification() {
        // Without a network connection only an alert is shown and the notification panel is not
        // opened.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }
        App.trackEvent("Header Tab", "Click Notification");


        // The holder is created and bound to the toolbar bell once, then reused on later opens.
        if (notificationViewHolder == null) {
            notificationViewHolder = new NotificationViewHolder(mActivity, getSupportFragmentManager());
            notificationViewHolder.bind(binding.toolbarMain.layoutNotification);
        }

        notificationViewHolder.show();
        // After the panel closes, the unread list is fetched again; with no token the stored count
        // and launcher badge are reset to 0 instead.
        notificationViewHolder.onDismiss(() -> {
            presenterNotification.callServiceNotification("https://api.portal.example/", UserPref.Get.tokenBuzz());
            if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                UserPref.Put.notificationUnRead(0);
                AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
            }
        });
    }

    /**
     * Created lazily by openNotification on its first call.
     */
    private NotificationViewHolder notificationViewHolder;

    /**
     * The number is always written, but the badge is only visible for counts above zero.
     */
    private void setToolbarNotificationCount() {
        binding.toolbarMain.textNotification.setText(String.valueOf(UserPref.Get.notificationUnRead()));
        if (UserPref.Get.notificationUnRead() > 0) {
            ViewUtils.visible(binding.toolbarMain.textNotification);
        } else {
            ViewUtils.gone(binding.toolbarMain.textNotification);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops the bus from finishing an activity that is
        // already being destroyed.
        if (monitorSubscription != null) {
            monitorSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void extra() {

    }

    @Override
    public void successNotification(ResponseModel body, ArrayList<ToolbarNotificationModel> models) {
        // Counts entries not yet read; for example five entries with two read give 3, and an empty
        // list gives 0, which hides the badge.
        int count = 0;
        for (int i = 0; i < models.size(); i++) {
            if (!models.get(i).isIsRead()) {
                count++;
            }
        }
        UserPref.Put.notificationUnRead(count);
        // Badge failures are only printed, so the toolbar count below is still refreshed.
        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setToolbarNotificationCount();

    }

    @Override
    public void failureNotification(ResponseModel body) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer indicator in line with the drawer's current open state once the
        // activity is set up.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing the change on lets the toggle update its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home taps by opening or closing the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Any remaining home tap is consumed so it does nothing further.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initDrawer() {
        // Rebuilding creates a new adapter, so its item and callback listeners must be attached
        // again afterwards by setupDrawer.
        menuRecyclerAdapter = new DrawerMenuExpandAdapter(mActivity, drawerMenuData.initialMenuList(mActivity, positionSlide));
        binding.incMenu.recyclerViewDrawer.setAdapter(menuRecyclerAdapter);

        GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with sub-items take the full two-column row and others take half; for
                // example two plain items share a row while a grouped item sits alone.
                if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        binding.incMenu.recyclerViewDrawer.setLayoutManager(glm);
        binding.incMenu.recyclerViewDrawer.setNestedScrollingEnabled(false);
        // Setting even a null listener makes the view clickable, so taps on the drawer's empty
        // area are consumed and do not reach views behind it.
        binding.incMenu.contentDrawer.setOnClickListener(null);
        binding.incMenu.contentMyRewards.setOnClickListener(v -> {
            App.trackEvent("Side menu", "Click My Rewards");
            // The drawer is closed after a 0.4 delay via DeleyUtils, while the bus event and
            // finish run right away.
            DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4);
            // Broadcasts CallPortalPosition(3) on the shared bus; this activity's own subscriber
            // also reacts to that event type by finishing.
            MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(3));
            finish();
        });

        // The rewards entry is hidden when no token is stored.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            binding.incMenu.contentMyRewards.setVisibility(View.GONE);
        }
    }

    private void setupDrawer() {
        // With a token the header leads to the profile and shows level and points; otherwise it
        // becomes a register entry that starts login with request code 101.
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
            binding.incMenu.contentTopSlide.setOnClickListener(v -> {
                clickAnalytics("profile");
                startActivity(ProfileActivity.createIntent(mActivity));
                DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4);
            });
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.incMenu.contentLoginLogout);
            ViewUtils.gone(binding.incMenu.contentMember);
            ViewUtils.visible(binding.incMenu.contentSkipLogin);

            ViewUtils.gone(binding.incMenu.textViewPoints);
            ViewUtils.gone(binding.incMenu.tvPoint);

            binding.incMenu.textViewButtonHeader.setText("ลงทะเบียน");
            binding.incMenu.imgTopSlide.setImageResource(R.drawable.ic_login2);
            binding.incMenu.contentTopSlide.setOnClickListener(v -> {
                loginApp(101);
                DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4);
            });

            // Also hides the rewards entry and sets the please-login header text whenever no token
            // is stored.
            if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                binding.incMenu.tvRegisterHeader.setText(getString(R.string.text_please_login));
                binding.incMenu.contentMyRewards.setVisibility(View.GONE);
            }

        }

        // Same null-listener trick as the drawer content, so taps on the slide area stop here.
        binding.incMenu.contentSlide.setOnClickListener(null);

        // Item taps go to onClickActionDrawer and the adapter's language callback goes to
        // onChangeNotification.
        menuRecyclerAdapter.setOnTabItemListener((view, parentPosition, isGroup, childPosition) -> onClickActionDrawer(parentPosition, isGroup, childPosition));
        menuRecyclerAdapter.setOnCallbackLanguage(this::onChangeNotification);
    }

    private void onChangeNotification(boolean isEnable) {
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            // Replaces the injected dialogApp field, so later alerts reuse this new instance.
            dialogApp = new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }
        if (ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialog.show();
        }

        HttpParams params = new HttpParams();
        // The new notification flag is sent with the stored token; on completion the drawer is
        // rebuilt so it reflects the updated setting.
        AuthUtils.updateLanguageAndNotification(this, "https://api.portal.example/", UserPref.Get.tokenBuzz(), isEnable, null, params, language -> {
            if (ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz())) {
                dialog.dismiss();
            }
            initDrawer();
            setupDrawer();
        });
    }

    private void clickAnalytics(String object) {
        // Known keys map to fixed analytics labels; any other key is sent as its own label.
        switch (ValidateUtils.value(object)) {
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
                App.trackEvent("Side menu", object);
                break;
        }
    }

    /**
     * With a token this asks to log out; without one it starts login with request code 100. The
     * drawer is closed after a delay in both cases.
     */
    @OnClick({R.id.cont_login, R.id.cont_logout})
    public void onClickLoginLogout(View view) {
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            App.trackEvent("Side menu", "Click Logout");
            ResumeUtils.showDialogLogout(this);
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            App.trackEvent("Side menu", "Click Log In");
            loginApp(100);
        }
        DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4);
    }

    @Override
    public void alertInternet() {

    }

    public void loginApp(int code) {
        // The request code records which entry started login: 100 from a login action, 101 from
        // the register header or a login prompt on a gated item.
        startActivityForResult(LoginActivity.createIntent(mActivity, true), code);
    }

    private void onClickActionDrawer(int parentPosition, boolean isGroup, int childPosition) {
        // Checks run in order (network, login gate on the parent, then on the selected child) and
        // each failure returns before any navigation.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp = new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }
        if (menuRecyclerAdapter.getItemMenu(parentPosition).isNeedToken() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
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

        // Repeats the login gate for the selected sub-item, checked only when the parent has
        // sub-items and that child exists.
        if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems()) > 0
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition))
                && menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition).isNeedToken()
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

        // The item with the language icon flips the stored notification setting to its opposite
        // and returns without closing the drawer.
        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getIcon()) && menuRecyclerAdapter.getItemMenu(parentPosition).getIcon() == R.drawable.ic_slide_menu_language) {
            clickAnalytics(menuRecyclerAdapter.getItemMenu(parentPosition).getAnalyticType());
            onChangeNotification(!UserPref.Get.profile().isNotificationEnable());
            return;
        } else if (menuRecyclerAdapter.getItemMenu(parentPosition).isCloseSlide() || (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems()) > 0
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition))
                && menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition).isCloseSlide())) {
            DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4);
        }

        // Login and logout icons are handled directly and return before any intent lookup.
        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getIcon()) && menuRecyclerAdapter.getItemMenu(parentPosition).getIcon() == R.drawable.ic_slide_menu_login) {
            loginApp(100);
            return;
        } else if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getIcon()) && menuRecyclerAdapter.getItemMenu(parentPosition).getIcon() == R.drawable.ic_slide_menu_logout) {
            ResumeUtils.showDialogLogout(this);
            return;
        }

        if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems()) > 0
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition))
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition).getModel())) {
            menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition).getModel().getMenu_type();
            throw null;
        }

        // A plain item uses its own intent and a group tap uses the selected child's intent; a
        // null intent does nothing.
        Intent target = !isGroup ? menuRecyclerAdapter.getItemMenu(parentPosition).getIntent() : menuRecyclerAdapter.getItemMenu(parentPosition).getConfigItems().get(childPosition).getIntent();
        if (target != null) {
            // When the parent's text matches the login label, this screen closes after launching
            // the target, and no analytics event is recorded.
            if (menuRecyclerAdapter.getItemMenu(parentPosition).getTextMenu().equals(getString(R.string.drawer_menu_login))) {
                startActivity(target);
                finish();
            } else {
                clickAnalytics(menuRecyclerAdapter.getItemMenu(parentPosition).getAnalyticType());
                startActivity(target);
            }
        }

    }

}
