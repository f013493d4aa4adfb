/*
 * Shows one scrollable grid that can mix dashboard entries, a campaign menu and a paged market
 * item list. Each part is fetched by its own presenter, and only when dashboardName, menuConfig or
 * config respectively is non-empty. arg() reads the construction bundle, and createLayout runs
 * init() before setup(): init builds the adapter, grid and presenters, and setup attaches the
 * adapter and wires refresh, retry, load-more and click handlers to them. Presenter callbacks
 * replace the shared markets, dashboards and marketsMenu lists, then switch between content and
 * the empty background depending on whether any of the three has items. State is kept across
 * recreation as Gson strings in the bundle, or in preferences for view types 6 and 7, and a
 * language event on the Otto bus reloads every source.
 */
package com.pelleren.seg.ui.market_list.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.beltaief.flowlayout.FlowLayout;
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
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentMarketListBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.interfaces.BackgroundEmptyActivityFragment;
import com.pelleren.seg.models.EventLanguage;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogWinnerDetailApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;
import com.pelleren.seg.ui.market_list.adapter.MarketListAdapter;
import com.pelleren.seg.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.pelleren.seg.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.pelleren.seg.utils.DashboardUtils;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.KtUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A single object is the view for five presenter contracts. Each presenter is handed this fragment
 * through initView in init(), so results from any of them land on the same three shared lists.
 */
public class DashboardWithMarketListFragment extends BaseFragment implements ViewUiMarketListImp.ViewUiMarketList, DashboardMVP.View, MarketMenuMVP.View, MarketDetailMVP.View, FavouriteMVP.View, BackgroundEmptyActivityFragment {

    /**
     * Injected alert helper. The auto-redeem login prompt replaces it with a new instance, and
     * later alerts such as the one in failureDetail then go through that replacement.
     */
    @Inject
    DialogApp dialogApp;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    /**
     * Fetches dashboard entries. Its results come back through successDashboard and
     * failureDashboard.
     */
    @Inject
    DashboardMVP.Presenter presenter;
    /**
     * Blocking progress dialog, used only around the winner detail request. It is shown in
     * callServiceDetail and dismissed by both detail callbacks.
     */
    @Inject
    Dialog progress;
    /**
     * Drives the paged list and keeps its own page counter and copy of the list.
     * restoreInstanceState and failureLoadMore push the fragment's markets back into it so the two
     * stay in step.
     */
    ViewUiMarketListImp.PresenterUiMarketList presenterUiMarketListImp;
    private FragmentMarketListBinding binding;
    /**
     * A non-empty config enables the market list load, and keyword is the search text sent with
     * every list request. Both start empty, so the notEmptyOrNull checks skip the list until a
     * value arrives.
     */
    private String config = "", keyword = "";
    /**
     * Holds the value from the date picker's getDate(). 0 means no filter, and every list call
     * then sends an empty date string instead of the picked month formatted as yyyy-MM-01.
     */
    private long filterDate = 0;

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Packs every construction value into the argument bundle, so arg() can read them back
     * whenever the framework recreates the fragment.
     */
    public static DashboardWithMarketListFragment newInstance(String config, String dashboardName, String menuConfig, String categoryId, int viewTypeItem, String categoryName) {
        DashboardWithMarketListFragment fragment = new DashboardWithMarketListFragment();
        Bundle args = new Bundle();
        args.putString("config", config);
        args.putString("dashboardName", dashboardName);
        args.putString("menuConfig", menuConfig);
        args.putString("categoryId", categoryId);
        args.putInt("viewTypeItem", viewTypeItem);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    private MarketListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * dashboardName selects the dashboard request and menuConfig the menu request, while
     * categoryId goes into every list request. categoryId has no initial value, so it stays null
     * if the fragment has no arguments.
     */
    private String categoryId, dashboardName = "", menuConfig = "";
    /**
     * Layout mode, defaulting to 2. Types 3, 8 and 13 use a one-column grid, and 6 and 7 keep the
     * saved list in preferences. Type 8 stays empty until a keyword is set, and type 4 moves the
     * date picker's year range one year forward.
     */
    private int viewTypeItem = 2;
    private String categoryName = "";

    /**
     * Each read has a default (empty string, or 2 for viewTypeItem), so missing keys never produce
     * null fields here.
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
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored because almost every method reaches its views through it, and
        // init() already needs it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_list, container, false);
        return binding.getRoot();
    }

    /**
     * Writes what is needed to rebuild the screen. The lists are written as Gson JSON strings, and
     * the grid's scroll position as the layout manager's own Parcelable.
     */
    @Override
    public void savedInstanceState(Bundle outState) {
        try {
            // Each item's extra field is blanked before serialising. The objects are the live
            // ones, so the shown list loses that value as well.
            if (ValidateUtils.notEmptyOrNull(markets)) {
                for (int i = 0; i < ValidateUtils.sizeOf(markets); i++) {
                    markets.get(i).setExtra("");
                }
                // These view types keep their list in preferences instead of the bundle
                if (viewTypeItem == 6 || viewTypeItem == 7) {
                    Pref.save.market_list(markets);
                } else {
                    outState.putString("data_markets", new Gson().toJson(markets));
                }
            }
        } catch (Exception e) {
            Logg.w("Exception:= savedInstanceState = " + e);
        }
        outState.putString("categoryId", categoryId);
        outState.putString("config", config);
        outState.putString("keyword", keyword);
        outState.putString("marketsMenu", new Gson().toJson(marketsMenu));
        //Save list refresh state
        outState.putParcelable("KeyForLayoutManagerState", layoutManager.onSaveInstanceState());
        // Both loading flags are saved so that restore can tell a request was cut off while
        // running.
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.swipeRefresh.isRefreshing());
        // Saving the presenter's page lets load-more continue from the same offset after restore.
        outState.putInt("page", presenterUiMarketListImp.getPage());
        outState.putString("data_dashboard", new Gson().toJson(dashboards));
        outState.putBoolean("isUpdate", isUpdate);
        outState.putInt("viewTypeItem", viewTypeItem);
        outState.putString("categoryName", categoryName);
    }

