/*
 * Gives the shared library's request-help activity the app's standard start-up: status-bar
 * styling, an optional content view, Dagger injection, event-bus registration and a toolbar
 * supplied by the subclass. After extra(), onCreate passes the app's Facebook app id to setupAppId
 * and then calls initialBase and setupBase, so library setup comes before createLayout. Badge
 * dialog buttons send the badge's custom text through openBadgeAction, which opens a dashboard,
 * web view or market detail screen.
 */
package com.pelleren.seg.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseRequestHelpActivity;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.di.component.DaggerActivityComponent;
import com.pelleren.seg.di.module.ActivityModule;
import com.pelleren.seg.di.module.UtilModule;
import com.pelleren.seg.di.presenter.PresenterModule;
import com.pelleren.seg.listener.DialogCallback;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dialog.DialogBadgeApp;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

public abstract class BaseAppChatActivity extends BzbsBaseRequestHelpActivity {

    /**
     * Self-reference used as the Context for colours and intents, including from anonymous dialog
     * callbacks.
     */
    protected BaseAppChatActivity mActivity = this;
    protected App app;
    protected Toolbar toolbar;

    protected ActivityComponent component;

    public abstract void inject(ActivityComponent activityComponent);

    public abstract int getLayoutResource();

    public abstract void createLayout(Bundle savedInstanceState);

    public abstract void extra();

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    public abstract void savedInstanceState(Bundle outState);

    /**
     * Returns the toolbar to install as the support action bar; null keeps whatever action bar the
     * theme provides.
     */
    public abstract Toolbar toolbar();

    /**
     * app is assigned before getActivityComponent needs its app component, and inject runs before
     * extra(), the library setup and createLayout, so all of them see injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // useBinding comes from the library superclass; a layout resource equal to it means the
        // subclass sets its own content.
        if (getLayoutResource() != useBinding) {
            setContentView(getLayoutResource());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // API 23 and up get bg_base with dark status icons, API 21–22 get colorStatusbar, and
        // older versions keep the theme colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.bg_base));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        }

        app = (App) getApplication();

        ButterKnife.bind(this);

        component = getActivityComponent(app);
        inject(component);
        BusProvider.getInstance().register(this);
        toolbar = this.toolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        extra();

        // The Facebook app id is passed before initialBase and setupBase, which run in that order
        // ahead of createLayout.
        setupAppId(getString(R.string.facebook_app_id));
        initialBase();
        setupBase();
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedInstanceState(outState);
    }

    /**
     * The framework calls this only when saved state exists, after onStart, so
     * restoreInstanceState runs after createLayout has built the views.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Removes the bus registration made in onCreate once super.onDestroy has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds a fresh component from the app component and three overridable module factories;
     * onCreate stores the result in component.
     */
    protected ActivityComponent getActivityComponent(App app) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(app.getAppComponent());
        builder.activityModule(getActivityModule());
        builder.presenterModule(getPresenterModule());
        builder.utilModule(getUtilModule());
        return builder.build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected PresenterModule getPresenterModule() {
        return new PresenterModule(this);
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(this);
    }

    /**
     * Both buttons behave alike: the badge's custom info, or "" when ValidateUtils rejects the
     * badge, goes to openBadgeAction, where "" opens nothing.
     */
    public void blinkBadge(BadgesEntity badges) {
        DialogBadgeApp dialogBadgeApp = new DialogBadgeApp(this, false, false);
        dialogBadgeApp.showAlertDialogUnlock(badges, getString(R.string.alert_text_close), new DialogCallback() {
            @Override
            public void ClickNegative() {
                String custom = ValidateUtils.notEmptyOrNull(badges) ? ValidateUtils.value(badges.getCustomInfo()) : "";
                openBadgeAction(custom);
            }

            @Override
            public void ClickPositive() {
                String custom = ValidateUtils.notEmptyOrNull(badges) ? ValidateUtils.value(badges.getCustomInfo()) : "";
                openBadgeAction(custom);
            }
        });
    }

    /**
     * The first prefix matched by contains() on the lowercased text wins. The value passed on is
     * lowercased with the prefix removed (a url opens with its case kept), so "CampaignBzbID:77" is tracked as "Click Campaign
     * BzBs" and opens market detail with "77". Unknown text and "categoryid:" do nothing.
     */
    public void openBadgeAction(String custom) {
        // custom must be non-null, as every test lowercases it.
        if (custom.toLowerCase().contains("dashboard:")) {
            App.trackEvent("Gift Badge", "Click Dashboard", custom.toLowerCase().replace("dashboard:", ""));
            startActivity(DashboardSubActivity.createIntent(mActivity, "", custom.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (custom.toLowerCase().contains("url:")) {
            App.trackEvent("Gift Badge", "Click link", custom.toLowerCase().replace("url:", ""));
            startActivity(WebViewActivity.createIntent(mActivity, custom.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (custom.toLowerCase().contains("categoryid:")) {
            // category badges open nothing
        } else if (custom.toLowerCase().contains("campaignid:") || custom.toLowerCase().contains("campaignbzbid:")) {
            // The label comes only from whether "campaignid:" is present, while both prefixes are
            // stripped from the id, so tracking and the opened screen share one value.
            App.trackEvent("Gift Badge", custom.toLowerCase().contains("campaignid:") ? "Click Campaign" : "Click Campaign BzBs", custom.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", ""));
            startActivity(MarketDetailActivity.createIntent(mActivity, custom.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }
}
