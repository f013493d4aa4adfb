/*
 * Shows marketplace listings for one category: a horizontal strip of category tabs above a grid of
 * dashboard items, with the listing itself delegated to a DashboardWithMarketListFragment placed
 * in R.id.container. createLayout installs that fragment, and build then wires adapters, search
 * controls and presenters and starts the menu and dashboard service calls. successMenu filters the
 * returned categories by login state and user level, stores them in marketsMenu and selects the
 * tab matching categoryId. Every tab switch or search change goes through setCampaignList, which
 * passes the selected category's config, its id and the trimmed search text to the fragment.
 * setData filters the dashboard response by user level and device model before it reaches the grid
 * adapter.
 */
package com.pelleren.seg.ui.market_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuPresenter;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityMarketListBinding;
import com.pelleren.seg.databinding.ToolbarDetailBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.ui.dashboard.adapter.DashboardAdapter;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$PresenterUiDashboard;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$ViewUiDashboard;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_menu.adapter.MarketMenuAdapter;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.DashboardUtils;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the view for three presenters: the market menu presenter, the injected dashboard
 * presenter, and the dashboard click presenter created inside build.
 */
public class MarketListActivity extends BaseActivity implements MarketMenuMVP.View, DashboardMVP.View, ViewUiDashboardImp$ViewUiDashboard {

    /**
     * Created in build rather than injected, so it stays null until createLayout has run.
     */
    private MarketMenuMVP.Presenter presenter;
    @Inject
    DashboardMVP.Presenter presenterDashboard;

    private MarketMenuAdapter adapterMenu;
    private LinearLayoutManager layoutManagerMenu;
    /**
     * Categories currently shown as tabs. It starts empty and is filled by successMenu or by a
     * restore; every search and tab handler reads the entry at categoryPosition, so those handlers
     * rely on the menu being loaded first.
     */
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();

    private DashboardAdapter adapterDashboard1;
    private GridLayoutManager layoutManagerDashboard1;

    public ActivityMarketListBinding binding;
    /**
     * Stays null until the fragment is looked up, and setCampaignList does nothing while it is
     * null.
     */
    private DashboardWithMarketListFragment listFragment;

    @Inject
    Dialog dialog;
    @Inject
    DialogApp dialogApp;
    @Inject
    FCMMVP.PresenterUi fcmPresenterUi;

    private ToolbarDetailUtils toolbarDetailUtils;
    /**
     * Index into marketsMenu of the selected tab; it is 0 until a menu load, a tab tap or
     * slideCategory changes it.
     */
    private int categoryPosition = 0;
    /**
     * Category to preselect, read from the intent extra; when it is empty or matches no tab, the
     * first tab is chosen.
     */
    private String categoryId = "";

