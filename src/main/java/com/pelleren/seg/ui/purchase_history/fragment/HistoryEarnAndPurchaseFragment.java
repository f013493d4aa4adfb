/*
 * Shows one of several history lists, chosen by the int "type" argument: types 0, 1, 3 and any
 * other value list purchases through HistoryEarnAndPurchaseAdapter, while type 2 lists
 * earned-point logs for one month through HistoryEarnAdapter, with a month picker.
 * PurchaseViewPresenter does the paging and calls back into the PurchaseView methods here, which
 * store the list in the purchases field, hand it back to the presenter and the adapter, and switch
 * the FlowLayout between progress, content and empty states. Three injected presenters handle
 * using a purchase (a code dialog or a web view), winner posts and verifying installed apps.
 * inject and arg must run before createLayout, and init must run before setup, because setup and
 * every callback use the adapters and presenters that init creates.
 */
package com.pelleren.seg.ui.purchase_history.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewMVP;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.purchase.InstallAppModel;
import com.pelleren.libs.models.purchase.PostWinnerModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.purchase.PurchasePointLogModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentHistoryPurchaseBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogConditionApp;
import com.pelleren.seg.ui.dialog.DialogShowCodeApp;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.purchase_history.adapter.HistoryEarnAdapter;
import com.pelleren.seg.ui.purchase_history.adapter.HistoryEarnAndPurchaseAdapter;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HistoryEarnAndPurchaseFragment extends BaseFragment implements PurchaseViewMVP.PurchaseView, PurchaseUsedMVP.View, PurchaseWinnerMVP.View, PurchaseVerifySubmitMVP.View {

    private FragmentHistoryPurchaseBinding binding;

    /**
     * Set once by callServiceSelect so the first load runs only once; restoreInstanceState
     * rebuilds the purchase list only when it is true.
     */
    private boolean isUpdate;
    private LinearLayoutManager layoutManager;
    private HistoryEarnAndPurchaseAdapter adapterPurchase;
    private HistoryEarnAdapter adapterEarn;
    /**
     * The purchase list now on screen; each success callback replaces it and passes the same list
     * to the presenter and the adapter, so all three stay in step.
     */
    private ArrayList<PurchaseModel> purchases;
    /**
     * Key sent to loadRefresh and loadMore, chosen by type in createLayout; saved and restored
     * with the rest of the state.
     */
    private String config;
    /**
     * Selects the list kind: 2 means the earned-point log and adapterEarn, and every other value
     * uses adapterPurchase, which stays null for type 2.
     */
    private int type;
    /**
     * Start of the month filter in milliseconds; 0 sends an empty date string to the point-log
     * request, and type 2 sets it to the current time in createLayout.
     */
    private long filterDate = 0;

    @Inject
    DialogApp dialogApp;
    @Inject
    Dialog progress;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    @Inject
    PurchaseUsedMVP.Presenter purchaseUsedPresenter;
    @Inject
    PurchaseWinnerMVP.Presenter purchaseWinnerPresenter;
    @Inject
    PurchaseVerifySubmitMVP.Presenter purchaseVerifySubmitPresenter;
    /**
     * The code dialog being shown, kept so a second tap does not open another one and so the
     * used-purchase callbacks can fill it in or hide it.
     */
    DialogShowCodeApp showCodeApp;
    /**
     * Built by hand in init rather than injected, so it is null until init has run.
     */
    PurchaseViewMVP.PurchasePresenter purchaseViewPresenter;

    /**
     * Stores the list kind under "type", which arg() reads back; getArguments() in arg() is
     * non-null only when the fragment was built through this factory.
     */
    public static HistoryEarnAndPurchaseFragment newInstance(int purchase) {
        HistoryEarnAndPurchaseFragment fragment = new HistoryEarnAndPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", purchase);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void inject(@NotNull FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void arg() {
        type = getArguments().getInt("type");
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_purchase, container, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(@NotNull Bundle outState) {
        outState.putInt("type", type);
        outState.putString("config", config);
        outState.putBoolean("isUpdate", isUpdate);
        // adapterPurchase does not exist for type 2, so its loaded flag is saved only for the
        // purchase lists.
        if (type != 2) {
            outState.putBoolean("isLoaded", adapterPurchase.isLoaded());
        }
        Gson gson = new Gson();
        // The list is stored as JSON because PurchaseModel goes through Gson here, not through
        // Parcelable; restoreInstanceState reads it back with a TypeToken.
        outState.putString("purchases", gson.toJson(purchases));
        outState.putParcelable("KeyForLayoutManagerState", layoutManager.onSaveInstanceState());
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.swipeRefresh.isRefreshing());
        outState.putInt("page", purchaseViewPresenter.getPage());
    }

    @Override
    public void restoreInstanceState(@NotNull Bundle savedInstanceState) {
        // Calls adapterPurchase, binding and the presenters, so it assumes init has already run;
        // for type 2 only type, config and isUpdate come back.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            config = savedInstanceState.getString("config");
            isUpdate = savedInstanceState.getBoolean("isUpdate", false);
            if (type != 2) {
                adapterPurchase.setLoaded(savedInstanceState.getBoolean("isLoaded"));
                // The list is rebuilt only if a first load had started (isUpdate) and a JSON
                // string was saved; a parse failure is logged and leaves purchases as it was.
                if (isUpdate && ValidateUtils.notEmptyOrNull(savedInstanceState.getString("purchases"))) {
                    try {
                        Gson gson = new Gson();
                        purchases = gson.fromJson(savedInstanceState.getString("purchases"), new TypeToken<ArrayList<PurchaseModel>>() {
                        }.getType());
                    } catch (Exception e) {
                        Logg.e("PurchaseModel Exception:= " + e);
                    }
                    if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                        binding.swipeRefresh.setRefreshing(true);
                    }
                    // A load that was in flight when the state was saved did not survive; start it again.
                    if (savedInstanceState.getBoolean("isLoadingRefresh", false) || savedInstanceState.getBoolean("isLoadingFlow", false)) {
                        callService();
                    }
                    // A pending first load shows the progress state until callService answers;
                    // otherwise the saved list, page and scroll position are put back, or the
                    // empty state is shown when there are no items.
                    if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                        binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
                    } else if (ValidateUtils.sizeOf(purchases) > 0) {
                        purchaseViewPresenter.setPurchase(purchases);
                        purchaseViewPresenter.setPage(savedInstanceState.getInt("page", 0));
                        flowLayoutUtils.content();
                        adapterPurchase.setData(purchases);
                        Parcelable listState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
                        layoutManager.onRestoreInstanceState(listState);
                    } else {
                        flowLayoutUtils.empty();
                        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                        flowLayoutUtils.setText(getString(R.string.text_empty));
                    }
                }
            }
        }
    }

    @Override
    protected void createLayout(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        App.trackScreen("History");
        init();
        setup();
        // Types 1 and 3 only check installed apps here and start no list load; the list comes from
        // callServiceSelect, pull-to-refresh or retry, while type 0 loads at once and type 2 waits
        // for the user.
        switch (type) {
            case 3:
                config = "MyRewardsPurchase";
                purchaseVerifySubmitPresenter.callServicePurchaseAppInstall("https://api.rewards.example/", UserPref.Get.tokenBuzz());
                break;
            case 2:
                config = "purchase_used";
                ViewUtils.visible(binding.contentCalendar);
                // Scales DateUtils.getCurrentTime() by 1000 to get milliseconds, as the other
                // filterDate users expect; the label shows this month until a date is picked.
                filterDate = DateUtils.getCurrentTime() * 1000L;
                binding.tvDate.setText(DateUtils.getDate(filterDate, 7, "MMMM yyyy", LanguageUtils.isThai(mActivity)));
                break;
            case 1:
                config = "purchase";
                purchaseVerifySubmitPresenter.callServicePurchaseAppInstall("https://api.rewards.example/", UserPref.Get.tokenBuzz());
                break;
            case 0:
                config = "purchase_get";
                callServiceSelect();
                break;
            default:
                config = "purchase";
                break;
        }
    }

    public void init() {
        layoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        // Only one of the two adapters is created, and the callbacks below pick the one to use by
        // checking type again.
        if (type == 2) {
            adapterEarn = new HistoryEarnAdapter();
            binding.recyclerView.setAdapter(adapterEarn);
        } else {
            adapterPurchase = new HistoryEarnAndPurchaseAdapter(type);
            binding.recyclerView.setAdapter(adapterPurchase);
        }
        purchaseUsedPresenter.initView(this);
        purchaseWinnerPresenter.initView(this);
        purchaseVerifySubmitPresenter.initView(this);
        purchaseViewPresenter = new PurchaseViewPresenter(mActivity, this);
        flowLayoutUtils.init(binding.flowLayout, true);
        // The list area starts in the progress state, which the first success, failure or
        // no-internet callback replaces.
        flowLayoutUtils.progress();
    }

    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // setLoaded() is called before a new refresh, so the purchase adapter's load-more flag
            // is reset for the new first page.
            if (type != 2) {
                adapterPurchase.setLoaded();
            }
            binding.swipeRefresh.setRefreshing(true);
            if (type == 2) {
                // The point log is asked for by month, with the date written as the first day of
                // the filter month; for example, a filterDate anywhere in March of a year Y is
                // sent as "Y-03-01".
                purchaseViewPresenter.loadRefreshPointLog("https://api.rewards.example/modules/splus/", filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "earn");
            } else {
                purchaseViewPresenter.loadRefresh("https://api.rewards.example/", config);
            }
        });
        if (type != 2) {
            // Each load-more request uses the same config as the refresh, so paging continues the
            // same list kind.
            adapterPurchase.setOnLoadMoreListener(() -> {
                purchaseViewPresenter.loadMore("https://api.rewards.example/", config);
            }, binding.recyclerView);
            adapterPurchase.setOnClickItemListener((OnClickItemCallback<PurchaseModel>) (view, position, model) -> {
                // Only type 8 items whose interfaceDisplay is "web" (in any letter case) open a
                // web page here; every other item goes to the presenter's clickItem with a
                // status-page base URL.
                if (model.getType() == 8 && ValidateUtils.value(model.getInterfaceDisplay()).toLowerCase().equals("web")) {
                    // A privilegeMessage that contains either of two keywords is used as a URL
                    // template, with the placeholders swapped for the item's data and the user's
                    // token and locale.
                    if (ValidateUtils.value(model.getPrivilegeMessage()).toLowerCase().contains("garena")
                            || ValidateUtils.value(model.getPrivilegeMessage()).toLowerCase().contains("truemoney")) {
                        // Every occurrence of each placeholder is replaced; for example, an item
                        // with ID 42 turns "...?id=<campaign_id>" into "...?id=42", and a null
                        // value becomes whatever ValidateUtils.value returns for it.
                        String mUrl = ValidateUtils.value(model.getPrivilegeMessage())
                                .replace("<campaign_id>", ValidateUtils.value(model.getID()))
                                .replace("<token>", UserPref.Get.tokenBuzzBuyPoint())
                                .replace("<serial>", ValidateUtils.value(model.getSerial()))
                                .replace("<locale>", UserPref.Get.locale());
                        mActivity.startActivity(WebViewActivity.createIntent(mActivity, mUrl, ""));
                    } else if (ValidateUtils.value(model.getWebsite()).toLowerCase().contains("linesticker")) {
                        // The website path is rewritten by adding "/history" after the keyword,
                        // and the token, locale and an app-scheme return URL that carries the item
                        // ID are appended.
                        String mUrl = ValidateUtils.value(model.getWebsite())
                                .replace("linesticker", "linesticker/history")
                                + "&token=" + UserPref.Get.tokenBuzzBuyPoint()
                                + "&locale=" + UserPref.Get.locale()
                                + "&return_url=" + "splus-app://views/index?id=" + ValidateUtils.value(model.getID());
                        // Every appended parameter starts with "&", so the website value must
                        // already hold a query string for the URL to parse as intended.
                        mUrl += "&info2=" + ValidateUtils.value(model.getInfo2())
                                + "&info3=" + ValidateUtils.value(model.getInfo3())
                                + "&is_history=" + true
                                + "&nativeheader=" + false;
                        mActivity.startActivity(WebViewActivity.createIntent(mActivity, mUrl, ""));
                    } else if (ValidateUtils.value(model.getWebsite()).contains("wondd?campaign_id")) {
                        // no action for this campaign type
                    } else {
                        // Web items that match none of the keywords above fall back to the same
                        // presenter path as non-web items.
                        purchaseViewPresenter.clickItem(position, "https://misc.rewards.example/logistic/status.html?code=", false);
                    }
                } else {
                    purchaseViewPresenter.clickItem(position, "https://misc.rewards.example/logistic/status.html?code=", false);
                }

            });
        }
        // The retry button on the error state goes back to progress and sends the same request
        // that pull-to-refresh sends for this type.
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            if (type == 2) {
                purchaseViewPresenter.loadRefreshPointLog("https://api.rewards.example/modules/splus/", filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "earn");
            } else {
                purchaseViewPresenter.loadRefresh("https://api.rewards.example/", config);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // binding.view is hidden only while item 0 is fully visible at the top; once the
                // list has scrolled, or no item is fully visible (the call then returns
                // RecyclerView.NO_POSITION, -1), it is shown.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ViewUtils.gone(binding.view);
                } else {
                    ViewUtils.visible(binding.view);
                }
            }
        });
    }

    public void callServiceSelect() {
        // The guard makes repeat calls do nothing, so switching back to this list does not reload
        // it; pull-to-refresh and retry skip this guard.
        if (isUpdate) return;
        isUpdate = true;
        callService();
    }

    public void callService() {
        // Same two requests as pull-to-refresh; restoreInstanceState also uses this method to
        // restart a load that was cut off.
        if (type == 2) {
            purchaseViewPresenter.loadRefreshPointLog("https://api.rewards.example/modules/splus/", filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "earn");
        } else {
            purchaseViewPresenter.loadRefresh("https://api.rewards.example/", config);
        }
    }

    //PurchaseView
    @Override
    public void successRefresh(@NotNull ArrayList<PurchaseModel> purchases) {
        // A reply that arrives after the activity is gone is dropped, because the lines below
        // touch views and resources.
        if (mActivity == null || mActivity.isDestroyed()) return;
        // Type 3 keeps only vouchers whose expiry is not earlier than now, in the unit
        // DateUtils.getCurrentTime() returns; for example, an expiry of 1000 against a time of
        // 1500 is dropped, and 1500 against 1500 is kept.
        if (type == 3 && (ValidateUtils.sizeOf(purchases) > 0)) {
            ArrayList<PurchaseModel> newPurchase = new ArrayList<>();
            for (int i = 0; i < ValidateUtils.sizeOf(purchases); i++) {
                if (purchases.get(i).getVoucherExpireDate() >= DateUtils.getCurrentTime()) {
                    newPurchase.add(purchases.get(i));
                }
            }
            this.purchases = newPurchase;
        } else {
            this.purchases = purchases;
        }
        // The presenter gets the filtered list, so later positions in clickItem and paging refer
        // to the same items the adapter shows.
        purchaseViewPresenter.setPurchase(this.purchases);
        adapterPurchase.setData(this.purchases);
        if (ValidateUtils.sizeOf(this.purchases) > 0) {
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(mActivity.getString(R.string.text_empty));
        }
    }

    @Override
    public void failureRefresh() {
        try {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        } catch (Exception e) {
            Logg.w("Exception failureRefresh:= " + e);
        }
    }

    @Override
    public void successLoadMore(@NotNull ArrayList<PurchaseModel> purchases, @NotNull ArrayList<PurchaseModel> listPurchase) {
        this.purchases = purchases;
        purchaseViewPresenter.setPurchase(this.purchases);
        adapterPurchase.setData(this.purchases);
        // A load-more reply of exactly 25 items calls setLoaded() so another page can be asked
        // for; any other count leaves the adapter's loaded flag as it is.
        if (ValidateUtils.sizeOf(listPurchase) == 25) {
            adapterPurchase.setLoaded();
        }
    }

    @Override
    public void updateProgressLoadMore(@NotNull ArrayList<PurchaseModel> purchases) {
        this.purchases = purchases;
        adapterPurchase.setData(purchases);
    }

    @Override
    public void failureLoadMore() {
        // Every null entry is removed from the list before it is shown again and paging is
        // re-armed.
        purchases.removeAll(Collections.singleton(null));
        adapterPurchase.setData(purchases);
        adapterPurchase.setLoaded();
    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    @Override
    public void hideProgress() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void successRefreshPointLog(@NonNull ArrayList<PurchasePointLogModel> listPoint) {
        adapterEarn.setData(listPoint);
        if (ValidateUtils.sizeOf(listPoint) > 0) {
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        }
    }

    @Override
    public void successLoadMorePointLog(@NonNull ArrayList<PurchasePointLogModel> listPoint) {

    }

    @Override
    public void openProfile(@NonNull @NotNull PurchaseViewPresenter.IntentType intentType) {
        startActivity(ProfileActivity.createIntent(mActivity));
    }

    @Override
    public void openWebsiteWithOutClass(@NotNull Intent intent, @NotNull PurchaseViewPresenter.IntentType intentType) {
        startActivity(WebViewActivity.createIntent(mActivity, intent.getStringExtra("url"), intent.getStringExtra("message")));
    }


    @SuppressLint("SourceLockedOrientationActivity")
    public void callServicePurchaseUsed(PurchaseModel model) {
        // Type 8 "web" items whose website has a certain keyword open a web page with the token,
        // the redeem key and a return URL added; here "web" must match exactly, not in any letter
        // case.
        if (model.getType() == 8 && ValidateUtils.value(model.getInterfaceDisplay()).equals("web") && ValidateUtils.value(model.getWebsite()).contains("starbuck")) {
            String mUrl = model.getWebsite();
                    mUrl += "&token=" + UserPref.Get.tokenBuzz()
                    + "&RedeemKey=" + model.getRedeemKey()
                    + "&return_url=" + "splus-app://views/index?id=" + model.getID() +
                    "&header=false"+"&theme=splus" +
                    "&locale=1054";
            startActivity(WebViewActivity.createIntent(mActivity, mUrl, ""));
        } else {
            // The use request is sent, and a new code dialog opened, only when no code dialog is
            // showing, so a double tap neither sends two requests nor stacks two dialogs.
            if (showCodeApp == null || !showCodeApp.isShowing()) {
                // The request goes out before the dialog exists; successPurchaseUsed then fills in
                // the dialog, and failurePurchaseUsed hides it.
                purchaseUsedPresenter.callServicePurchaseUsed("https://api.rewards.example/", UserPref.Get.tokenBuzz(), model);
                showCodeApp = new DialogShowCodeApp(mActivity, true, false);
                showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {
                        // The orientation is locked while the dialog is open and unlocked when it
                        // closes.
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }

                    @Override
                    public void ScreenOrientation() {
                        // Locks the screen to its current orientation, portrait or landscape,
                        // while still letting the user turn it within that orientation.
                        if (ScreenUtils.isPortrait(mActivity)) {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                        } else {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                        }
                    }
                });
                showCodeApp.setDataDialog(model);
                showCodeApp.showDialog(getString(R.string.alert_text_close));
            }
        }
    }

    @Override
    public void callServicePurchaseWinner(@NonNull @NotNull PurchaseModel model) {
        purchaseWinnerPresenter.callServicePurchaseWinner("https://api.rewards.example/", UserPref.Get.tokenBuzz(), model);
    }

    @Override
    public void successPurchaseUsed(@NonNull @NotNull ResponseModel response, @NotNull ConfirmOnDialogRedeemModel model, @NotNull PurchaseModel purchase) {
        // The dialog first shows just the purchase and is filled with the server's reply here; the
        // presenter is then told the item was used.
        showCodeApp.setDataDialog(purchase, model);
        purchaseViewPresenter.updateUse(true);
    }

    @Override
    public void failurePurchaseUsed(@NotNull ResponseModel responseModel) {
        // The dialog opened in callServicePurchaseUsed is hidden before the error alert, which is
        // built from the response's result and code.
        showCodeApp.hide();
        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity,
                responseModel.getResult(),
                responseModel.getCode()
        ), getString(R.string.alert_text_close), null);
    }

    @Override
    public void successPurchaseWinner(@NonNull @NotNull ResponseModel response, @NotNull PostWinnerModel model, @NotNull PurchaseModel purchase) {

    }

    @Override
    public void failurePurchaseWinner(@NonNull @NotNull ResponseModel responseModel) {
        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity,
                responseModel.getResult(),
                responseModel.getCode()
        ), getString(R.string.alert_text_close), null);
    }

    @Override
    public void openDialogInstall() {
        // Confirming hands the install choice to the presenter and unlocks the orientation; cancel
        // only unlocks it, and the same callback locks the orientation while the dialog is open.
        dialogApp.showAlertDialog(R.string.app_name, R.string.purchase_message_dialog_install, R.string.alert_text_cancel, R.string.alert_text_confirm, new DialogApp.AlertDialogCallback() {
            @Override
            public void ClickPositive() {
                purchaseViewPresenter.clickPositiveInstall();
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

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

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void showDialogConfirmUsed(PurchaseModel purchase, MarketPlaceDetailModel marketPlaceDetailModel) {
        // Shows the item's conditions; only the positive button goes on to use the purchase,
        // through callServicePurchaseUsed.
        new DialogConditionApp(mActivity, false, false).showConditionDialog(marketPlaceDetailModel, getString(R.string.alert_text_close), getString(R.string.alert_text_ok), new DialogConditionApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void ClickPositive() {
                callServicePurchaseUsed(purchase);
            }

            @Override
            public void ScreenOrientation() {
                if (ScreenUtils.isPortrait(mActivity)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                }
            }

            @Override
            public void UsePromoCodeBeforeRedeem(String code) {
            }
        });
    }

    @Override
    public void responsePurchaseAppInstall(boolean status, ResponseModel response) {
        try {
            Gson gson = new Gson();
            // The response result is read as a JSON list of install campaigns; any exception, a
            // parse failure included, is logged and stops the remaining entries from being
            // checked.
            ArrayList<InstallAppModel> installApp = gson.fromJson(response.getResult(), new TypeToken<List<InstallAppModel>>() {
            }.getType());
            for (InstallAppModel app : installApp) {
                Logg.i(gson.toJson(app));
                boolean checkInstallApp = false;
                // An entry with a null or empty package name counts as not installed and is
                // skipped.
                if (app.getInstallPackageName() != null && !app.getInstallPackageName().equals("")) {
                    checkInstallApp = appInstalledOrNot(app.getInstallPackageName());
                }
                if (checkInstallApp) {
                    // Entries with verify type "manual" send the raw ID; all others send the
                    // rotated Base64 payload from getEncrypt.
                    if (app.getVerifyTypeAndroid().equals("manual")) {
                        purchaseVerifySubmitPresenter.callServicePurchaseVerify("https://api.rewards.example/", UserPref.Get.tokenBuzz(), String.valueOf(ValidateUtils.value(app.getID())));
                    } else {
                        purchaseVerifySubmitPresenter.callServicePurchaseVerifyAuto("https://api.rewards.example/", UserPref.Get.tokenBuzz(), getEncrypt(app.getID()));
                    }
                }
            }
        } catch (Exception e) {
            Logg.e("InstallAppModel Exception:= " + e);
        }
    }

    @Override
    public void callServicePurchaseVerify(@NotNull String key) {
        // The progress dialog is closed in either successPurchaseVerify or failurePurchaseVerify.
        progress.show();
        purchaseVerifySubmitPresenter.callServicePurchaseVerify("https://api.rewards.example/", UserPref.Get.tokenBuzz(), key);
    }

    @Override
    public void callServicePurchaseVerifyAuto(@NotNull String id) {
        progress.show();
        // Integer.valueOf throws NumberFormatException if id is not a whole number, and this
        // happens after the progress dialog is already shown.
        purchaseVerifySubmitPresenter.callServicePurchaseVerifyAuto("https://api.rewards.example/", UserPref.Get.tokenBuzz(), getEncrypt(Integer.valueOf(id)));
    }

    @Override
    public void successPurchaseVerify(@NonNull @NotNull ResponseModel responseModel) {
        progress.dismiss();
    }

    @Override
    public void failurePurchaseVerify(@NonNull @NotNull ResponseModel responseModel) {
        progress.dismiss();
    }

    /**
     * Takes an app as installed when PackageManager can return its package info, and as not
     * installed when that call throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName) {
        Logg.d("appInstalledOrNot= " + packageName);
        PackageManager packageManager = mActivity.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
            app_installed = false;
        }
        return app_installed;
    }

    // Base64 of the payload with its last five characters moved to the front
    private String getEncrypt(int id) {
        String strVerify;
        // The JSON payload holds the campaign ID and the current user token, which getEncrypt
        // encodes as UTF-8 bytes.
        String strData = "{\"campaign_id\":" + id + ",\"token\":\"" + UserPref.Get.tokenBuzz() + "\"}";
        try {
            String strCutFirst = Base64.encodeToString(strData.trim().getBytes("UTF-8"), Base64.DEFAULT);
            // Takes the last five characters of the encoded text; it needs an encoded string of at
            // least five characters, or substring throws.
            String strCutLast = strCutFirst.substring(strCutFirst.length() - 5, strCutFirst.length());
            // Moves that tail to the front; for example, "ABCDEFGHIJ" becomes "FGHIJABCDE".
            strVerify = strCutLast + strCutFirst.substring(0, strCutFirst.length() - 5);
            // trim strips whitespace at both ends, and replace removes spaces anywhere, from the
            // joined string.
            strVerify = strVerify.trim().replace(" ", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            strVerify = "";
        }
        return strVerify;
    }

    @OnClick(R.id.content_calendar)
    public void onClickDate(View v) {
        int currentYear = DateUtils.getCurrentYear();

        // Splits filterDate into day, month and year so the picker opens on the date currently
        // selected.
        int filterDay = Integer.parseInt(DateUtils.getDate(filterDate, 0, "dd", false));
        // Subtracts 1 because the picker's month index starts at 0; for example, "03" becomes 2.
        int filterMonth = Integer.parseInt(DateUtils.getDate(filterDate, 0, "MM", false)) - 1;
        int filterYear = Integer.parseInt(DateUtils.getDate(filterDate, 0, "yyyy", false));

        // The allowed range runs from 1 January two years before the current year up to today, and
        // the picker starts on the filter date.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.DialogCalendarTheme,
                1,
                0, currentYear - 2,
                DateUtils.getDay(), DateUtils.getMonth(), DateUtils.getCurrentYear(),
                filterDay, filterMonth, filterYear) {
            @Override
            public void onPositiveActionClicked(com.rey.material.app.DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                // The picked date becomes the new filterDate, which pull-to-refresh, retry and
                // callService use for later point-log loads.
                filterDate = dialog.getDate();
                binding.tvDate.setText(DateUtils.getDate(dialog.getDate(), 7, "MMMM yyyy", LanguageUtils.isThai(mActivity)));
                // Reloads only after createLayout has set config and init has built the presenter;
                // the request asks for the picked month, written as its first day.
                if (ValidateUtils.notEmptyOrNull(config) && ValidateUtils.notEmptyOrNull(purchaseViewPresenter)) {
                    purchaseViewPresenter.loadRefreshPointLog("https://api.rewards.example/modules/splus/", filterDate != 0 ? DateUtils.getDate(filterDate, 7, "yyyy-MM-01", false) : "", "earn");

                }
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(com.rey.material.app.DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.positiveAction(getString(R.string.alert_text_ok))
                .negativeAction(getString(R.string.alert_text_cancel));
        // The picker is shown as a DialogFragment through the fragment manager, and its positive
        // action sets the month shown on tvDate.
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }
}