    /**
     * Rebuilds the lists from the bundle, pushes them into the adapter and list presenter, and
     * then decides whether to reload and which flow mode to show. It expects adapter,
     * layoutManager and presenterUiMarketListImp to exist already.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isUpdate = savedInstanceState.getBoolean("isUpdate", false);
            // Dashboards and menu share one try block. If the dashboard string fails to parse,
            // marketsMenu keeps its previous value.
            try {
                dashboards = new Gson().fromJson(savedInstanceState.getString("data_dashboard"), new TypeToken<ArrayList<DashboardModel>>() {
                }.getType());
                marketsMenu = new Gson().fromJson(savedInstanceState.getString("marketsMenu"), new TypeToken<ArrayList<MarketPlaceMenuModel>>() {
                }.getType());
            } catch (Exception e) {
                Logg.e("DashboardModel MarketPlaceListModel MarketPlaceMenuModel Exception:= " + e);
            }

            // Unlike arg(), these string reads have no defaults. A key absent from the bundle sets
            // its field to null.
            categoryId = savedInstanceState.getString("categoryId");
            config = savedInstanceState.getString("config");
            keyword = savedInstanceState.getString("keyword");
            viewTypeItem = savedInstanceState.getInt("viewTypeItem", 2);
            categoryName = savedInstanceState.getString("categoryName");
            // Must come after the viewTypeItem read above, because that value picks preferences or
            // the bundle as the source, mirroring savedInstanceState.
            if (viewTypeItem == 6 || viewTypeItem == 7) {
                markets = Pref.restore.market_list();
            } else {
                try {
                    markets = new Gson().fromJson(savedInstanceState.getString("data_markets"), new TypeToken<ArrayList<MarketPlaceListModel>>() {
                    }.getType());
                } catch (Exception e) {
                    Logg.e("DashboardModel MarketPlaceListModel MarketPlaceMenuModel Exception:= " + e);
                }
            }

            // setData filters the entries by user level and can start a menu or list request from
            // the last entry, so a restore may issue network calls.
            if (ValidateUtils.sizeOf(dashboards) > 0) {
                setData(dashboards);
            }

            // Both the page and the list go back to the list presenter, so its next loadMore
            // continues after the restored items instead of starting over.
            if (ValidateUtils.sizeOf(markets) > 0) {
                adapter.setData(markets, false);
                presenterUiMarketListImp.setPage(savedInstanceState.getInt("page", 0));
                presenterUiMarketListImp.setMarkets(markets);
            }

            if (ValidateUtils.sizeOf(marketsMenu) > 0) {
                adapter.setDataMenu(marketsMenu);
            }

            if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                binding.swipeRefresh.setRefreshing(true);
            }
            // A load that was in flight when the state was saved did not survive; start it again.
            if (isUpdate && (savedInstanceState.getBoolean("isLoadingRefresh", false) || savedInstanceState.getBoolean("isLoadingFlow", false))) {
                // The guard is cleared first because select() returns immediately while isUpdate
                // is true.
                isUpdate = false;
                select();
            }
            // Progress mode if a load was running, and content if any list has items. Otherwise,
            // view type 8 with no keyword shows plain content as an unstarted search, and every
            // other case shows the empty background.
            if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
            } else if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
                binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
            } else {
                if (viewTypeItem == 8 && ValidateUtils.emptyOrNull(keyword)) {
                    binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
                } else {
                    flowLayoutUtils.content();
                    setEmptyOrNotEmpty(true);
                }
            }

            // Applied last, once the adapter holds its data, so the saved scroll position has
            // items to return to.
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            layoutManager.onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        // Order matters: setup() attaches the adapter and uses the layout manager that init()
        // creates.
        init();
        setup();
    }

    public void init() {
        // isEmpty starts false, so the empty background stays hidden until a result says
        // otherwise.
        binding.setViewType(viewTypeItem);
        binding.setIsEmpty(false);
        if (viewTypeItem == 6 || viewTypeItem == 7) {
            App.trackScreen(String.format("BZB Category-%1$s", categoryName));
        } else {
            App.trackScreen(String.format("Category-%1$s", categoryName));
        }
        // The favourite, menu and detail presenters are created here instead of injected. Each is
        // given this fragment as its view.
        presenter.initView(this);
        favouritePresenter = new FavouritePresenter(mActivity);
        favouritePresenter.initView(this);
        presenterMenu = new MarketMenuPresenter(mActivity);
        presenterMenu.initView(this);

        adapter = new MarketListAdapter(viewTypeItem, DashboardWithMarketListFragment.this, categoryName);

        // Only these two dashboard names change the adapter's tab config. Any other name leaves
        // the adapter's default.
        if (dashboardName.equals("splus_activity")) {
            adapter.setTabConfig("tab_activity");
        } else if (dashboardName.equals("splus_news")) {
            adapter.setTabConfig("tab_news");
        }

        // One column for view types 3, 13 and 8, and two for the rest. For example, viewTypeItem 2
        // gives finalRow 2.
        final int finalRow = viewTypeItem == 3 || viewTypeItem == 13 || viewTypeItem == 8 ? 1 : 2;
        layoutManager = new GridLayoutManager(mActivity, finalRow);
        // Item view types 0 and 1 span the whole row and every other type takes one column. In a
        // two-column grid those two types fill both columns while other items sit two per row, and
        // in a one-column grid everything is full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return finalRow;
                    case 1:
                        return finalRow;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        presenterUiMarketListImp = new PresenterUiMarketListImp(mActivity);
        presenterUiMarketListImp.initView(this);

        // Starts in progress mode. Search type 8 switches straight to content with the empty
        // background off, since nothing loads there until a keyword is set.
        flowLayoutUtils.init(binding.flowLayout, false);
        flowLayoutUtils.progress();
        if (viewTypeItem == 8) {
            setEmptyOrNotEmpty(false);
            flowLayoutUtils.content();
        }

        presenterMarketDetail = new MarketDetailPresenter(mActivity);
        presenterMarketDetail.initView(this);
    }

    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
        binding.recyclerView.setAdapter(adapter);
        // The divider line is hidden while the first item is fully visible and shown once it
        // scrolls away. When no item is fully visible, the position is -1, which also shows the
        // line.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ViewUtils.gone(binding.viewLine);
                } else {
                    ViewUtils.visible(binding.viewLine);
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // In search mode, a refresh with a blank keyword sends nothing and stops the spinner
            // immediately.
            if (viewTypeItem == 8 && ValidateUtils.emptyOrNull(keyword.trim())) {
                binding.swipeRefresh.setRefreshing(false);
                return;
            }
            adapter.setLoaded();
            binding.swipeRefresh.setRefreshing(true);
            // isRefresh records whether any source was asked to reload. Each of the three
            // non-empty fields sets it and sends its own request.
            boolean isRefresh = false;
            if (ValidateUtils.notEmptyOrNull(dashboardName)) {
                isRefresh = true;
                if (dashboardName.equals("splus")) {
                    // The name "splus" uses the plain dashboard call and any other name uses the
                    // custom one. The last argument depends only on whether the app language is
                    // English.
                    presenter.callServiceDashboard("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                } else {
                    presenter.callServiceDashboardCustom("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                }
            }
            if (ValidateUtils.notEmptyOrNull(config)) {
                isRefresh = true;
                App.trackScreen("BZB Marketplace");
                // The date argument is the picked month formatted as yyyy-MM-01, or empty when
                // filterDate is 0. The remaining arguments are always empty here.
                presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
            }
            if (ValidateUtils.notEmptyOrNull(menuConfig)) {
                isRefresh = true;
                presenterMenu.callServiceMenuWithCampaign("https://shop-api.example/", menuConfig, false, 5);
            }
            // With no request sent, no callback would stop the spinner, so it is switched off
            // after DeleyUtils' delay of 2.
            if (!isRefresh) {
                DeleyUtils.handler(() -> binding.swipeRefresh.setRefreshing(false), 2);
            }
        });
        // The retry button on the flow layout repeats the same three loads in list, dashboard,
        // menu order. It has no search-mode guard, no tracking call and no delayed spinner stop.
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();

            if (ValidateUtils.notEmptyOrNull(config)) {
                presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
            }
            if (ValidateUtils.notEmptyOrNull(dashboardName)) {
                if (dashboardName.equals("splus")) {
                    presenter.callServiceDashboard("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                } else {
                    presenter.callServiceDashboardCustom("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                }
            }
            if (ValidateUtils.notEmptyOrNull(menuConfig)) {
                presenterMenu.callServiceMenuWithCampaign("https://shop-api.example/", menuConfig, false, 5);
            }
        });
        // Reads categoryId, config, keyword and filterDate at every trigger, so a later setConfig
        // or date pick applies to the following pages.
        adapter.setOnLoadMoreListener(() -> {
            presenterUiMarketListImp.loadMore(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "");
        }, binding.recyclerView);
        adapter.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel item) {
                // The tap is handed to the list presenter with the tapped item.
                presenterUiMarketListImp.clickItem(item);

                if (mActivity instanceof SearchMarketListActivity) {
                    MarketPlaceListModel i = new MarketPlaceListModel();
                    i.setID(item.getID());
                    i.setName(item.getName());
                    i.setAgencyName(item.getAgencyName());
                    i.setCategoryId(item.getCategoryId());
                    i.setFullImageUrl(item.getFullImageUrl());
                }
            }
        });
        adapter.setOnClickCartItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel item) {
                // The tapped button view is passed along so the success animation can play on it.
                addToCart(view, item);
            }
        });
        adapter.setOnClickAutoRedeemItemListener((view, position, item) -> {
            // Acts only when the stored token is empty, and with a token present the tap does
            // nothing here. Devices failing the real-device check get a plain alert, but only when
            // the version settings ask for that check. Everyone else gets a login prompt.
            if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
                    dialogApp.showAlertDialog(
                            null,
                            mActivity.getString(R.string.alert_is_not_samsung_account),
                            null,
                            mActivity.getString(R.string.alert_text_ok),
                            null);
                } else {
                    // A fresh dialog is built here, and it replaces the injected one for the rest
                    // of the fragment's life.
                    dialogApp = new DialogApp(mActivity, false, false);
                    dialogApp.showAlertDialog(null,
                            getString(R.string.login_alert_login),
                            getString(R.string.alert_text_cancel),
                            getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickPositive() {
                                    // Inside MainActivity the activity runs its own login flow.
                                    // Elsewhere the login screen is started for a result with
                                    // request code 100.
                                    if (mActivity instanceof MainActivity) {
                                        ((MainActivity) mActivity).loginApp(100);
                                    } else {
                                        startActivityForResult(LoginActivity.createIntent(mActivity, true), 100);
                                    }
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
        });
    }

    /**
     * The new filters are stored before the spinner check, so even when the load is skipped, later
     * loads use them. config is left unchanged, and the load starts from the beginning with the
     * spinner shown.
     */
    public void setConfig(String categoryId, String keyword) {
        try {
            this.categoryId = categoryId;
            this.keyword = keyword;
            if (binding.swipeRefresh == null) return;
            binding.swipeRefresh.setRefreshing(true);
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
        } catch (Exception e) {
            Logg.e("setConfig:= " + e);
        }
    }