    /**
     * Puts the category id under the "categoryId" key, the same key that extra reads back.
     */
    public static Intent createIntent(Context context, String cat_id) {
        Intent intent = new Intent(context, MarketListActivity.class);
        intent.putExtra("categoryId", cat_id);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        categoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Stores the menu as Gson JSON so a recreated activity can rebuild its tabs without
        // calling the menu service again.
        outState.putInt("categoryPosition", categoryPosition);
        outState.putString("marketsMenu", new Gson().toJson(marketsMenu));
        outState.putString("categoryId", categoryId);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            if (ValidateUtils.notEmptyOrNull(bundle.getString("marketsMenu"))) {
                try {
                    // If parsing fails, the exception is logged and marketsMenu keeps its current
                    // value.
                    marketsMenu = new Gson().fromJson(bundle.getString("marketsMenu"), new TypeToken<ArrayList<MarketPlaceMenuModel>>(){}.getType());
                }catch (Exception e){
                    Logg.e("MarketPlaceMenuModel Exception:= "+e);
                }
            }
        }
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding here, so binding is ready by the time
        // createLayout runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_list);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        initToolbar();
        // Resizes the window for the keyboard and keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (null == savedInstanceState) {
            // The fragment receives this activity's categoryId and a count of 6; its other string
            // arguments are empty.
            replaceFragment(DashboardWithMarketListFragment.newInstance("", "", "", categoryId, 6, ""), R.id.container, false);
            // Right after replaceFragment the fragment may not yet be findable, so the lookup is
            // deferred through DeleyUtils; until it runs, setCampaignList has no effect.
            DeleyUtils.handler(() -> listFragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container), 0.5);
        } else
            listFragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        build(savedInstanceState);
    }

    private void build(Bundle savedInstanceState) {
        presenter = new MarketMenuPresenter(mActivity);
        presenter.initView(this);

        adapterDashboard1 = new DashboardAdapter(mActivity);
        presenterDashboard.initView(this);

        adapterMenu = new MarketMenuAdapter(1);
        layoutManagerMenu = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewCategory.setLayoutManager(layoutManagerMenu);
        binding.recyclerViewCategory.setHasFixedSize(false);
        binding.recyclerViewCategory.setAdapter(adapterMenu);
        // A tab tap records the position, reloads the list for that category, and then scrolls the
        // strip so the tapped tab is visible, after a short delay.
        adapterMenu.setOnTabItemListener((view, position) -> {
            categoryPosition = position;
            setCampaignList(marketsMenu.get(position).getList_config(),marketsMenu.get(position).getId());
            DeleyUtils.handler(() -> {
                layoutManagerMenu.scrollToPosition(position);
                binding.recyclerViewCategory.smoothScrollToPosition(position);
            }, 1);
        });

        ViewUiDashboardImp$PresenterUiDashboard presenterUiHomeImp = new PresenterUiDashboardImp(mActivity);
        presenterUiHomeImp.init((ViewUiDashboardImp$ViewUiDashboard) this);

        adapterDashboard1.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
            @Override
            public void clickItemDashboard(int idx) {

            }

            @Override
            public void clickItemDashboard(DashboardModel dashboardModel) {
                presenterUiHomeImp.clickItemDashboard(dashboardModel);
            }

            @Override
            public void clickItemDashboardRotate(DashboardModel dashboardModel) {
                presenterUiHomeImp.clickItemDashboardRotate(dashboardModel);
            }

            @Override
            public void AnalyticsView(String promotionId, String promotionName, DashboardModel dashboardModel) {

            }
        });


        // The grid has two columns. Example: an item with size "small" and type "campaign" takes 1
        // column, while size "small" with type "campaign_rotate", or any size without "small",
        // takes both columns.
        layoutManagerDashboard1 = new GridLayoutManager(mActivity, 2);
        layoutManagerDashboard1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapterDashboard1.getItem(position).getSize().contains("small") && !"campaign_rotate".equals(adapterDashboard1.getItem(position).getType())) ? 1 : 2;
            }
        });
        binding.recyclerViewDashboard.setLayoutManager(layoutManagerDashboard1);
        binding.recyclerViewDashboard.setHasFixedSize(false);
        binding.recyclerViewDashboard.setAdapter(adapterDashboard1);


        // Clearing the search box also fires the TextWatcher below, and that reload then runs with
        // empty search text.
        binding.imgClear.setOnClickListener(v -> {
            binding.editSearch.setText("");
            setCampaignList(marketsMenu.get(categoryPosition).getList_config(),marketsMenu.get(categoryPosition).getId());
        });

        // The IME search action reloads only when there is text, and it returns true to consume
        // the action even when the box is empty.
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (binding.editSearch.getText().toString().length() > 0) {
                    setCampaignList(marketsMenu.get(categoryPosition).getList_config(),marketsMenu.get(categoryPosition).getId());
                }
                return true;
            }
            return false;
        });
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reloads whenever the box becomes empty, so deleting the query by keyboard
                // restores the unfiltered list without pressing search.
                if (binding.editSearch.getText().toString().length() == 0)
                    setCampaignList(marketsMenu.get(categoryPosition).getList_config(),marketsMenu.get(categoryPosition).getId());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgSearch.setOnClickListener(v -> {
            if (binding.editSearch.getText().toString().length() > 0)
                setCampaignList(marketsMenu.get(categoryPosition).getList_config(),marketsMenu.get(categoryPosition).getId());
        });

        // The menu service is called only on first creation. On restore, the menu comes from the
        // saved state, read here because restoring the search text runs the TextWatcher, which
        // reads marketsMenu. The dashboard is always loaded; its language code depends on whether
        // the UI is English.
        if (savedInstanceState == null) {
            presenter.callServiceMenu("https://api.storefront.example/", "menu_bzbs", false);
        } else {
            restoreInstanceState(savedInstanceState);
            // The saved list was already filtered by successMenu, so it goes straight into the
            // adapter without filtering again.
            adapterMenu.setData(marketsMenu);
        }
        presenterDashboard.callServiceDashboardCustom("https://api.storefront.example/", "splus_marketplace", LanguageUtils.isEnglish(mActivity)?"1033":"1054");
    }

    private void initToolbar() {
        // Runs first in createLayout because it needs binding.toolbarMain, which getLayoutResource
        // has created.
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.toolbarMain);
        setToolbarShowHome();
        setSupportActionBar(binding.toolbarMain.toolbar);
        toolbarDetailUtils.setBasket(false);
    }

    public ToolbarDetailBinding getToolbarMainBar() {
        return binding.toolbarMain;
    }

    /**
     * Hides the basket when there is no token. The points text falls back to "0", and the count
     * badge shows only when the cart count is above 0.
     */
    public void setToolbarCount() {
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()))
            ViewUtils.gone(binding.toolbarMain.layoutBasket);
        else
            ViewUtils.visible(binding.toolbarMain.layoutBasket);
        binding.toolbarMain.txtPoint.setText(ValidateUtils.value(UserPref.Get.point().getPoints(), "0", true, true));
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.cart().getCart_count()) && UserPref.Get.cart().getCart_count() > 0) {
            binding.toolbarMain.txtBasketCount.setVisibility(View.VISIBLE);
            binding.toolbarMain.txtBasketCount.setText("" + ValidateUtils.value(UserPref.Get.cart().getCart_count(), "0", true, true));
        } else
            binding.toolbarMain.txtBasketCount.setVisibility(View.GONE);
    }

    @Override
    public void successMenu(ResponseModel responseModel, ArrayList<MarketPlaceMenuModel> marketPlaceMenuModel) {
        ArrayList<MarketPlaceMenuModel> marketPlaceMenuModelsLogin = new ArrayList<>();
        for (int i = 0; i < ValidateUtils.sizeOf(marketPlaceMenuModel); i++){
            if (ValidateUtils.nullOrEmpty(marketPlaceMenuModel.get(i).getUservisibility())){
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()))
                    marketPlaceMenuModelsLogin.add(marketPlaceMenuModel.get(i));
                else{
                    if (ValidateUtils.nullOrEmpty(marketPlaceMenuModel.get(i).getUservisibility()) && !marketPlaceMenuModel.get(i).getMode().toLowerCase().equals("stamp"))
                        marketPlaceMenuModelsLogin.add(marketPlaceMenuModel.get(i));
                }
            }else{
                if (ValidateUtils.notEmptyOrNull(marketPlaceMenuModel.get(i).getUservisibility()))
                    if (marketPlaceMenuModel.get(i).getUservisibility() > 0){
                        // Bitwise test, for example visibility 6 (binary 110) with level 2 gives
                        // 2, so the entry is kept; with level 1 it gives 0, so the entry is
                        // dropped.
                        if ((UserPref.Get.login().getUserLevel() & marketPlaceMenuModel.get(i).getUservisibility()) > 0){
                            marketPlaceMenuModelsLogin.add(marketPlaceMenuModel.get(i));
                        }
                    }
            }
        }
        marketsMenu = marketPlaceMenuModelsLogin;
        adapterMenu.setData(marketPlaceMenuModelsLogin);

        int position = 0;
        // Finds the tab whose id equals categoryId and stops at the first match; if none matches,
        // position stays 0.
        if (ValidateUtils.notEmptyOrNull(categoryId))
            for (int i = 0; i < ValidateUtils.sizeOf(marketPlaceMenuModelsLogin); i++) {
                if (categoryId.equals(ValidateUtils.value(marketPlaceMenuModelsLogin.get(i).getId()))) {
                    position = i;
                    break;
                }
            }
        int finalPosition = position;
        categoryPosition = position;
        // Skipped when no category survives filtering, because then there is no entry to load. It
        // is deferred through DeleyUtils, like the fragment lookup.
        if (ValidateUtils.sizeOf(marketPlaceMenuModelsLogin) > 0)
            DeleyUtils.handler(() -> setCampaignList(marketPlaceMenuModelsLogin.get(finalPosition).getList_config(),marketPlaceMenuModelsLogin.get(finalPosition).getId()), 1);

    }

    /**
     * Selects a tab by category id for callers outside this class. An unknown id falls back to
     * index 0, and an empty id does nothing.
     */
    public void slideCategory(String cat_id){
        if (ValidateUtils.notEmptyOrNull(cat_id)){
            int position = 0;
            for (int i =0; i < ValidateUtils.sizeOf(marketsMenu); i++){
                if (cat_id.equals(ValidateUtils.value(marketsMenu.get(i).getId()))){
                    position = i;
                    break;
                }
            }
            categoryPosition = position;
            setCampaignList(marketsMenu.get(position).getList_config(),marketsMenu.get(position).getId());
        }
    }

    /**
     * The single place where the fragment's content is changed; the current search text is always
     * sent together with the category.
     */
    private void setCampaignList(String config, String cat_id) {
        if (listFragment != null)
            listFragment.setConfig(config, cat_id, ViewUtils.string(binding.editSearch).trim());
    }

    @Override
    public void failureMenu(ResponseModel error) {

    }

    @Override
    public void showProgress() {

    }


    /**
     * Filters the passed list in place over three passes. After each removal i is decremented, so
     * the element that shifts into slot i is not skipped.
     */
    private void setData(ArrayList<DashboardModel> list) {
        ArrayList<DashboardModel> news = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // An item with a visibility value is removed when the user level is "0" or when
                // its visibility string does not contain the level. For example, visibility "1,2"
                // with level "2" is kept, and with level "3" it is removed.
                if (ValidateUtils.notEmptyOrNull(list.get(i).getUservisibility())) {
                    if (!ValidateUtils.value(UserPref.Get.login().getUserLevel()).equals("0")) {
                        if (!ValidateUtils.value(list.get(i).getUservisibility()).contains(ValidateUtils.value(UserPref.Get.login().getUserLevel()))) {
                            list.remove(i);
                            i--;
                        }
                    } else {
                        list.remove(i);
                        i--;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                // An item with a model value is kept only when it contains the lowercase device
                // model. When the device model is unknown, every such item is removed.
                if (ValidateUtils.notEmptyOrNull(list.get(i).getModel())) {
                    if (ValidateUtils.notEmptyOrNull(DeviceUtils.getModel())) {
                        if (!ValidateUtils.value(list.get(i).getModel()).toLowerCase().contains(ValidateUtils.value(DeviceUtils.getModel()).toLowerCase())) {
                            list.remove(i);
                            i--;
                        }
                    } else {
                        list.remove(i);
                        i--;
                    }

                }
            }
            // Items whose type_rotate is "cat" are moved out of the list, so they never reach the
            // grid adapter.
            for (int i = 0; i < list.size(); i++)
                if (ValidateUtils.value(list.get(i).getType_rotate()).equals("cat")) {
                    news.add(list.get(i));
                    list.remove(i);
                    i--;
                }


        }
        adapterDashboard1.setData(list);
    }

    @Override
    public void successDashboard(ResponseModel responseModel, ArrayList<DashboardModel> dashboardModel) {
        setData(dashboardModel);
    }

    @Override
    public void failureDashboard(ResponseModel error) {
        // Other failures are ignored. Only a 409 carrying one of the two listed error ids shows
        // the forced-logout dialog, using the message built from the result.
        String message = ErrorAction.build(mActivity, error.getResult());
        if (error.getCode() == 409) {
            if (error.getError().getError().getId().equals("1905")||
                    error.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, message);
            }
        }
    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void openMarketPlaceDetail(String marketId, DashboardModel dashboardModel) {
        mActivity.startActivity(MarketDetailActivity.createIntent(mActivity, marketId));
    }

    @Override
    public void openWebByUrl(String url_Link, String name) {
        mActivity.startActivity(WebViewActivity.createIntent(mActivity, url_Link, name));
    }

    @Override
    public void alertNotLoggedIn() {
        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.login_alert_login), null, getString(R.string.alert_text_ok), null);
    }

    @Override
    public void selectCategory(DashboardModel dashboardModel, PresenterUiDashboardImp.SelectCategory category) {
        startActivity(DashboardUtils.categoryIntent(mActivity, dashboardModel, category));
    }

    @Override
    public void autoRedeem(String id) {

    }

    @Override
    public void AnalyticsClickType(String id, String name) {

    }

    @Override
    public void anyCase(DashboardModel dashboardModel) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarCount();
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, true, false, false, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {
                setToolbarCount();

            }

            @Override
            public void point() {

            }

            @Override
            public void dashboard(boolean b) {

            }

            @Override
            public void profile(boolean b, ResponseModel responseModel) {

            }
        });
    }

}
