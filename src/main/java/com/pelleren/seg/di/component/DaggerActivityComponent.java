/*
 * Implements ActivityComponent by writing dependencies into the fields of existing activities
 * through per-class member injectors. A Builder gathers an ActivityModule, PresenterModule,
 * UtilModule and AppComponent. It rejects nulls as they arrive and missing parts at build(), then
 * passes them to the private constructor. The constructor keeps three of them and turns the
 * ActivityModule into two DoubleCheck providers, which cache the first Dialog and Activity they
 * produce. Each public inject forwards to a private helper that sets fields in a fixed order: Gson
 * from the AppComponent, Dialog and Activity from the caches, and presenters and util values from
 * module factories on every call.
 */
package com.pelleren.seg.di.component;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.seg.SplashActivity;
import com.pelleren.seg.SplashActivity_MembersInjector;
import com.pelleren.seg.di.module.ActivityModule;
import com.pelleren.seg.di.module.ActivityModule_ProvideActivityFactory;
import com.pelleren.seg.di.module.ActivityModule_ProvideDialogFactory;
import com.pelleren.seg.di.module.UtilModule;
import com.pelleren.seg.di.module.UtilModule_ProvideDialogAppFactory;
import com.pelleren.seg.di.module.UtilModule_ProvideFlowLayoutUtilsFactory;
import com.pelleren.seg.di.presenter.PresenterModule;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideActionFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideDashboardFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideFCMUiFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideMarketDetailFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvidePurchaseUsedFactory;
import com.pelleren.seg.ui.about.AboutUsActivity;
import com.pelleren.seg.ui.about.AboutUsActivity_MembersInjector;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity_MembersInjector;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity_MembersInjector;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.main.activity.ChangePasswordFromForgotActivity;
import com.pelleren.seg.ui.main.activity.ChangePasswordFromForgotActivity_MembersInjector;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main.activity.MainActivity_MembersInjector;
import com.pelleren.seg.ui.main.activity.ScanCodeActivity;
import com.pelleren.seg.ui.main.activity.ScanCodeActivity_MembersInjector;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity_MembersInjector;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity_MembersInjector;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity_MembersInjector;
import com.pelleren.seg.ui.market_list.activity.MarketSingleListActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity_MembersInjector;
import com.pelleren.seg.ui.notification.activity.NotificationActivity;
import com.pelleren.seg.ui.notification.activity.NotificationActivity_MembersInjector;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity_MembersInjector;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.purchase_history.activity.HistoryActivity;
import com.pelleren.seg.ui.register.activity.RegisterActivity;
import com.pelleren.seg.ui.register.activity.RegisterActivity_MembersInjector;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.reply.activity.ReplyActivity_MembersInjector;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.stamp.StampActivity;
import com.pelleren.seg.ui.stamp.StampActivity_MembersInjector;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity_MembersInjector;
import com.pelleren.seg.ui.stamp_location.activity.StampLocationListActivity;
import com.pelleren.seg.ui.video_view.activity.VideoViewActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), since the constructor is private. Each instance
 * holds its own Dialog cache and Activity cache, so every activity it injects shares those two
 * objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps ActivityModule's dialog factory in DoubleCheck: the first get() asks the module, and
   * every later get() returns that same Dialog. MainActivity and PortalActivity call get() twice,
   * so their progress and dialog fields point at one object.
   */
  private Provider<Dialog> provideDialogProvider;
  /**
   * Cached the same way, so a SplashActivity and a LoginActivity injected by one component receive
   * the identical Activity in mActivity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Kept as a field because helpers call its presenter factories at each injection, with no cache
   * in this class.
   */
  private final PresenterModule presenterModule;
  /**
   * Supplies Gson to Splash, Login, MarketDetail, Reply and StampList. It is asked on every such
   * injection, and a null answer throws NullPointerException with the message shown.
   */
  private final AppComponent appComponent;
  /**
   * Asked afresh for DialogApp and FlowLayoutUtils on each injection that needs them; neither
   * value is cached here.
   */
  private final UtilModule utilModule;

  /**
   * Reached only from Builder.build(), after all four arguments have passed the null and presence
   * checks.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam,
      PresenterModule presenterModuleParam,
      UtilModule utilModuleParam,
      AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.utilModule = utilModuleParam;
    initialize(activityModuleParam, presenterModuleParam, utilModuleParam, appComponentParam);
  }

  /**
   * Each call returns a new Builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs from the constructor, so both providers exist before any inject call can reach the
   * helpers that call get() on them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final PresenterModule presenterModuleParam,
      final UtilModule utilModuleParam,
      final AppComponent appComponentParam) {
    this.provideDialogProvider =
        DoubleCheck.provider(ActivityModule_ProvideDialogFactory.create(activityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  /**
   * Empty body, so an IntroActivity gets nothing from this component. The same holds for
   * HistoryActivity, MarketSingleListActivity, ProfileActivity, RequestHelpActivity,
   * StampLocationListActivity and VideoViewActivity.
   */
  @Override
  public void inject(IntroActivity target) {
  }

  @Override
  public void inject(AboutUsActivity target) {
    injectAboutUsActivity(target);
  }

  @Override
  public void inject(ChangePasswordFromForgotActivity target) {
    injectChangePasswordFromForgotActivity(target);
  }

  @Override
  public void inject(DashboardActivity target) {
    injectDashboardActivity(target);
  }

  @Override
  public void inject(DashboardSubActivity target) {
    injectDashboardSubActivity(target);
  }

  @Override
  public void inject(HistoryActivity target) {
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(MarketDetailActivity target) {
    injectMarketDetailActivity(target);
  }

  @Override
  public void inject(MarketListActivity target) {
    injectMarketListActivity(target);
  }

  @Override
  public void inject(MarketSingleListActivity target) {
  }

  @Override
  public void inject(ProfileActivity target) {
  }

  @Override
  public void inject(RegisterActivity target) {
    injectRegisterActivity(target);
  }

  @Override
  public void inject(NotificationActivity target) {
    injectNotificationActivity(target);
  }

  @Override
  public void inject(PortalActivity target) {
    injectPortalActivity(target);
  }

  @Override
  public void inject(ReplyActivity target) {
    injectReplyActivity(target);
  }

  @Override
  public void inject(RequestHelpActivity target) {
  }

  @Override
  public void inject(ScanCodeActivity target) {
    injectScanCodeActivity(target);
  }

  @Override
  public void inject(SearchMarketListActivity target) {
    injectSearchMarketListActivity(target);
  }

  @Override
  public void inject(StampActivity target) {
    injectStampActivity(target);
  }

  @Override
  public void inject(StampListActivity target) {
    injectStampListActivity(target);
  }

  @Override
  public void inject(StampLocationListActivity target) {
  }

  @Override
  public void inject(VideoViewActivity target) {
  }

  @Override
  public void inject(WebViewActivity target) {
    injectWebViewActivity(target);
  }

  /**
   * Sets one field, the DialogApp from UtilModule; neither the cached providers nor the
   * AppComponent is used.
   */
  private ChangePasswordFromForgotActivity injectChangePasswordFromForgotActivity(
      ChangePasswordFromForgotActivity instance) {
    ChangePasswordFromForgotActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Sets three fields from module factories in this order: FlowLayoutUtils, dashboard presenter,
   * DialogApp. No Dialog, Activity or Gson is given, so this injection draws on neither cache nor
   * the AppComponent.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    DashboardActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    DashboardActivity_MembersInjector.injectPresenter(
        instance,
        PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    DashboardActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Sets only FlowLayoutUtils; unlike DashboardActivity, no presenter or DialogApp is set.
   */
  private DashboardSubActivity injectDashboardSubActivity(DashboardSubActivity instance) {
    DashboardSubActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * Gson is set first. If the AppComponent returns null, checkNotNull throws before progress,
   * mActivity, DialogApp and presenter are written, so the activity is left with none of them.
   * Progress and mActivity come from the shared caches.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    LoginActivity_MembersInjector.injectMActivity(instance, provideActivityProvider.get());
    LoginActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    LoginActivity_MembersInjector.injectPresenter(
        instance,
        PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    return instance;
  }

  /**
   * Sets six fields. Progress and dialog both come from provideDialogProvider.get(), which returns
   * the cached Dialog both times, so afterwards the two fields hold one object, and showing or
   * dismissing it through either field affects the other.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPurchaseUsedPresenter(
        instance,
        PresenterModule_ProvidePurchaseUsedFactory.providePurchaseUsed(presenterModule));
    MainActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    MainActivity_MembersInjector.injectFcmPresenterUi(
        instance, PresenterModule_ProvideFCMUiFactory.provideFCMUi(presenterModule));
    MainActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    MainActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    MainActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * Gson is fetched and checked first, then the cached progress Dialog and FlowLayoutUtils. A null
   * Gson throws before the other two are set.
   */
  private MarketDetailActivity injectMarketDetailActivity(MarketDetailActivity instance) {
    MarketDetailActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    MarketDetailActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * The dashboard presenter goes into presenterDashboard, through the same factory used for
   * Dashboard, Login and Splash. The cached Dialog goes into the dialog field; no progress field
   * is set.
   */
  private MarketListActivity injectMarketListActivity(MarketListActivity instance) {
    MarketListActivity_MembersInjector.injectPresenterDashboard(
        instance,
        PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    MarketListActivity_MembersInjector.injectFcmPresenterUi(
        instance, PresenterModule_ProvideFCMUiFactory.provideFCMUi(presenterModule));
    MarketListActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    MarketListActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Only progress is set, with the cached Dialog that other activities injected by this component
   * also receive.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Order is progress, DialogApp, FlowLayoutUtils, dialog. Progress and dialog both call get() on
   * the cached provider, so, as in MainActivity, both hold the same Dialog.
   */
  private PortalActivity injectPortalActivity(PortalActivity instance) {
    PortalActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    PortalActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    PortalActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    PortalActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * FlowLayoutUtils and DialogApp are requested from UtilModule before the cached progress Dialog
   * is set; no Gson or presenter is given.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    RegisterActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    RegisterActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Gson is the only field; a null from the AppComponent throws NullPointerException out of
   * inject(ReplyActivity).
   */
  private ReplyActivity injectReplyActivity(ReplyActivity instance) {
    ReplyActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The cached progress Dialog first, then DialogApp from UtilModule.
   */
  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    ScanCodeActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    ScanCodeActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Same two fields, in the same order, as ScanCodeActivity.
   */
  private SearchMarketListActivity injectSearchMarketListActivity(
      SearchMarketListActivity instance) {
    SearchMarketListActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    SearchMarketListActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Only FlowLayoutUtils is set.
   */
  private StampActivity injectStampActivity(StampActivity instance) {
    StampActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * Gson first, then the cached progress Dialog; a null Gson throws before progress is set.
   */
  private StampListActivity injectStampListActivity(StampListActivity instance) {
    StampListActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    StampListActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Sets four fields: the cached progress Dialog, the market-detail presenter in presenter,
   * FlowLayoutUtils and the action presenter. This is the only helper that uses the market-detail
   * and action factories.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    WebViewActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    WebViewActivity_MembersInjector.injectPresenter(
        instance, PresenterModule_ProvideMarketDetailFactory.provideMarketDetail(presenterModule));
    WebViewActivity_MembersInjector.injectFlowLayoutUtils(
        instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    WebViewActivity_MembersInjector.injectActionPresenter(
        instance, PresenterModule_ProvideActionFactory.provideAction(presenterModule));
    return instance;
  }

  /**
   * One field, DialogApp from UtilModule, as for ChangePasswordFromForgotActivity.
   */
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Same five fields in the same order as LoginActivity. If one component injects both screens,
   * their mActivity fields hold the same Activity, the one ActivityModule produced on the first
   * get().
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    SplashActivity_MembersInjector.injectMActivity(instance, provideActivityProvider.get());
    SplashActivity_MembersInjector.injectDialogApp(
        instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    SplashActivity_MembersInjector.injectPresenter(
        instance,
        PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    return instance;
  }

  /**
   * Holds the four parts until build(). A setter may be called again, and the last non-null value
   * wins.
   */
  public static final class Builder {
    private PresenterModule presenterModule;
    private UtilModule utilModule;
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter throws NullPointerException at once on a null argument, before storing anything,
     * and returns this so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks parts in this order and throws IllegalStateException for the first one missing. For
     * example, builder().activityModule(a).utilModule(u).build() fails on PresenterModule. Each
     * successful call creates a new component, so two builds from one Builder share modules but
     * keep separate caches, and each asks ActivityModule for its own Dialog and Activity.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
      Preconditions.checkBuilderRequirement(utilModule, UtilModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, presenterModule,utilModule,appComponent);
    }
  }
}
