/*
 * Drives a category screen that combines a banner grid, a horizontal category strip and a paged
 * product list, all fed by presenters that call back into this fragment. The creating code passes
 * arguments through newInstance, and arg() reads them. createLayout runs init(), which builds the
 * presenters, adapters and layout managers, and then setup(), which attaches the adapters and
 * listeners. select() starts the dashboard, list and menu requests once, until a language event
 * allows it again. successDashboard passes banners to setData, which splits them into strip and
 * grid and may start a list or menu load. The list callbacks replace the markets field, and
 * setEmptyOrNotEmpty reports to the host activity whether anything is on screen.
 */
package com.pelleren.seg.ui.market_list.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.FavouriteMVP;
import com.pelleren.libs.kt_lang.card.create_card.FavouritePresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentPrivilegeBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.interfaces.BackgroundEmptyActivityFragment;
import com.pelleren.seg.models.EventLanguage;
import com.pelleren.seg.ui.dashboard.adapter.DashboardAdapter;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$PresenterUiDashboard;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$ViewUiDashboard;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogWinnerDetailApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.adapter.MarketListAdapter;
import com.pelleren.seg.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.pelleren.seg.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.DashboardUtils;
import com.pelleren.seg.utils.KtUtils;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The one fragment serves as the view for the market list, dashboard, menu, detail and favourite
 * presenters, so every callback reads and writes the same fields below.
 */
