/*
 * Shared base for profile-screen activities on the profile base class. onCreate applies the
 * transition, layout, status bar color, Dagger component and injection, bus registration and
 * toolbar, then calls extra, initialBase, setupBase and createLayout in that order. Subclasses
 * fill in the abstract hooks for layout, toolbar, injection and saved state, and onDestroy drops
 * the bus registration. A badge dialog sends the badge's customInfo to openBadgeAction, which
 * opens a dashboard, web page or campaign detail screen.
 */
package com.pelleren.seg.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseProfileActivity;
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

public abstract class BaseAppProfileActivity extends BzbsBaseProfileActivity {
    /**
     * Refers to this activity, set at construction, used as the context for colors, windows and
     * intents.
     */
    protected BaseAppProfileActivity mActivity = this;
    protected ActivityComponent component;
    protected App app;
    protected Toolbar toolbar;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // No content view is set here when the layout id equals the inherited useBinding value.
        if(getLayoutResource() != useBinding) {
            setContentView(getLayoutResource());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        int version = Build.VERSION.SDK_INT;

        Window window = mActivity.getWindow();
        // Status bar gets bg_base above API 22 and colorStatusbar on 21 and 22, and is unchanged
        // below 21; the SuppressLint above covers these API 21 calls.
        if (version > Build.VERSION_CODES.LOLLIPOP_MR1){
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.bg_base));
        } else if (version == Build.VERSION_CODES.LOLLIPOP || version == Build.VERSION_CODES.LOLLIPOP_MR1) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.colorStatusbar));
        }

        app = (App) getApplication();

        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);

        // Component first, then inject, so the hooks called later can use injected fields.
        component = getActivityComponent(app);

        inject(component);

        // Undone by the unregister in onDestroy.
        BusProvider.getInstance().register(this);

        toolbar = toolbar();
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // createLayout runs last, after the toolbar is set and the base setup has run.
        extra();
        initialBase();
        setupBase();
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, but the result of super is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Requested on every pause, not only on finish.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Subclass state is added after the framework's own entries in the same bundle.
        savedInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only reached when state was saved, so the bundle passed on is non-null.
        restoreInstanceState(savedInstanceState);
    }

    /**
     * init
     * to dagger
     * and inject
     */

    /**
     * getActivityComponent(app) :
     * init ActivityComponent when create Activity
     */
    protected ActivityComponent getActivityComponent(App app) {
        // A new component on each call, built from the app component and the three overridable
        // module factories below.
        return DaggerActivityComponent.builder()
                .appComponent(app.getAppComponent())
                .activityModule(getActivityModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
    }


    /**
     * getActivityModule() :
     * init ActivityModule when create Activity
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }


    /**
     * getPresenterModule() :
     * init PresenterModule when create Activity
     */
    protected PresenterModule getPresenterModule() {
        return new PresenterModule(this);
    }


    /**
     * getUtilModule() :
     * init UtilModule when create Activity
     */
    protected UtilModule getUtilModule() {
        return new UtilModule(this);
    }


    /**
     * createLayout()
     * UI layout
     * to manipulate function and UX
     * with lifecycle
     */
    public abstract void createLayout(final Bundle savedInstanceState);

    /**
     * savedInstanceState(outState) :
     * save parameter of activity
     */
    public abstract void savedInstanceState(final Bundle outState);

    /**
     * restoreInstanceState(savedInstanceState) :
     * restore parameter to activity layout
     */
    public abstract void restoreInstanceState(final Bundle savedInstanceState);

    /**
     * toolbar() :
     * set toolbar Activity
     */
    public abstract Toolbar toolbar();

    /**
     * inject(component) :
     * inject dagger layout
     */
    public abstract void inject(final ActivityComponent component);

    /**
     * getLayoutResource() :
     * set integer layout Activity
     */
    public abstract int getLayoutResource();

    /**
     * extra() :
     * extra utils
     */
    public abstract void extra();


    //Badge
    public void blinkBadge(final BadgesEntity badges){
        // Either button routes the same customInfo; an empty string results when the badge fails
        // the check, and that matches no branch.
        DialogBadgeApp dialogBadgeUnlock = new DialogBadgeApp(BaseAppProfileActivity.this, false, false);
        dialogBadgeUnlock.showAlertDialogUnlock(badges, getString(R.string.alert_text_close), new DialogCallback() {
            @Override
            public void ClickNegative() {
                String customInfo = "";
                if(ValidateUtils.notEmptyOrNull(badges)){
                    customInfo = ValidateUtils.value(badges.getCustomInfo());
                }
                openBadgeAction(customInfo);
            }

            @Override
            public void ClickPositive() {
                String customInfo = "";
                if(ValidateUtils.notEmptyOrNull(badges)){
                    customInfo = ValidateUtils.value(badges.getCustomInfo());
                }
                openBadgeAction(customInfo);
            }
        });
    }

    /**
     * Prefix routing ignoring case, checked in the order dashboard, url, categoryid, campaign, so
     * the first prefix found anywhere in the text wins; "Dashboard:Promo" tracks and opens
     * dashboard "promo". Values other than the web address are lowercased, and customInfo must not
     * be null.
     */
    public void openBadgeAction(String customInfo){
        if(customInfo.toLowerCase().contains("dashboard:")) {
            App.trackEvent("Gift Badge", "Click Dashboard", customInfo.toLowerCase().replace("dashboard:", ""));
            startActivity(DashboardSubActivity.createIntent(mActivity, "", customInfo.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (customInfo.toLowerCase().contains("url:")){
            App.trackEvent("Gift Badge", "Click link", customInfo.toLowerCase().replace("url:", ""));
            // Only the address keeps its case, so "Url:Path/A" opens "Path/A".
            startActivity(WebViewActivity.createIntent(mActivity, customInfo.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (customInfo.toLowerCase().contains("categoryid:")){
            // category badges open nothing
        } else if (customInfo.toLowerCase().contains("campaignid:") || customInfo.toLowerCase().contains("campaignbzbid:")){
            // Strips both campaign prefixes; "CampaignId:12" logs "Click Campaign" and opens
            // detail "12".
            App.trackEvent("Gift Badge", customInfo.toLowerCase().contains("campaignid:")?"Click Campaign":"Click Campaign BzBs", customInfo.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", ""));
            startActivity(MarketDetailActivity.createIntent(mActivity, customInfo.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }

}
