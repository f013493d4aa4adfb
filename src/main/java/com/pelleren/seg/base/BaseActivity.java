/*
 * Base Android activity that runs a fixed setup sequence in onCreate and then hands off to the
 * subclass hooks extra() and createLayout(). The setup covers window styling, the content view,
 * Dagger injection, event-bus registration and the toolbar. Subclasses supply the layout, the
 * injection and state save/restore through abstract methods, and the state hooks run after the
 * framework's own save and restore. It also offers a lazily built progress dialog, fragment
 * replacement into a container, a Facebook link share that reports the post id through
 * CallbackShare, and status-bar translucency helpers. A badge dialog sends the badge's custom text
 * through openBadgeAction to a dashboard, web view or market detail screen, and the bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.pelleren.seg.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.di.component.DaggerActivityComponent;
import com.pelleren.seg.di.module.ActivityModule;
import com.pelleren.seg.di.module.UtilModule;
import com.pelleren.seg.di.presenter.PresenterModule;
import com.pelleren.seg.listener.CallbackShare;
import com.pelleren.seg.listener.DialogCallback;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dialog.DialogBadgeApp;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sentinel value: when getLayoutResource() returns -99, onCreate skips setContentView and the
     * subclass must set its content itself.
     */
    protected int useBinding = -99;
    /**
     * Self-reference used as the Context for intents, colours and dialogs, including inside
     * anonymous callbacks where "this" would be the callback object.
     */
    protected BaseActivity mActivity = this;
    protected App app;

    /**
     * Replaced with a new instance on each onShared call, and the share dialog's result callback
     * is registered with that instance.
     */
    public CallbackManager callbackManager;

    protected Toolbar toolbar;
    protected ActivityComponent component;
    /**
     * Created on the first getDialog call and reused for later shows; dismissed in onDestroy.
     */
    private Dialog dialog;

    public abstract void inject(ActivityComponent activityComponent);

    public abstract int getLayoutResource();

    public abstract void createLayout(Bundle savedInstanceState);

    public abstract void extra();

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    public abstract void savedInstanceState(Bundle outState);

    /**
     * The order matters: app must be set before getActivityComponent reads app.getAppComponent(),
     * and inject runs before extra() and createLayout() so both see injected fields. The toolbar
     * is installed before createLayout so that it can call setToolbarShowHome.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        if (getLayoutResource() != useBinding) {
            setContentView(getLayoutResource());
        }
        // API 23 and up ask for dark status icons and get the bg_base colour, API 21–22 get
        // colorStatusbar, and older versions keep the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.bg_base));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        }

        app = (App) getApplication();

        // Binding happens after setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        getActivityComponent();
        inject(component);
        BusProvider.getInstance().register(this);

        // A layout that includes a view with id toolbar gets it as the support action bar; without
        // one, the theme's action bar, if any, stays.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // extra() always runs before createLayout, on first creation and on re-creation alike, so
        // whatever it prepares is available there.
        extra();
        createLayout(savedInstanceState);
    }

    /**
     * Builds the progress dialog once through DialogUtils. showProgress and hideProgress both come
     * through here, so hiding before any show still builds the dialog.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = DialogUtils.getDialogProgress(mActivity);
        }
        return dialog;
    }

    public void showProgress() {
        getDialog().show();
    }

    /**
     * hide() leaves the dialog attached so the next showProgress reuses it; only onDestroy
     * dismisses it.
     */
    public void hideProgress() {
        getDialog().hide();
    }

    /**
     * Wraps the base context before anything inflates: ViewPump on API 29 and later, Calligraphy
     * below it, so views created from this context pass through that wrapper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    /**
     * Needs an action bar: if no toolbar was set and the theme has none, getSupportActionBar()
     * returns null here. The up arrow it shows is handled in onOptionsItemSelected.
     */
    protected void setToolbarShowHome() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The home item triggers onBackPressed, yet the return value still comes from super for every
     * item, home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the zoom-in / leave-right pair for the transition pending as the activity leaves the
     * foreground, the reverse of the enter pair set in onCreate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window does not outlive the activity;
     * the bus registration from onCreate is removed afterwards.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The subclass hook writes into the same bundle after the framework has saved its view state.
     */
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
     * Stores the result in component rather than returning it, and onCreate reads the field right
     * after. Each module comes from an overridable factory below, so a subclass can swap one
     * module without rebuilding this chain.
     */
    protected void getActivityComponent() {
        component = DaggerActivityComponent.builder()
                .appComponent(app.getAppComponent())
                .activityModule(getActivityModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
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

    protected void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    /**
     * Uses R.id.container as the default, so layouts calling this overload or the one-argument
     * form must contain a view with that id.
     */
    protected void replaceFragment(Fragment fragment, boolean saveHistory) {
        replaceFragment(R.id.container, fragment, saveHistory);
    }

    protected void replaceFragment(Fragment fragment, int containerId, boolean saveHistory) {
        replaceFragment(containerId, fragment, saveHistory);
    }

    /**
     * The fragment's simple class name serves as its tag and, when saveHistory is true, as its
     * back-stack entry name; without history a back press does not return to the replaced
     * fragment. commit() only schedules the change and throws IllegalStateException if called
     * after the state has been saved.
     */
    private void replaceFragment(int containerId, Fragment fragment, boolean saveHistory) {
        String fragmentName = fragment.getClass().getSimpleName();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragmentName);

        if (saveHistory) {
            transaction.addToBackStack(fragmentName);
        }

        transaction.commit();
    }

    /**
     * Initialises the Facebook SDK again and opens its share dialog for one link. For a
     * user-exclusive share, the image and link are rebuilt from id and the passed imageUrl and
     * deepLinkPrefix are ignored; the link carries locale code 1033 when LanguageUtils.isEnglish
     * is true, else 1054. Otherwise both passed strings must be non-null, since Uri.parse throws
     * on null.
     */
    public void onShared(final String id, final String title, final String content, final String imageUrl, final String deepLinkPrefix, final boolean isUserExclusive, final String orgCampaignId, final CallbackShare callback) {
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        ShareDialog shareDialog = new ShareDialog(mActivity);
        String tmp_imageUrl = imageUrl;
        String tmp_deepLinkPrefix = deepLinkPrefix;
        if (isUserExclusive) {
            tmp_imageUrl = "https://images.example/campaigns/" + id;
            tmp_deepLinkPrefix = "https://links.example/share/landing.aspx?id=" + id + "&locale=" + (LanguageUtils.isEnglish(mActivity) ? "1033" : "1054");
        }
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentTitle(title)
                .setContentDescription(content)
                .setImageUrl(Uri.parse(tmp_imageUrl))
                .setContentUrl(Uri.parse(tmp_deepLinkPrefix))
                .build();

        shareDialog.show(shareContent);

        // Only a success reaches the caller, as shareSuccess(postId, id), and only when callback
        // is non-null; cancel and error are just logged.
        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        if (callback != null) {
                            callback.shareSuccess(result.getPostId(), id);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Logg.d("shareDialog:= onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Logg.d("shareDialog:= onError");
                    }
                });
    }

    /**
     * Sets or clears only the translucent-status bit with OR and AND-NOT, leaving every other
     * window flag as it was. The attributes are then written back, because changes to the returned
     * params take effect only through setAttributes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatusFlag(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            w.setAttributes(winParams);
        }
    }

    /**
     * Lets content draw under a see-through status bar: API 19–20 use the translucent flag, while
     * API 21 and up clear it and paint the bar transparent instead. setSystemUiVisibility replaces
     * all visibility flags, so this also drops the light-status-bar flag set in onCreate.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void useStatusColorFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }



    /**
     * Both dialog buttons do the same thing. Each reads the badge's custom info, or uses "" when
     * ValidateUtils rejects the badge, and passes it to openBadgeAction, where "" matches no
     * prefix and does nothing.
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
     * Matching uses contains() on the lowercased text in this fixed order, so the first prefix
     * found anywhere wins. The id passed on is lowercased, while an opened link keeps its case,
     * with every copy of the prefix removed. Example: "CampaignID:123" is tracked as "Click Campaign" and opens market detail
     * with "123". Text with no known prefix, or with "categoryid:", does nothing and is not
     * tracked.
     */
    public void openBadgeAction(String custom) {
        // Each test and payload lowercases custom afresh, so custom must be non-null.
        if (custom.toLowerCase().contains("dashboard:")) {
            App.trackEvent("Gift Badge", "Click Dashboard", custom.toLowerCase().replace("dashboard:", ""));
            startActivity(DashboardSubActivity.createIntent(mActivity, "", custom.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (custom.toLowerCase().contains("url:")) {
            App.trackEvent("Gift Badge", "Click link", custom.toLowerCase().replace("url:", ""));
            startActivity(WebViewActivity.createIntent(mActivity, custom.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (custom.toLowerCase().contains("categoryid:")) {
            // category badges open nothing
        } else if (custom.toLowerCase().contains("campaignid:") || custom.toLowerCase().contains("campaignbzbid:")) {
            // The event label depends only on whether "campaignid:" is present. Both prefixes are
            // stripped from the payload, so the tracked id and the opened id are the same string.
            App.trackEvent("Gift Badge", custom.toLowerCase().contains("campaignid:") ? "Click Campaign" : "Click Campaign BzBs", custom.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", ""));
            startActivity(MarketDetailActivity.createIntent(mActivity, custom.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }
}