public class PrivilegeListFragment extends BaseFragment implements ViewUiMarketListImp.ViewUiMarketList,
        DashboardMVP.View, MarketMenuMVP.View, MarketDetailMVP.View, FavouriteMVP.View,
        ViewUiDashboardImp$ViewUiDashboard, BackgroundEmptyActivityFragment {
    /**
     * Set in getLayoutBinding; every view lookup in this class goes through it.
     */
    private FragmentPrivilegeBinding binding;

    /**
     * These three values form the current list query and are passed to every loadRefresh and
     * loadMore call. A type of bzbs_market selects the call variant with "6", favorite selects the
     * favourites service, and cat turns on points sorting and the max-points filter.
     */
    private String config = "", keyword = "", type = "";
    /**
     * Zero means no date filter, so an empty string is sent; any other value is formatted with the
     * "yyyy-MM-01" pattern, which fixes the day to 01.
     */
    private long filterDate = 0;

    /**
     * Created near the end of init(); the contentAll click listener reads this field when it
     * fires, not when it is registered.
     */
    ViewUiMarketListImp.PresenterUiMarketList presenterUiMarketListImp;
    private MarketMenuMVP.Presenter presenterMenu;
    private MarketDetailMVP.Presenter presenterMarketDetail;
    private FavouriteMVP.Presenter favouritePresenter;

    /**
     * The market grid and the banner grid share one span count, chosen in init() from
     * viewTypeItem; the category strip scrolls horizontally.
     */
    private GridLayoutManager layoutManagerMarket, layoutManagerDashboard1;
    private LinearLayoutManager layoutManagerDashboard2;

    private MarketListAdapter adapterMarket;
    /**
     * adapterDashboard1 holds the medium banner grid, and adapterDashboard2 (built with 10) holds
     * the category strip whose positions the strip click handler indexes.
     */
    private DashboardAdapter adapterDashboard1, adapterDashboard2;

    /**
     * Filled from the arguments; select() and setConfigViewAll reset categoryId to "" so the list
     * is not narrowed to one category.
     */
    private String dashboardName = "", menuConfig = "", categoryId;
    /**
     * A value of 3 or 8 gives a one-column list, 6 or 7 changes the tracked screen name, and 8
     * also stops pull-to-refresh while the keyword is blank.
     */
    private int viewTypeItem = 2;
    /**
     * Makes select() run only once; EventLanguageUpdate clears it so the data is loaded again.
     */
    private boolean isUpdate;
    private String categoryName = "";

    /**
     * Injected, but the auto-redeem listener assigns a new DialogApp, and later alerts then use
     * that instance.
     */
    @Inject
    DialogApp dialogApp;

    @Inject
    DashboardMVP.Presenter presenter;

    /**
     * Shown by the contentAll click and by callServiceDetail; the success and failure callbacks
     * dismiss it, some of them inside try blocks.
     */
    @Inject
    Dialog progress;

    /**
     * While true, getMaxPoints sends the user's point balance. The contentAll click sets it to
     * false and callMarketListFromCategory sets it back, so that click reloads only once per
     * category choice.
     */
    private boolean isMaxPoint = true;
    /**
     * Current list content; the refresh and load-more callbacks replace it, and isEmpty and
     * setEmptyOrNotEmpty read it.
     */
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    /**
     * dashboards keeps the last dashboard response. dashboardsCat keeps the small campaign_rotate
     * banners from setData, and the strip click handler indexes the sub-items of its last entry.
     */
    private ArrayList<DashboardModel> dashboards = new ArrayList<>();
    private ArrayList<DashboardModel> dashboardsCat = new ArrayList<>();
    /**
     * Only successMenu assigns it; setData reads its size to decide whether to start a follow-up
     * load.
     */
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();

    public PrivilegeListFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keys here must match the ones arg() reads, or the fragment falls back to the
     * defaults given there.
     */
    public static PrivilegeListFragment newInstance(String config, String dashboardName, String menuConfig, String categoryId, int viewTypeItem, String categoryName) {
        PrivilegeListFragment f = new PrivilegeListFragment();
        Bundle b = new Bundle();
        b.putString("config", config);
        b.putString("dashboardName", dashboardName);
        b.putString("menuConfig", menuConfig);
        b.putString("categoryId", categoryId);
        b.putInt("viewTypeItem", viewTypeItem);
        b.putString("categoryName", categoryName);
        f.setArguments(b);
        return f;
    }

    /**
     * Must run before init(), because init() uses the injected presenter, dialog and progress
     * fields.
     */
    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Missing keys give "" for the strings and 2 for viewTypeItem, so the string fields are never
     * null after this runs with arguments present.
     */
    @Override
    public void arg() {
        if (getArguments() != null) {
            config = getArguments().getString("config", "");
            dashboardName = getArguments().getString("dashboardName", "");
            categoryId = getArguments().getString("categoryId", "");
            menuConfig = getArguments().getString("menuConfig", "");
            viewTypeItem = getArguments().getInt("viewTypeItem", 2);
            categoryName = getArguments().getString("categoryName", "");
        }
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privilege, container, false);
        return binding.getRoot();
    }

    /**
     * The order matters: setup() attaches adapters and listeners that init() creates.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        init();
        setup();
    }

    /**
     * Starts the presenters, builds both banner adapters with their click handlers, and sets up
     * the three layout managers. The list presenter is created only after the layout managers.
     */
    public void init() {
        // Example: viewTypeItem 6 with categoryName "Food" tracks "BZB Category-Food"; any other
        // type tracks "Category-Food".
        if (viewTypeItem == 6 || viewTypeItem == 7)
            App.trackScreen(String.format("BZB Category-%1$s", categoryName));
        else
            App.trackScreen(String.format("Category-%1$s", categoryName));
        presenter.initView(this);

        favouritePresenter = new FavouritePresenter(mActivity);
        favouritePresenter.initView(this);

        presenterMenu = new MarketMenuPresenter(mActivity);
        presenterMenu.initView(this);

        adapterMarket = new MarketListAdapter(viewTypeItem, this, categoryName);
        adapterDashboard1 = new DashboardAdapter(mActivity);
        adapterDashboard2 = new DashboardAdapter(mActivity, 10);
        // Kept local; only the rotate-click callback below uses it, through the lambda capture.
        ViewUiDashboardImp$PresenterUiDashboard presenterUiHomeImp = new PresenterUiDashboardImp(mActivity);
        presenterUiHomeImp.init(this);
        adapterDashboard1.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
            @Override
            public void clickItemDashboard(DashboardModel item) {

            }

            // Grid clicks are forwarded by position, and only when the host is a MainActivity;
            // with any other host nothing happens.
            @Override
            public void clickItemDashboard(int position) {
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).callMarketCategory(position);
                }
            }

            @Override
            public void clickItemDashboardRotate(DashboardModel item) {
                presenterUiHomeImp.clickItemDashboardRotate(item);
            }

            // Lower-cases keyType and maps it to an analytics action, so "Campaign_Rotate" logs
            // "View Banner Privilege". Unknown types log "n/a". keyType must not be null, because
            // toLowerCase is called on it first.
            @Override
            public void AnalyticsView(String keyType, String line1, DashboardModel item) {
                if (keyType.toLowerCase().equals("campaign") || keyType.toLowerCase().equals("media")) {
                    App.trackEvent("Privilege List", "View Privilege", line1);
                } else if (keyType.toLowerCase().equals("campaign_rotate") || keyType.toLowerCase().equals("media_rotate")) {
                    App.trackEvent("Privilege List", "View Banner Privilege", line1);
                } else if (keyType.toLowerCase().equals("event")) {
                    App.trackEvent("Privilege List", "View Event", line1);
                } else if (keyType.toLowerCase().equals("event_rotate")) {
                    App.trackEvent("Privilege List", "View Banner Event", line1);
                } else if (keyType.toLowerCase().equals("bzbs_campaign") || keyType.toLowerCase().equals("bzbs_campaign_ads")) {
                    App.trackEvent("Privilege List", "View Campaign", line1);
                } else if (keyType.toLowerCase().equals("bzbs_market")) {
                    App.trackEvent("Privilege List", "View Campaign", line1);
                } else if (keyType.toLowerCase().equals("cat")) {
                    App.trackEvent("Privilege List", "View Category", line1);
                } else if (keyType.toLowerCase().equals("bzbs_cat")) {
                    App.trackEvent("Privilege List", "View Category", line1);
                } else if (keyType.toLowerCase().equals("sub_dashboard")) {
                    App.trackEvent("Privilege List", "View Sub Dashboard", line1);
                } else if (keyType.toLowerCase().equals("auto_redeem")) {
                    App.trackEvent("Privilege List", "View Campaign Auto Redeem", line1);
                } else if (keyType.toLowerCase().equals("none")) {
                    App.trackEvent("Privilege List", "View None", line1);
                } else if (keyType.toLowerCase().equals("none_rotate")) {
                    App.trackEvent("Privilege List", "View Banner None", line1);
                } else if (keyType.toLowerCase().equals("link")) {
                    App.trackEvent("Privilege List", "View Link", line1);
                } else if (keyType.toLowerCase().equals("link_rotate")) {
                    App.trackEvent("Privilege List", "View Banner Link", line1);
                } else if (keyType.toLowerCase().equals("openapp")) {
                    App.trackEvent("Privilege List", "View Open App", line1);
                } else {
                    App.trackEvent("Privilege List", "n/a", line1);
                }
            }
        });
        adapterDashboard2.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
            @Override
            public void clickItemDashboard(DashboardModel item) {

            }

            // position indexes the sub-items of the last dashboardsCat entry, so that entry must
            // have at least position + 1 sub-items.
            @Override
            public void clickItemDashboard(int position) {
                // A favorite menu item while there is no token hides the list and the view-all row
                // and shows the no-result text. It returns before any request is made.
                if  (dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getMenu().equals("favorite") && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())){
                    binding.swipeRefresh.setVisibility(View.GONE);
                    binding.tvNoResult.setVisibility(View.VISIBLE);
                    binding.contentAll.setVisibility(View.GONE);
                    return;
                }
                // Any other item restores the list, which undoes an earlier favorite-without-login
                // state, before the new load starts.
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.tvNoResult.setVisibility(View.GONE);
                callMarketListFromCategory(position);
                App.trackEvent(String.format("Categories-%1$s", dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getLine1()),
                        String.format("Click %1$s", dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getLine1()),
                        dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getGa_label());

                // The scroll is deferred through DeleyUtils, so the strip has already moved on to
                // the new selection when it runs. The strip and its layout manager are both told
                // to scroll to the same position.
                DeleyUtils.handler(() -> {
                    binding.recyclerViewCategory.smoothScrollToPosition(position);
                    layoutManagerDashboard2.smoothScrollToPosition(binding.recyclerViewCategory, null, position);
                }, .5);

                // The view-all row stays visible only while the first strip item is selected.
                if (position == 0) {
                    binding.contentAll.setVisibility(View.VISIBLE);
                } else {
                    binding.contentAll.setVisibility(View.GONE);
                }
            }

            // The event category and action come from the item's line1, and the label comes from
            // the line1 argument.
            @Override
            public void AnalyticsView(String keyType, String line1, DashboardModel item) {
                App.trackEvent(String.format("Categories-%1$s", item.getLine1()),
                        String.format("View %1$s", item.getLine1()),
                        line1);
            }

            @Override
            public void clickItemDashboardRotate(DashboardModel item) {

            }
        });

        // Reloads with the current filters and shows progress. Clearing isMaxPoint first means
        // repeated taps do nothing until another category is chosen, and the next getMaxPoints
        // call returns "".
        binding.contentAll.setOnClickListener(view -> {
            if (isMaxPoint) {
                progress.show();
                isMaxPoint = false;
                presenterUiMarketListImp.loadRefresh(categoryId,
                        config, keyword,
                        (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                        "", isSortByPoints(), getMaxPoints(), "0");
            }
        });

        // Two columns by default; viewTypeItem 3 or 8 gives one column, for example a single
        // full-width card per row.
        int row = 2;
        if (viewTypeItem == 3 || viewTypeItem == 8) {
            row = 1;
        }
        final int finalRow = row;
        layoutManagerMarket = new GridLayoutManager(mActivity, row);
        layoutManagerDashboard1 = new GridLayoutManager(mActivity, row);
        layoutManagerDashboard2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        // View types 0, 1 and 12 fill the whole row (finalRow spans), and every other type takes
        // one cell. With two columns, two type-5 items share a row, while a type-0 row stands
        // alone.
        layoutManagerMarket.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapterMarket.getItemViewType(position)) {
                    case 0:
                    case 1:
                    case 12:
                        return finalRow;
                    default:
                        return 1;
                }
            }
        });
        // Small banners take one span unless they are campaign_rotate; everything else takes two
        // spans.
        layoutManagerDashboard1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapterDashboard1.getItem(position).getSize().contains("small") && !adapterDashboard1.getItem(position).getType().equals("campaign_rotate")) {
                    return 1;
                }
                return 2;
            }
        });
        // setHasFixedSize(false) is used on all three lists because their sizes change with every
        // data load.
        binding.recyclerViewMarket.setLayoutManager(layoutManagerMarket);
        binding.recyclerViewMarket.setHasFixedSize(false);
        binding.recyclerViewDashboard.setLayoutManager(layoutManagerDashboard1);
        binding.recyclerViewDashboard.setHasFixedSize(false);
        binding.recyclerViewCategory.setLayoutManager(layoutManagerDashboard2);
        binding.recyclerViewCategory.setHasFixedSize(false);

        // The list and detail presenters are attached to this view only here, after the listeners
        // that call them have been registered.
        presenterUiMarketListImp = new PresenterUiMarketListImp(mActivity);
        presenterUiMarketListImp.initView(this);

        presenterMarketDetail = new MarketDetailPresenter(mActivity);
        presenterMarketDetail.initView(this);
    }

    /**
     * Must run after init(): it attaches the adapters init() built and registers listeners that
     * use the presenters init() created.
     */
    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
        binding.recyclerViewMarket.setAdapter(adapterMarket);
        binding.recyclerViewDashboard.setAdapter(adapterDashboard1);
        binding.recyclerViewCategory.setAdapter(adapterDashboard2);

        // For viewTypeItem 8 with a blank keyword, the refresh ends at once without a request, so
        // a search screen does not reload an empty query.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (viewTypeItem == 8 && ValidateUtils.emptyOrNull(keyword.trim())) {
                binding.swipeRefresh.setRefreshing(false);
                return;
            }
            // Resets the adapter's load-more state before reloading, so paging can start again
            // from the refreshed list.
            adapterMarket.setLoaded();
            binding.swipeRefresh.setRefreshing(true);
            // Becomes true only when a list or menu request is sent. The favourites branch leaves
            // it false, so the spinner is also stopped by the delayed handler below.
            boolean isHaveService = false;
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && type.equals("favorite")) {
                favouritePresenter.callServiceGetFavourite("https://api.market.example/", UserPref.Get.tokenBuzz());
            } else if (ValidateUtils.notEmptyOrNull(config)) {
                isHaveService = true;
                App.trackScreen("BZB Marketplace");
                // bzbs_market requests pass "6" with blank sort and max-points values; other types
                // pass the points sort and point limit from the helpers.
                if (type.equals("bzbs_market")) {
                    presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                            (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                            "6", "", "", "0");
                } else {
                    presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                            (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                            "", isSortByPoints(), getMaxPoints(), "0");
                }
            }
            // The menu reload runs in addition to any list reload above, not instead of it.
            if (ValidateUtils.notEmptyOrNull(menuConfig)) {
                isHaveService = true;
                presenterMenu.callServiceMenuWithCampaign("https://api.market.example/", menuConfig, false, 5);
            }
            // When nothing was requested, no presenter callback will stop the spinner, so
            // DeleyUtils stops it after a delay of 2.
            if (!isHaveService) {
                DeleyUtils.handler(() -> binding.swipeRefresh.setRefreshing(false), 2);
            }
        });
        // Load-more uses the same category, config, keyword and date as a non-bzbs refresh; the
        // presenter merges the pages and returns them through successLoadMore or failureLoadMore.
        adapterMarket.setOnLoadMoreListener(() -> {
            presenterUiMarketListImp.loadMore(categoryId,
                    config, keyword,
                    (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                    isSortByPoints(), getMaxPoints(), "0");
        }, binding.recyclerViewMarket);

        // The presenter decides how to open the item and calls back into openDetail with an intent
        // and an intent type.
        adapterMarket.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel item) {
                presenterUiMarketListImp.clickItem(item);
            }
        });
        adapterMarket.setOnClickCartItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel item) {
                addToCart(view, item);
            }
        });
        // Acts only when there is no token. If the version note requires a real device and this is
        // not one, an alert is shown; otherwise a login prompt is shown, whose positive button is
        // handled by DialogCallback(100). Logged-in users get no action here.
        adapterMarket.setOnClickAutoRedeemItemListener((view, position, item) -> {
            if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
                    dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_is_not_samsung_account), null, mActivity.getString(R.string.alert_text_ok), null);
                } else {
                    // A new non-cancelable DialogApp replaces the injected one, and later alerts
                    // in this fragment use this instance.
                    dialogApp = new DialogApp(mActivity, false, false);
                    dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogCallback(100));
                }
            }
        });
    }

    /**
     * Clears category and keyword, selects the first strip item, takes its hashtag config, shows
     * the view-all row and reloads. The strip must hold at least one item, because get(0) is read
     * without a size check.
     */
    public void setConfigViewAll() {
        categoryId = "";
        keyword = "";

        if (binding.swipeRefresh == null) {
            return;
        }

        if (adapterDashboard2 == null) {
            return;
        }
        // The items are copied into a fresh list with selection reset, and only the first is
        // marked, so setData receives a list with exactly one item selected.
        ArrayList<DashboardModel> tmpList = new ArrayList<>();
        for (int a = 0; a < adapterDashboard2.getItemCount(); a++) {
            adapterDashboard2.getItem(a).setSelect(false);
            tmpList.add(adapterDashboard2.getItem(a));
        }
        tmpList.get(0).setSelect(true);
        binding.recyclerViewCategory.smoothScrollToPosition(0);
        adapterDashboard2.setData(tmpList);
        config = ValidateUtils.value(adapterDashboard2.getItem(0).getHashtag_list_config());

        binding.contentAll.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(true);
        if (type.equals("bzbs_market")) {
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                    (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                    "6", "", "", "0");
        } else {
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                    (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                    "", isSortByPoints(), getMaxPoints(), "0");
        }
    }

    /**
     * Stores the query at once, then after a DeleyUtils delay of 1 updates the strip and reloads.
     * The try only covers this scheduling, because the delayed block runs after the method has
     * returned.
     */
    public void setConfig(String categoryId, String keyword) {
        try {
            this.categoryId = categoryId;
            this.keyword = keyword;

            if (binding.swipeRefresh == null) {
                return;
            }

            DeleyUtils.handler(() -> {
                ArrayList<DashboardModel> tmpList = new ArrayList<>();
                // Marks every strip item whose cat equals categoryId, scrolls to the position
                // after the match, and hides the view-all row. An empty strip keeps its current
                // row state.
                if (adapterDashboard2.getItemCount() > 0) {
                    for (int a = 0; a < adapterDashboard2.getItemCount(); a++) {
                        String Cat = ValidateUtils.value(adapterDashboard2.getItem(a).getCat());
                        if (Cat.equals(categoryId)) {
                            binding.recyclerViewCategory.smoothScrollToPosition(a + 1);
                            adapterDashboard2.getItem(a).setSelect(true);
                        } else {
                            adapterDashboard2.getItem(a).setSelect(false);
                        }
                        tmpList.add(adapterDashboard2.getItem(a));
                    }
                    adapterDashboard2.setData(tmpList);
                    binding.contentAll.setVisibility(View.GONE);
                }

                // Runs even when the strip is empty, so a query set before the dashboard arrives
                // still loads the list.
                binding.swipeRefresh.setRefreshing(true);
                if (type.equals("bzbs_market")) {
                    presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                            (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                            "6", "", "", "0");
                } else {
                    presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                            (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                            "", isSortByPoints(), getMaxPoints(), "0");
                }
            }, 1);
        } catch (Exception e) {
            Logg.e("setConfig:= " + e);
        }
    }

    /**
     * Runs once per isUpdate cycle. After a 0.2 delay it sends up to three requests: the dashboard
     * when dashboardName is set, the list when config is set, and the menu when menuConfig is set.
     */
    public void select() {
        if (isUpdate) return;
        isUpdate = true;
        categoryId = "";
        DeleyUtils.handler(() -> {
            if (ValidateUtils.notEmptyOrNull(dashboardName) && ValidateUtils.notEmptyOrNull(presenter)) {
                // The name "splus" uses the standard dashboard call, and any other name uses the
                // custom one. The language code argument follows LanguageUtils.isEnglish.
                if (dashboardName.equals("splus")) {
                    presenter.callServiceDashboard("https://api.market.example/", dashboardName, LanguageUtils.isEnglish(mActivity) ? "1033" : "1054");
                } else {
                    presenter.callServiceDashboardCustom("https://api.market.example/", dashboardName, LanguageUtils.isEnglish(mActivity) ? "1033" : "1054");
                }
            }
            // setConfig also clears the keyword, because "" is passed, and it uses the categoryId
            // that was reset above.
            if (ValidateUtils.notEmptyOrNull(config) && ValidateUtils.notEmptyOrNull(presenterUiMarketListImp)) {
                setConfig(categoryId, "");
            }
            if (ValidateUtils.notEmptyOrNull(menuConfig) && ValidateUtils.notEmptyOrNull(presenterMenu)) {
                presenterMenu.callServiceMenuWithCampaign("https://api.market.example/", menuConfig, false, 5);
            }
        }, 0.2);
    }

    @Override
    public void showProgress() {

    }

    /**
     * The progress dismissal is delayed by 2 and wrapped, so a dialog that is already gone or
     * detached only logs a warning.
     */
    @Override
    public void successRefresh(ArrayList<MarketPlaceListModel> list) {
        DeleyUtils.handler(() -> {
            try {
                progress.dismiss();
            } catch (Exception e) {
                Logg.w("Exception:= " + e);
            }
        }, 2);

        // The old list object is emptied before the field points at the new one; anything else
        // holding the old object sees it empty.
        markets.clear();
        markets = list;
        // The second flag tells the adapter whether the current type is bzbs_market.
        adapterMarket.setData(list, type.equals("bzbs_market"));
        setEmptyOrNotEmpty();
    }

    /**
     * Stops only the refresh spinner, and returns early when the activity is missing or finishing
     * or the view is gone.
     */
    @Override
    public void hideProgress() {
        try {
            if (mActivity == null) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }
            if (binding.swipeRefresh == null) {
                return;
            }
            binding.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    /**
     * Has the same effect as hideProgress; no message is shown here.
     */
    @Override
    public void alertInternet() {
        try {
            if (mActivity == null) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }
            if (binding.swipeRefresh == null) {
                return;
            }
            binding.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    /**
     * Shows an empty list and updates the host's empty state, so stale items from the previous
     * query are not left on screen.
     */
    @Override
    public void failureRefresh() {
        try {
            if (mActivity == null) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }
            progress.dismiss();
            markets.clear();
            adapterMarket.setData(markets, type.equals("bzbs_market"));
            setEmptyOrNotEmpty();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    @Override
    public void failureLoadMore() {
        // drops the loader row and steps back a page so the next scroll asks for the same one
        markets = KtUtils.filterMarketListNull(markets);
        presenterUiMarketListImp.setMarkets(markets);
        // 25 is the batch size that successLoadMore checks; for example, a page value of 50
        // becomes 25.
        presenterUiMarketListImp.setPage(presenterUiMarketListImp.getPage() - 25);
        adapterMarket.setData(markets, type.equals("bzbs_market"));
        adapterMarket.setLoaded();
    }

    /**
     * markets is the full merged list and list is only the new batch. setLoaded is called only
     * when the batch holds exactly 25 items, so a batch of 12 skips it.
     */
    @Override
    public void successLoadMore(ArrayList<MarketPlaceListModel> markets, ArrayList<MarketPlaceListModel> list) {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
        this.markets = markets;
        adapterMarket.setData(markets, type.equals("bzbs_market"));
        if (ValidateUtils.sizeOf(list) == 25) {
            adapterMarket.setLoaded();
        }
        setEmptyOrNotEmpty();
    }

    /**
     * Shows the list the presenter hands over while a page is loading, without touching the
     * progress dialog or the empty state.
     */
    @Override
    public void updateProgressLoadMore(ArrayList<MarketPlaceListModel> list) {
        markets = list;
        adapterMarket.setData(markets, type.equals("bzbs_market"));
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Filters banners by user level, puts small campaign_rotate banners on the strip and medium
     * ones in the grid, then may start a follow-up load. Banners of any other type or size are
     * dropped.
     */
    private void setData(ArrayList<DashboardModel> response) {
        // Without a token the level is forced to "1", whatever the saved login says.
        String userLevel = ValidateUtils.value(UserLevelUtils.getUserLevelNumber(UserPref.Get.login().getUserLevel()));
        if (UserPref.Get.tokenBuzz().isEmpty()) {
            userLevel = "1";
        }

        ArrayList<DashboardModel> list = new ArrayList<>();
        if (response.size() > 0) {
            // Sub-item lists are filtered in place on the response models, so the dashboards
            // field, which holds the same objects, sees the trimmed lists too.
            for (DashboardModel dashboardModel : response) {
                if (DashboardUtils.isVisible(dashboardModel, userLevel)) {
                    if (dashboardModel.getSubcampaigndetails() != null && !dashboardModel.getSubcampaigndetails().isEmpty()) {
                        ArrayList<DashboardModel> subCampaignDetailsTmp = new ArrayList<>();
                        for (DashboardModel subCampaignDetails : dashboardModel.getSubcampaigndetails()) {
                            if (DashboardUtils.isVisible(subCampaignDetails, userLevel)) {
                                subCampaignDetailsTmp.add(subCampaignDetails);
                            }
                        }
                        dashboardModel.setSubcampaigndetails(subCampaignDetailsTmp);
                        list.add(dashboardModel);
                    } else {
                        list.add(dashboardModel);
                    }
                }
            }
        }

        ArrayList<DashboardModel> listMenu = new ArrayList<>();
        ArrayList<DashboardModel> listCategory = new ArrayList<>();
        for (DashboardModel dashboardModel : list) {
            if (dashboardModel.getType().equals("campaign_rotate") && dashboardModel.getSize().equals("small")) {
                listMenu.add(dashboardModel);
            }

            if (dashboardModel.getType().equals("campaign_rotate") && dashboardModel.getSize().equals("medium")) {
                listCategory.add(dashboardModel);
            }
        }
        // dashboardsCat holds the strip banners, and the strip click handler and
        // callMarketListFromCategory index its last entry.
        dashboardsCat = listMenu;
        adapterDashboard1.setData(listCategory);

        // The strip shows the sub-items of the first small banner. If none is already selected,
        // the first is selected, so exactly one starts highlighted.
        if (ValidateUtils.notEmptyOrNull(listMenu) && ValidateUtils.notEmptyOrNull(listMenu.get(0)) && ValidateUtils.sizeOf(listMenu.get(0).getSubcampaigndetails()) > 0) {
            boolean isSelected = false;
            for (int a = 0; a < ValidateUtils.sizeOf(listMenu.get(0).getSubcampaigndetails()); a++) {
                if (listMenu.get(0).getSubcampaigndetails().get(a).isSelect()) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected) {
                listMenu.get(0).getSubcampaigndetails().get(0).setSelect(true);
            }
            adapterDashboard2.setData(listMenu.get(0).getSubcampaigndetails());
        }

        // A follow-up load is considered only when there is something to show: grid banners, or
        // markets or menu items from earlier loads.
        if (ValidateUtils.sizeOf(listCategory) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
            // The checks run in order. A last grid banner of type configlist (for example
            // "ConfigList" after lower-casing) sets menuConfig and loads the menu, but only while
            // menuConfig is empty. Type hashtag sets config and refreshes the list.
            if (ValidateUtils.emptyOrNull(menuConfig) && ValidateUtils.sizeOf(listCategory) > 0 && listCategory.get(ValidateUtils.sizeOf(listCategory) - 1).getType().toLowerCase().equals("configlist")) {
                menuConfig = listCategory.get(ValidateUtils.sizeOf(listCategory) - 1).getList_config();
                presenterMenu.callServiceMenuWithCampaign("https://api.market.example/", menuConfig, false, 5);
            } else if (ValidateUtils.emptyOrNull(menuConfig) && ValidateUtils.sizeOf(listCategory) > 0 && listCategory.get(ValidateUtils.sizeOf(listCategory) - 1).getType().toLowerCase().equals("hashtag")) {
                config = listCategory.get(ValidateUtils.sizeOf(listCategory) - 1).getHashtag_list_config();
                presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                        (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                        "", isSortByPoints(), getMaxPoints(), "0");
            } else if (ValidateUtils.sizeOf(listMenu) > 0 && listMenu.get(ValidateUtils.sizeOf(listMenu) - 1).getType().toLowerCase().equals("campaign_rotate")
                    && ValidateUtils.value(listMenu.get(ValidateUtils.sizeOf(listMenu) - 1).getType_rotate()).toLowerCase().equals("cat")) {
                if (ValidateUtils.sizeOf(listMenu.get(ValidateUtils.sizeOf(listMenu) - 1).getSubcampaigndetails()) > 0) {
                    config = listMenu.get(ValidateUtils.sizeOf(listMenu) - 1).getSubcampaigndetails().get(0).getHashtag_list_config();
                    type = listMenu.get(ValidateUtils.sizeOf(listMenu) - 1).getSubcampaigndetails().get(0).getType();

                    if (type.equals("bzbs_market")) {
                        presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                                (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                                "6", "", "", "0");
                    } else {
                        presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                                (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                                "", isSortByPoints(), getMaxPoints(), "0");
                    }
                }
            }
        }
    }

    /**
     * Only a host implementing BackgroundEmptyActivity is told. The screen counts as non-empty
     * when either the dashboard or the market list has items, and any exception is ignored.
     */
    private void setEmptyOrNotEmpty(){
        try {
            if (mActivity instanceof BackgroundEmptyActivity) {
                if (dashboards.size() > 0 || markets.size() > 0) {
                    ((BackgroundEmptyActivity) mActivity).setEmptyOrNotEmptyContent(false);
                } else {
                    ((BackgroundEmptyActivity) mActivity).setEmptyOrNotEmptyContent(true);
                }
            }
        }catch (Exception ignored){}
    }

    /**
     * Uses the same rule as setEmptyOrNotEmpty: empty only when both the dashboard response and
     * the market list are empty.
     */
    @Override
    public boolean isEmpty() {
        return dashboards.size() == 0 && markets.size() == 0;
    }

    /**
     * The response is stored before setData trims its sub-item lists, so dashboards ends up
     * holding the trimmed models.
     */
    @Override
    public void successDashboard(ResponseModel responseSuccess, ArrayList<DashboardModel> response) {
        dashboards = response;
        setData(response);
        setEmptyOrNotEmpty();
    }

    /**
     * Only code 409 with one of the two listed error ids triggers a forced-logout dialog; other
     * failures show nothing here.
     */
    @Override
    public void failureDashboard(ResponseModel responseFailure) {
        String error = ErrorAction.build(mActivity, responseFailure.getResult());
        if (responseFailure.getCode() == 409 && (responseFailure.getError().getError().getId().equals("1905") || responseFailure.getError().getError().getId().equals("2076"))) {
            ResumeUtils.showDialogForceLogout(mActivity, error);
        }
    }

    /**
     * Clears the current list, then loads the strip item at position. A logged-in favorite menu
     * item switches to the favourites service and returns without changing config or categoryId.
     */
    public void callMarketListFromCategory(int position) {
        markets.clear();
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            if (dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getType().equals("menu") && dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getMenu().equals("favorite")) {
                favouritePresenter.callServiceGetFavourite("https://api.market.example/", UserPref.Get.tokenBuzz());
                type = "favorite";
                return;
            }
        }

        // Config, category and type all come from the chosen sub-item. isMaxPoint is reset so the
        // view-all click works again for this category.
        config = dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getHashtag_list_config();
        categoryId = dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getCat();
        type = dashboardsCat.get(ValidateUtils.sizeOf(dashboardsCat) - 1).getSubcampaigndetails().get(position).getType();
        isMaxPoint = true;

        if (type.equals("bzbs_market")) {
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                    (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                    "6", "", "", "0");
        } else {
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword,
                    (filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : ""),
                    "", isSortByPoints(), getMaxPoints(), "0");
        }
    }

    @Override
    public void anyCase(DashboardModel item) {

    }

    @Override
    public void autoRedeem(String marketId) {

    }

    @Override
    public void selectCategory(DashboardModel item, PresenterUiDashboardImp.SelectCategory selectCategory) {
        startActivity(DashboardUtils.categoryIntent(mActivity, item, selectCategory));
    }

    @Override
    public void openMarketPlaceDetail(String marketId, DashboardModel dashboards) {
        mActivity.startActivity(MarketDetailActivity.createIntent(mActivity, marketId));
    }

    @Override
    public void openWebByUrl(String url, String title) {
        mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, title));
    }

    /**
     * Uses the same lower-cased type mapping as the grid's AnalyticsView but logs "Click" actions
     * with the given label; unknown types log "n/a".
     */
    @Override
    public void AnalyticsClickType(String keyType, String label) {
        if (keyType.toLowerCase().equals("campaign") || keyType.toLowerCase().equals("media")) {
            App.trackEvent("Privilege List", "Click Privilege", label);
        } else if (keyType.toLowerCase().equals("campaign_rotate") || keyType.toLowerCase().equals("media_rotate")) {
            App.trackEvent("Privilege List", "Click Banner Privilege", label);
        } else if (keyType.toLowerCase().equals("event")) {
            App.trackEvent("Privilege List", "Click Event", label);
        } else if (keyType.toLowerCase().equals("event_rotate")) {
            App.trackEvent("Privilege List", "Click Banner Event", label);
        } else if (keyType.toLowerCase().equals("bzbs_campaign") || keyType.toLowerCase().equals("bzbs_campaign_ads")) {
            App.trackEvent("Privilege List", "Click Campaign", label);
        } else if (keyType.toLowerCase().equals("bzbs_market")) {
            App.trackEvent("Privilege List", "Click Campaign", label);
        } else if (keyType.toLowerCase().equals("cat")) {
            App.trackEvent("Privilege List", "Click Category", label);
        } else if (keyType.toLowerCase().equals("bzbs_cat")) {
            App.trackEvent("Privilege List", "Click Category", label);
        } else if (keyType.toLowerCase().equals("sub_dashboard")) {
            App.trackEvent("Privilege List", "Click Sub Dashboard", label);
        } else if (keyType.toLowerCase().equals("auto_redeem")) {
            App.trackEvent("Privilege List", "Click Campaign Auto Redeem", label);
        } else if (keyType.toLowerCase().equals("none")) {
            App.trackEvent("Privilege List", "Click None", label);
        } else if (keyType.toLowerCase().equals("none_rotate")) {
            App.trackEvent("Privilege List", "Click Banner None", label);
        } else if (keyType.toLowerCase().equals("link")) {
            App.trackEvent("Privilege List", "Click Link", label);
        } else if (keyType.toLowerCase().equals("link_rotate")) {
            App.trackEvent("Privilege List", "Click Banner Link", label);
        } else if (keyType.toLowerCase().equals("openapp")) {
            App.trackEvent("Privilege List", "Click Open App", label);
        } else {
            App.trackEvent("Privilege List", "n/a", label);
        }
    }

    @Override
    public void alertNotLoggedIn() {
        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.login_alert_login), null, getString(R.string.alert_text_ok), null);
    }

    /**
     * Replaces the list with the response; the third flag tells the adapter when the current type
     * is favorite.
     */
    @Override
    public void successList(ResponseModel responseSuccess, ArrayList<MarketPlaceListModel> response) {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        markets = response;
        adapterMarket.setData(response, type.equals("bzbs_market"), type.equals("favorite"));
        setEmptyOrNotEmpty();
    }

    /**
     * Only stores the menu; nothing is drawn here, but setData counts its size when deciding on a
     * follow-up load.
     */
    @Override
    public void successMenu(ResponseModel responseSuccess, ArrayList<MarketPlaceMenuModel> response) {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        marketsMenu = response;
    }

    /**
     * Dismisses progress, then applies the same forced-logout rule as failureDashboard.
     */
    @Override
    public void failureMenu(ResponseModel responseFailure) {
        try {
            progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        String error = ErrorAction.build(mActivity, responseFailure.getResult());
        if (responseFailure.getCode() == 409 && (responseFailure.getError().getError().getId().equals("1905") || responseFailure.getError().getError().getId().equals("2076"))) {
            ResumeUtils.showDialogForceLogout(mActivity, error);
        }
    }

    /**
     * Winner items are fetched again through callServiceDetail and shown in a dialog; every other
     * type starts the presenter's intent.
     */
    @Override
    public void openDetail(MarketPlaceListModel item, Intent intent, PresenterUiMarketListImp.IntentType intentType) {
        if (intentType == PresenterUiMarketListImp.IntentType.Winner) {
            callServiceDetail(item.getID());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void addCartSuccess() {
    }

    /**
     * Only the item id is passed on; the view argument is not used, and addCartSuccess does
     * nothing.
     */
    public void addToCart(View view, MarketPlaceListModel item) {
        presenterUiMarketListImp.addCart(item.getID());
    }

    /**
     * The bus registration is limited to the started state, so language events arrive only between
     * onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * Used for the login prompt. Type 100 opens login, through MainActivity.loginApp when the host
     * is a MainActivity, or through LoginActivity with request code 100 otherwise; any other type
     * does nothing.
     */
    private class DialogCallback implements DialogApp.AlertDialogCallback {
        int typeCallback = 0;

        DialogCallback(int typeCallback) {
            this.typeCallback = typeCallback;
        }

        @Override
        public void ClickPositive() {
            if (typeCallback == 100) {
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).loginApp(100);
                } else {
                    startActivityForResult(LoginActivity.createIntent(mActivity, true), 100);
                }
            }
        }

        @Override
        public void ClickNegative() {

        }

        @Override
        public void ScreenOrientation() {

        }
    }

    /**
     * Only an event with isUpdate true clears the guard and calls select(), which reloads
     * dashboard, list and menu.
     */
    @Subscribe
    public void EventLanguageUpdate(EventLanguage eventUpdateLanguage) {
        if (eventUpdateLanguage != null) {
            if (eventUpdateLanguage.isUpdate()) {
                isUpdate = false;
                select();
            }
        }
    }

    /**
     * Shows progress; successDetail or failureDetail dismisses it.
     */
    public void callServiceDetail(String marketId) {
        progress.show();
        presenterMarketDetail.callServiceDetailRelateWithOutCache("https://api.market.example/", marketId);
    }

    /**
     * Shows the detail in a winner dialog whose button uses the response's custom caption, or the
     * close string when it has none. While open, the dialog can lock the current orientation, and
     * the negative button hands orientation back to the user.
     */
    @Override
    public void successDetail(ResponseModel responseSuccess, MarketPlaceDetailModel response) {
        progress.dismiss();

        DialogWinnerDetailApp dialog = new DialogWinnerDetailApp(mActivity, false, false);
        dialog.showConditionDialog(response, ValidateUtils.value(response.getCustomCaption(), mActivity.getString(R.string.alert_text_close)), new DialogWinnerDetailApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void ScreenOrientation() {
                if (ScreenUtils.isPortrait(mActivity)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                }
            }
        });
    }

    /**
     * An alert appears only when the response and its result are present and the code is not 0;
     * otherwise the failure is silent apart from the dismissal.
     */
    @Override
    public void failureDetail(ResponseModel responseFailure) {
        progress.dismiss();
        if (ValidateUtils.notEmptyOrNull(responseFailure) && ValidateUtils.notEmptyOrNull(responseFailure.getResult()) && responseFailure.getCode() != 0) {
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseFailure.getResult(), responseFailure.getCode()), null, getString(R.string.alert_text_close), null);
        }
    }

    /**
     * Sends the user's point balance only when isMaxPoint is set, no category is chosen, type is
     * "cat" and the balance is above zero. A balance of 1500 is sent as its string form, and a
     * balance of 0 gives "".
     */
    private String getMaxPoints() {
        if (isMaxPoint && ValidateUtils.emptyOrNull(categoryId) && ValidateUtils.value(type).equals("cat")) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.point())) {
                if (UserPref.Get.point().getPoints() > 0) {
                    return ValidateUtils.value(UserPref.Get.point().getPoints());
                }
            }
        }
        return "";
    }

    /**
     * "points_desc" is sent under the same no-category, type "cat" condition as getMaxPoints, but
     * without the isMaxPoint or balance checks.
     */
    private String isSortByPoints() {
        if (ValidateUtils.emptyOrNull(categoryId) && ValidateUtils.value(type).equals("cat")) {
            return "points_desc";
        }
        return "";
    }

    @Override
    public void failureFavourite(ResponseModel responseFailure) {

    }

    @Override
    public void successFavourite(ResponseModel responseSuccess) {

    }

    @Override
    public void successUnFavourite(ResponseModel responseSuccess) {

    }
}
