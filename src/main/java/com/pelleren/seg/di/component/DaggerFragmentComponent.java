/*
 * Fills the fields of each listed fragment type with presenters, utilities, a Gson instance and a
 * progress Dialog, which it takes from three module objects and a parent AppComponent. Instances
 * come only through Builder, which requires all four collaborators to be non-null. The constructor
 * stores them, and initialize then wraps the FragmentModule dialog factory in a memoizing
 * provider. Each public inject overload forwards to a private helper that calls the matching
 * MembersInjector methods in a fixed order. The Dialog is shared by every fragment injected
 * through one component, while module methods for presenters and utilities are called anew on each
 * injection.
 */
package com.pelleren.seg.di.component;

import android.app.Dialog;

import com.pelleren.seg.di.module.FragmentModule;
import com.pelleren.seg.di.module.FragmentModule_ProvideActivityFactory;
import com.pelleren.seg.di.module.FragmentModule_ProvideContextFactory;
import com.pelleren.seg.di.module.FragmentModule_ProvideDialogFactory;
import com.pelleren.seg.di.module.UtilModule;
import com.pelleren.seg.di.module.UtilModule_ProvideDialogAppFactory;
import com.pelleren.seg.di.module.UtilModule_ProvideFlowLayoutUtilsFactory;
import com.pelleren.seg.di.presenter.PresenterModule;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideActionFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideBadgeFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvideDashboardFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvidePurchaseUsedFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvidePurchaseVerifyFactory;
import com.pelleren.seg.di.presenter.PresenterModule_ProvidePurchaseWinnerFactory;
import com.pelleren.seg.ui.badge.fragment.BadgeFragment;
import com.pelleren.seg.ui.badge.fragment.BadgeFragment_MembersInjector;
import com.pelleren.seg.ui.main_login.fragment.MainLoginFragment;
import com.pelleren.seg.ui.main_login.fragment.MainLoginFragment_MembersInjector;
import com.pelleren.seg.ui.market_detail.adapter.MarketPlaceViewPagerFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailActivityFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailActivityFragment_MembersInjector;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailAdsFragment_MembersInjector;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailFragment_MembersInjector;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailNewsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailNewsFragment_MembersInjector;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailProductFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailProductFragment_MembersInjector;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment_MembersInjector;
import com.pelleren.seg.ui.market_list.fragment.PrivilegeListFragment;
import com.pelleren.seg.ui.market_list.fragment.PrivilegeListFragment_MembersInjector;
import com.pelleren.seg.ui.notification.fragment.NotificationFragment;
import com.pelleren.seg.ui.notification.fragment.NotificationFragment_MembersInjector;
import com.pelleren.seg.ui.portal.fragment.PortalFragment;
import com.pelleren.seg.ui.portal.fragment.PortalFragment_MembersInjector;
import com.pelleren.seg.ui.profile.fragment.ProfileFragment;
import com.pelleren.seg.ui.profile.fragment.ProfileFragment_MembersInjector;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment_MembersInjector;
import com.pelleren.seg.ui.reply.fragment.ReplyFragment;
import com.pelleren.seg.ui.reply.fragment.ReplyFragment_MembersInjector;
import com.pelleren.seg.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.pelleren.seg.ui.requesthelp_review_list.fragment.RequestHelpFragment_MembersInjector;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsViewPagerFragment;
import com.pelleren.seg.ui.stamp_list.fragment.StampListFragment;
import com.pelleren.seg.ui.stamp_list.fragment.StampListFragment_MembersInjector;
import com.pelleren.seg.ui.stamp_location.fragment.StampLocationFragment;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Supplies the Gson given to the five market-detail fragments; it is asked again on every such
   * injection rather than cached in this class.
   */
  private final AppComponent appComponent;

  /**
   * Its provide methods are called directly by the inject helpers with no provider in between, so
   * each injection makes a fresh module call; whether the returned presenter is shared depends
   * only on the module.
   */
  private final PresenterModule presenterModule;

  /**
   * Used the same way as presenterModule, for FlowLayoutUtils and DialogApp, so every injection
   * makes a new call to these module methods as well.
   */
  private final UtilModule utilModule;

  /**
   * DoubleCheck makes this memoizing: the first get() builds the Dialog through FragmentModule,
   * and every later get() on this component returns that same object. All fragments injected by
   * one component instance therefore share a single progress dialog.
   */
  private Provider<Dialog> provideDialogProvider;

  /**
   * Private, so the only caller is Builder.build(), which has already rejected null for all four
   * arguments. The modules are stored before initialize runs, but initialize works only from its
   * parameters.
   */
  private DaggerFragmentComponent(
      FragmentModule fragmentModuleParam, PresenterModule presenterModuleParam, UtilModule utilModuleParam, AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.utilModule = utilModuleParam;
    initialize(fragmentModuleParam, presenterModuleParam, utilModuleParam, appComponentParam);
  }

  /**
   * Chain all four setters on the returned Builder and then call build(); skipping a setter makes
   * build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Only the dialog factory is wrapped and not called, so no
   * Dialog exists until the first injectProgress call made by one of the fragment helpers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam, final PresenterModule presenterModuleParam, final UtilModule utilModuleParam, final AppComponent appComponentParam) {
    this.provideDialogProvider = DoubleCheck.provider(FragmentModule_ProvideDialogFactory.create(fragmentModuleParam));
    DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
    DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(fragmentModuleParam));
  }

  /**
   * Java picks the overload by the declared type of the argument. The helper's returned instance
   * is discarded here because injection changes the fragment in place.
   */
  @Override
  public void inject(RequestHelpFragment fragment) {
    injectRequestHelpFragment(fragment);
  }

  @Override
  public void inject(BadgeFragment fragment) {
    injectBadgeFragment(fragment);
  }

  @Override
  public void inject(ReplyFragment fragment) {
    injectReplyFragment(fragment);
  }

  @Override
  public void inject(MarketDetailFragment fragment) {
    injectMarketDetailFragment(fragment);
  }

  @Override
  public void inject(MarketDetailAdsFragment fragment) {
    injectMarketDetailAdsFragment(fragment);
  }

  @Override
  public void inject(MarketDetailProductFragment fragment) {
    injectMarketDetailProductFragment(fragment);
  }

  @Override
  public void inject(MarketDetailActivityFragment fragment) {
    injectMarketDetailActivityFragment(fragment);
  }

  @Override
  public void inject(MarketDetailNewsFragment fragment) {
    injectMarketDetailNewsFragment(fragment);
  }

  @Override
  public void inject(DashboardWithMarketListFragment fragment) {
    injectDashboardWithMarketListFragment(fragment);
  }

  @Override
  public void inject(PrivilegeListFragment fragment) {
    injectPrivilegeListFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(HistoryEarnAndPurchaseFragment fragment) {
    injectHistoryEarnAndPurchaseFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  @Override
  public void inject(MainLoginFragment fragment) {
    injectMainLoginFragment(fragment);
  }

  @Override
  public void inject(StampListFragment fragment) {
    injectStampListFragment(fragment);
  }

  @Override
  public void inject(WebViewFragment fragment) {
    injectWebViewFragment(fragment);
  }

  @Override
  public void inject(PortalFragment fragment) {
    injectPortalFragment(fragment);
  }

  /**
   * The method body is empty, so the fragment passed in is returned to the caller without any
   * field being set.
   */
  @Override
  public void inject(MarketPlaceViewPagerFragment fragment) {
  }

  @Override
  public void inject(StampRewardsInfoViewPagerFragment fragment) {
  }

  @Override
  public void inject(StampRewardsViewPagerFragment fragment) {
  }

  @Override
  public void inject(StampLocationFragment fragment) {
  }

  /**
   * Gets only FlowLayoutUtils and no progress dialog, so injecting this fragment never causes the
   * shared Dialog to be created.
   */
  private RequestHelpFragment injectRequestHelpFragment(RequestHelpFragment instance) {
    RequestHelpFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * The presenter is set before FlowLayoutUtils; each value comes from a fresh module call.
   */
  private BadgeFragment injectBadgeFragment(BadgeFragment instance) {
    BadgeFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideBadgeFactory.provideBadge(presenterModule));
    BadgeFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  private ReplyFragment injectReplyFragment(ReplyFragment instance) {
    ReplyFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  private MarketDetailFragment injectMarketDetailFragment(MarketDetailFragment instance) {
    // checkNotNull turns a null Gson from the parent component into a NullPointerException
    // carrying this message, so the fragment never receives a null Gson.
    MarketDetailFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    // For example, injecting MarketDetailFragment and then MarketDetailAdsFragment through one
    // component hands both the same Dialog, which the first call created.
    MarketDetailFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private MarketDetailAdsFragment injectMarketDetailAdsFragment(MarketDetailAdsFragment instance) {
    MarketDetailAdsFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailAdsFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private MarketDetailProductFragment injectMarketDetailProductFragment(MarketDetailProductFragment instance) {
    MarketDetailProductFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailProductFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private MarketDetailActivityFragment injectMarketDetailActivityFragment(MarketDetailActivityFragment instance) {
    MarketDetailActivityFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailActivityFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private MarketDetailNewsFragment injectMarketDetailNewsFragment(MarketDetailNewsFragment instance) {
    MarketDetailNewsFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailNewsFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Receives four members. The dashboard presenter comes from the same module method used for
   * PrivilegeListFragment and PortalFragment, and the Dialog set last is the shared one.
   */
  private DashboardWithMarketListFragment injectDashboardWithMarketListFragment(DashboardWithMarketListFragment instance) {
    DashboardWithMarketListFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    DashboardWithMarketListFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    DashboardWithMarketListFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    DashboardWithMarketListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Has the same presenter, DialogApp and progress set as PortalFragment, but no FlowLayoutUtils.
   */
  private PrivilegeListFragment injectPrivilegeListFragment(PrivilegeListFragment instance) {
    PrivilegeListFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    PrivilegeListFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    PrivilegeListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Gets no progress dialog, so, as with RequestHelpFragment, injecting it leaves the shared
   * Dialog uncreated.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    ProfileFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * The widest injection in this class: three purchase presenters, each from its own module
   * method, then both utilities and the shared Dialog.
   */
  private HistoryEarnAndPurchaseFragment injectHistoryEarnAndPurchaseFragment(HistoryEarnAndPurchaseFragment instance) {
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseUsedPresenter(instance, PresenterModule_ProvidePurchaseUsedFactory.providePurchaseUsed(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseVerifySubmitPresenter(instance, PresenterModule_ProvidePurchaseVerifyFactory.providePurchaseVerify(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseWinnerPresenter(instance, PresenterModule_ProvidePurchaseWinnerFactory.providePurchaseWinner(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Only FlowLayoutUtils is set here.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  /**
   * Progress is set before DialogApp here, the reverse of the usual order. The two values are
   * independent, so the order has no effect.
   */
  private MainLoginFragment injectMainLoginFragment(MainLoginFragment instance) {
    MainLoginFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    MainLoginFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  /**
   * Gets FlowLayoutUtils and the shared progress Dialog.
   */
  private StampListFragment injectStampListFragment(StampListFragment instance) {
    StampListFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    StampListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * The only fragment here that receives the action presenter; it also gets the shared Dialog and
   * FlowLayoutUtils.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    WebViewFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    WebViewFragment_MembersInjector.injectActionPresenter(instance, PresenterModule_ProvideActionFactory.provideAction(presenterModule));
    return instance;
  }

  /**
   * Has the same three members as PrivilegeListFragment, with the dashboard presenter coming from
   * a new module call each time.
   */
  private PortalFragment injectPortalFragment(PortalFragment instance) {
    PortalFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    PortalFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    PortalFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Gathers the four required collaborators. Each setter rejects null at once, and build() rejects
   * any collaborator that was never set, so a component cannot be built with one missing.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private PresenterModule presenterModule;

    private UtilModule utilModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If a setter is called twice, the last value wins; the same holds for the other three
     * setters.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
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
     * checkBuilderRequirement throws an IllegalStateException naming the first missing class,
     * checked in this order: FragmentModule, PresenterModule, UtilModule, AppComponent.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
      Preconditions.checkBuilderRequirement(utilModule, UtilModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, presenterModule, utilModule, appComponent);
    }
  }
}
