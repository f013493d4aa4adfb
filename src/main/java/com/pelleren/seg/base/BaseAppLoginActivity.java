/*
 * Shared base for login-screen activities. onCreate sets the enter transition, the content view,
 * the status bar look and a Dagger ActivityComponent, injects it, registers on the event bus, sets
 * the toolbar and then calls the subclass hooks in a fixed order ending with createLayout.
 * Subclasses supply the layout id, toolbar, injection and saved-state handling through abstract
 * methods, and onDestroy drops the bus registration. It also stores a login result in UserPref,
 * tints the status bar for light screens, and shows a badge dialog whose buttons route the badge's
 * customInfo text to a dashboard, web page or campaign detail screen.
 */
package com.pelleren.seg.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseLoginActivity;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.utils.UserPref;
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

public abstract class BaseAppLoginActivity extends BzbsBaseLoginActivity {
    /**
     * Alias of this, set at construction before onCreate runs, used as the context for colors,
     * windows and intents.
     */
    protected BaseAppLoginActivity mActivity = this;
    /**
     * Built once per onCreate by getActivityComponent and handed to inject; null before that.
     */
    protected ActivityComponent component;
    protected App app;
    /**
     * Holds whatever toolbar() returned; when that is null no support action bar is set.
     */
    protected Toolbar toolbar;

    /**
     * setStatusBarColor needs API 21, and the version branches below reach it only at 21 or
     * higher.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // useBinding comes from the base class; when getLayoutResource() returns it, no content
        // view is set here and the view is left to the subclass.
        if(getLayoutResource() != useBinding) {
            setContentView(getLayoutResource());
        }

        // From API 23 the status bar icons are drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        int version = Build.VERSION.SDK_INT;

        Window window = mActivity.getWindow();
        // API 23 and up gets bg_base, 21 and 22 get colorStatusbar, and below 21 the color is left
        // alone.
        if (version > Build.VERSION_CODES.LOLLIPOP_MR1){
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.bg_base));
        } else if (version == Build.VERSION_CODES.LOLLIPOP || version == Build.VERSION_CODES.LOLLIPOP_MR1) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.colorStatusbar));
        }

        app = (App) getApplication();

        // Bound after setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);

        // The component must exist before inject, and injection must finish before the subclass
        // hooks below use injected fields.
        component = getActivityComponent(app);

        inject(component);

        // Pairs with the unregister in onDestroy.
        BusProvider.getInstance().register(this);

        toolbar = toolbar();
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Hooks run in this order, with createLayout last so it sees the toolbar, injected fields
        // and whatever the base setup prepared.
        extra();
        initialBase();
        setupBase();
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like back; the return value still comes from super rather
        // than a fixed true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only when finishing, so this animation pair is requested
        // whenever the activity leaves the foreground.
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The subclass writes after super, into the same bundle the framework has already filled.
        savedInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when state was saved, so the hook gets a non-null bundle,
        // while createLayout gets null on a first launch.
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
        // Each call builds a new component from the app-wide component plus the three module
        // factories below; subclasses can override any factory to change what gets injected.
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



    //Login Util
    protected void initialLogin(LoginFacebookModel model, LoginType loginType) {
        // Writes the login type, device, token and full model into UserPref in that order; model
        // must not be null because its token is read.
        UserPref.Put.loginType(loginType);
        UserPref.Put.device(mActivity);
        UserPref.Put.tokenBuzz(model.getToken());
        UserPref.Put.login(model);
    }



    //tintStatusbar
    protected void useStatusWhiteFlag() {
        // From KitKat the layout extends under the status bar through the fullscreen and stable
        // flags, and dark icons are requested.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Net result: 19 and 20 get a translucent status bar, 21 and 22 end on colorStatusbar
        // because the last branch overrides the transparent color, and 23 and up keep it
        // transparent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        int version = Build.VERSION.SDK_INT;
        if (version == Build.VERSION_CODES.LOLLIPOP || version == Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        }
    }

    public void blinkBadge(final BadgesEntity badges){
        // Both dialog buttons do the same thing; when the badge fails the check, customInfo stays
        // empty and openBadgeAction matches no branch.
        DialogBadgeApp dialogBadgeUnlock = new DialogBadgeApp(BaseAppLoginActivity.this, false, false);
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
     * Matches a prefix anywhere in customInfo, ignoring case. The first match wins, in the order
     * dashboard, url, categoryid, campaign. The value passed on is the whole string, lowercased
     * except for the url address that is opened, with every copy of the prefix removed, so
     * "Dashboard:Promo" gives "promo". A null customInfo throws.
     */
    public void openBadgeAction(String customInfo){
        if(customInfo.toLowerCase().contains("dashboard:")) {
            App.trackEvent("Gift Badge", "Click Dashboard", customInfo.toLowerCase().replace("dashboard:", ""));
            startActivity(DashboardSubActivity.createIntent(mActivity, "", customInfo.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (customInfo.toLowerCase().contains("url:")){
            App.trackEvent("Gift Badge", "Click link", customInfo.toLowerCase().replace("url:", ""));
            // Only the opened address keeps its case, with the prefix removed ignoring case, so
            // "URL:Path/A" opens "Path/A" while the event logs the lowercased text.
            startActivity(WebViewActivity.createIntent(mActivity, customInfo.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (customInfo.toLowerCase().contains("categoryid:")){
            // category badges open nothing
        } else if (customInfo.toLowerCase().contains("campaignid:") || customInfo.toLowerCase().contains("campaignbzbid:")){
            // Both campaign prefixes are stripped from the lowercased text, so "CampaignBzbId:77"
            // tracks "Click Campaign BzBs" and opens the detail screen for "77".
            App.trackEvent("Gift Badge", customInfo.toLowerCase().contains("campaignid:")?"Click Campaign":"Click Campaign BzBs", customInfo.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", ""));
            startActivity(MarketDetailActivity.createIntent(mActivity, customInfo.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }


}