    /**
     * Same as the two-argument form but also replaces config. This can enable list loading for a
     * fragment created without one.
     */
    public void setConfig(String config, String categoryId, String keyword) {
        try {
            this.config = config;
            this.categoryId = categoryId;
            this.keyword = keyword;
            if (binding.swipeRefresh == null) return;
            binding.swipeRefresh.setRefreshing(true);
            presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
        } catch (Exception e) {
            Logg.e("setConfig:= " + e);
        }
    }

    /**
     * Empties the shown list in place and resets the keyword, then shows content without changing
     * the empty-background flag.
     */
    public void clearList() {
        keyword = "";
        markets.clear();
        adapter.setData(markets, false);
        flowLayoutUtils.content();
    }

    /**
     * Makes repeated select() calls start only one reload. It stays true afterwards, and only the
     * language event and an interrupted restore clear it.
     */
    private boolean isUpdate = false;

    /**
     * After a 0.2 delay, runs every configured load: dashboard, then list, then menu. The list
     * goes through setConfig with an empty keyword, so any search text is cleared.
     */
    public void select() {
        if (isUpdate) return;
        isUpdate = true;
        DeleyUtils.handler(() -> {
            if (ValidateUtils.notEmptyOrNull(dashboardName) && ValidateUtils.notEmptyOrNull(presenter)) {
                if (dashboardName.equals("splus")) {
                    presenter.callServiceDashboard("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                } else {
                    presenter.callServiceDashboardCustom("https://shop-api.example/", dashboardName, !LanguageUtils.isEnglish(mActivity) ? "1054" : "1033");
                }
            }
            if (ValidateUtils.notEmptyOrNull(config) && ValidateUtils.notEmptyOrNull(presenterUiMarketListImp)) {
                setConfig(categoryId, "");
            }
            if (ValidateUtils.notEmptyOrNull(menuConfig) && ValidateUtils.notEmptyOrNull(presenterMenu)) {
                presenterMenu.callServiceMenuWithCampaign("https://shop-api.example/", menuConfig, false, 5);
            }
        }, 0.2);
    }

    /**
     * Informs the host activity when it implements BackgroundEmptyActivity. Anything it throws is
     * swallowed, so the binding's isEmpty variable is still updated.
     */
    private void setEmptyOrNotEmpty(boolean isEmpty) {
        try {
            if (mActivity instanceof BackgroundEmptyActivity) {
                ((BackgroundEmptyActivity) mActivity).setEmptyOrNotEmptyContent(isEmpty);
            }
        } catch (Exception e) {

        }
        binding.setIsEmpty(isEmpty);
    }

    @Override
    public boolean isEmpty() {
        // True only when none of dashboards, markets or marketsMenu holds any items.
        return ValidateUtils.sizeOf(dashboards) == 0 && ValidateUtils.sizeOf(markets) == 0 && ValidateUtils.sizeOf(marketsMenu) == 0;
    }

    @Override
    public void failureLoadMore() {
        // drops the loader row and steps back a page so the next scroll asks for the same one
        markets = KtUtils.filterMarketListNull(markets);
        presenterUiMarketListImp.setMarkets(markets);
        // The page value moves in steps of 25, the same size successLoadMore checks. For example,
        // 50 becomes 25, so the next load-more repeats the failed request.
        presenterUiMarketListImp.setPage(presenterUiMarketListImp.getPage() - 25);
        adapter.setData(markets, false);
        adapter.setLoaded();
    }

    @Override
    public void successLoadMore(ArrayList<MarketPlaceListModel> newMarkets, ArrayList<MarketPlaceListModel> markets) {
        this.markets = newMarkets;
        adapter.setData(this.markets, false);
        if (ValidateUtils.sizeOf(markets) == 25) {
            adapter.setLoaded();
        }
    }

    @Override
    public void successRefresh(ArrayList<MarketPlaceListModel> markets) {
        // Both branches show content and differ only in the empty background. A refresh returning
        // no items still counts as non-empty when dashboards or menu have entries.
        this.markets = markets;
        adapter.setData(this.markets, false);
        if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
            flowLayoutUtils.content();
            setEmptyOrNotEmpty(false);
        } else {
            flowLayoutUtils.content();
            setEmptyOrNotEmpty(true);
        }
    }

    @Override
    public void failureRefresh() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(false);
            } else {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(true);
            }
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    @Override
    public void alertInternet() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (binding.swipeRefresh == null) return;
            if (flowLayoutUtils == null) return;
            binding.swipeRefresh.setRefreshing(false);
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(false);
            } else {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(true);
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (binding.swipeRefresh == null) return;
            if (flowLayoutUtils == null) return;
            binding.swipeRefresh.setRefreshing(false);
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(false);
            } else {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(true);
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void updateProgressLoadMore(ArrayList<MarketPlaceListModel> newMarkets) {
        this.markets = newMarkets;
        adapter.setData(this.markets, false);
    }

    /**
     * Filters dashboard entries by user level, gives them to the adapter, sets the empty state,
     * and uses the last remaining entry to start a follow-up load.
     */
    private void setData(ArrayList<DashboardModel> dashboards) {
        try {
            // The level string comes from the stored login, and an empty token forces it to "1".
            String myLvlToString = ValidateUtils.value(UserLevelUtils.getUserLevelNumber(UserPref.Get.login().getUserLevel()));
            if (UserPref.Get.tokenBuzz().isEmpty()) {
                myLvlToString = "1";
            }
            ArrayList<DashboardModel> list = new ArrayList<>();
            // An entry is kept only when DashboardUtils.isVisible passes for that level, and its
            // sub-entries are filtered the same way. setSubcampaigndetails swaps in the filtered
            // sub-list on the same object, so the stored dashboards change too.
            if (dashboards.size() > 0) {
                for (DashboardModel d : dashboards) {
                    if (DashboardUtils.isVisible(d, myLvlToString)) {
                        if (d.getSubcampaigndetails() != null && !d.getSubcampaigndetails().isEmpty()) {
                            ArrayList<DashboardModel> subList = new ArrayList<>();
                            for (DashboardModel sd : d.getSubcampaigndetails()) {
                                if (DashboardUtils.isVisible(sd, myLvlToString)) {
                                    subList.add(sd);
                                }
                            }
                            d.setSubcampaigndetails(subList);
                            list.add(d);
                        } else {
                            list.add(d);
                        }
                    }
                }
            } else {
                // An empty input is passed through unchanged.
                list = dashboards;
            }
            adapter.setDataDashboard(list, dashboardName);
            if (ValidateUtils.sizeOf(list) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(false);

                // Only the last entry decides the follow-up. When menuConfig is empty, a
                // "configlist" entry supplies menuConfig and loads the menu, and a "hashtag" entry
                // supplies config and loads the list. A "campaign_rotate" entry with rotate type
                // "cat" loads the list from its first sub-entry. Types are compared lower-cased,
                // so "HashTag" matches "hashtag". If no entry survives filtering while markets or
                // menu has items, list.get(-1) throws, the catch below logs it, and no follow-up
                // starts.
                if (ValidateUtils.emptyOrNull(menuConfig) && list.get(ValidateUtils.sizeOf(list) - 1).getType().toLowerCase().equals("configlist")) {
                    // Once menuConfig is set, this branch and the hashtag branch are no longer
                    // taken on later calls.
                    menuConfig = list.get(ValidateUtils.sizeOf(list) - 1).getList_config();
                    presenterMenu.callServiceMenuWithCampaign("https://shop-api.example/", menuConfig, false, 5);
                } else if (ValidateUtils.emptyOrNull(menuConfig) && list.get(ValidateUtils.sizeOf(list) - 1).getType().toLowerCase().equals("hashtag")) {
                    // Setting config here also makes later refresh, retry and select() calls load
                    // the list.
                    config = (list.get(ValidateUtils.sizeOf(list) - 1).getHashtag_list_config());
                    presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
                } else if (list.get(ValidateUtils.sizeOf(list) - 1).getType().toLowerCase().equals("campaign_rotate") && list.get(ValidateUtils.sizeOf(list) - 1).getType_rotate().toLowerCase().equals("cat")) {

                    if (ValidateUtils.sizeOf(list.get(ValidateUtils.sizeOf(list) - 1).getSubcampaigndetails()) > 0) {
                        config = list.get(ValidateUtils.sizeOf(list) - 1).getSubcampaigndetails().get(0).getHashtag_list_config();
                        presenterUiMarketListImp.loadRefresh(categoryId, config, keyword, filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "", "", "", "");
                    }
                }
            } else {
                flowLayoutUtils.content();
                setEmptyOrNotEmpty(true);
            }
        } catch (Exception e) {
            Logg.e("DashboardModel MarketPlaceListModel MarketPlaceMenuModel Exception:= " + e);
        }
    }

    /**
     * The three shared lists. Every empty/content decision compares their sizes, and callbacks
     * replace them rather than append to them.
     */
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    private ArrayList<DashboardModel> dashboards = new ArrayList<>();
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();


    @Override
    public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> dashboards) {
        try {
            this.dashboards = dashboards;
        } catch (Exception e) {
        }

        setData(this.dashboards);
    }

    @Override
    public void failureDashboard(ResponseModel responseModel) {
        String content = ErrorAction.build(mActivity, responseModel.getResult());
        // Only a 409 response with error id 1905 or 2076 acts, by showing the forced-logout dialog
        // with the built message. Any other failure changes nothing on screen.
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, content);
            }
        }
    }

    @Override
    public void successList(ResponseModel responseModel, ArrayList<MarketPlaceListModel> markets) {
        this.markets = markets;
        adapter.setData(this.markets, false);

        if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0) {
            flowLayoutUtils.content();
            setEmptyOrNotEmpty(false);
        } else {
            flowLayoutUtils.content();
            setEmptyOrNotEmpty(true);
        }
    }

    private MarketMenuMVP.Presenter presenterMenu;

    @Override
    public void successMenu(ResponseModel responseModel, ArrayList<MarketPlaceMenuModel> marketsMenu) {
        this.marketsMenu = marketsMenu;
        adapter.setDataMenu(this.marketsMenu);
    }

    @Override
    public void failureMenu(ResponseModel responseModel) {
        String content = ErrorAction.build(mActivity, responseModel.getResult());
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, content);
            }
        }
    }

    @Override
    public void openDetail(MarketPlaceListModel item, Intent intent, PresenterUiMarketListImp.IntentType intentType) {
        if (intentType == PresenterUiMarketListImp.IntentType.Winner) {
            callServiceDetail(item.getID());
        } else {
            startActivity(intent);
        }
    }

    /**
     * mView is the view stored by the most recent addToCart, so the animation plays on the last
     * tapped button.
     */
    @Override
    public void addCartSuccess() {
        //animate zoom from category item button basket
        zoomImageFromAddCart(mView);
    }

    private FavouriteMVP.Presenter favouritePresenter;

    /**
     * A second tap before the presenter replies replaces the stored view, so the animation then
     * plays on the newer one.
     */
    public void addToCart(View view, MarketPlaceListModel item) {
        mView = view;
        presenterUiMarketListImp.addCart(item.getID());
    }

    /**
     * Favourite results cause no change on this screen.
     */
    @Override
    public void successFavourite(ResponseModel responseModel) {

    }

    @Override
    public void failureFavourite(ResponseModel responseModel) {

    }

    @Override
    public void successUnFavourite(ResponseModel responseModel) {

    }

    private View mView;

    Rect startBounds = new Rect();

    /**
     * Loads the cart icon into the expanded image and shakes the tapped view for 700 ms. In
     * MainActivity, when its toolbar is available, or in MarketListActivity, it also shakes the
     * toolbar basket and calls that activity's onResume directly.
     */
    private void zoomImageFromAddCart(View thumbView) {
        if (binding.expandedImage != null) {
            Picasso.with(mActivity).load(R.drawable.ic_cart_2).into(binding.expandedImage);
        }
        thumbView.getGlobalVisibleRect(startBounds);
        YoYo.with(Techniques.Shake).duration(700).playOn(thumbView);
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).getToolbarMainBar() != null) {
                YoYo.with(Techniques.Shake).duration(700).playOn(((MainActivity) mActivity).getToolbarMainBar().layoutBasket);
                ((MainActivity) mActivity).onResume();
            }
        } else if (mActivity instanceof MarketListActivity) {
            YoYo.with(Techniques.Shake).duration(700).playOn(((MarketListActivity) mActivity).getToolbarMainBar().layoutBasket);
            ((MarketListActivity) mActivity).onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so language events posted while the fragment
        // is stopped are not received.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void EventLanguageUpdate(EventLanguage update) {
        if (update != null) {
            if (update.isUpdate()) {
                isUpdate = false;
                select();
            }
        }
    }

    @OnClick({R.id.btn_calendar})
    public void onClickDate(View v) {
        // Type 4 allows this year and the next, and other types allow last year and this one. For
        // example, with current year Y, type 4 spans Y to Y+1 and the others Y-1 to Y.
        final int minYear = DateUtils.getCurrentYear() - (viewTypeItem == 4 ? 0 : 1);
        final int maxYear = DateUtils.getCurrentYear() + (viewTypeItem == 4 ? 1 : 0);
        // The current filter's day, month and year are parsed back from formatted strings, and the
        // month is made zero-based for the picker.
        int day = Integer.parseInt(DateUtils.getDate(filterDate, 0, "dd", LanguageUtils.isThai(mActivity)));
        int month = Integer.parseInt(DateUtils.getDate(filterDate, 0, "MM", LanguageUtils.isThai(mActivity))) - 1;
        int year = Integer.parseInt(DateUtils.getDate(filterDate, 0, "yyyy", LanguageUtils.isThai(mActivity)));
        Logg.i("onClick() called with: day = [" + day + "], month = [" + month + "], year = [" + year + "]");
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.DialogCalendarTheme, 1, 0, minYear, DateUtils.getDay(), DateUtils.getMonth(), maxYear, day, month, year) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                // On OK, the month is stored, the label updated and the list cleared in place.
                // When a list config exists, the list is reloaded through setConfig, which also
                // empties the keyword.
                filterDate = dialog.getDate();
                binding.tvDate.setText(DateUtils.getDate(dialog.getDate(), 7, "MMMM yyyy", LanguageUtils.isThai(mActivity)));
                markets.clear();
                if (ValidateUtils.notEmptyOrNull(config) && ValidateUtils.notEmptyOrNull(presenterUiMarketListImp)) {
                    setConfig(categoryId, "");
                }
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.positiveAction(getString(R.string.alert_text_ok));
        builder.negativeAction(getString(R.string.alert_text_cancel));
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }

    private MarketDetailMVP.Presenter presenterMarketDetail;

    public void callServiceDetail(String id) {
        // The dialog is shown before the request, and both detail callbacks dismiss it.
        progress.show();
        presenterMarketDetail.callServiceDetailRelateWithOutCache("https://shop-api.example/", id);
    }

    @Override
    public void successDetail(ResponseModel responseModel, MarketPlaceDetailModel detail) {
        progress.dismiss();
        new DialogWinnerDetailApp(mActivity, false, false)
                .showConditionDialog(detail, ValidateUtils.value(detail.getCustomCaption(), mActivity.getString(R.string.alert_text_close)), new DialogWinnerDetailApp.AlertDialogCallback() {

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

    @Override
    public void failureDetail(ResponseModel responseModel) {
        progress.dismiss();
        if (ValidateUtils.notEmptyOrNull(responseModel)
                && ValidateUtils.notEmptyOrNull(responseModel.getResult())
                && responseModel.getCode() != 0) {

            dialogApp.showAlertDialog(
                    null,
                    ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()),
                    null,
                    getString(R.string.alert_text_close),
                    null);
        }
    }
}
