/*
 * Shows the signed-in user's stamp cards in a pull-to-refresh list and runs each card's actions
 * (activate, collect a stamp, renew, view locations) through two presenters. StampListPresenter
 * loads the list and answers with successStampList, failureStampList or alertInternet.
 * StampPresenter is reset and re-initialised for each tapped card. It answers through the
 * showButton, showEnter and showRenew callbacks, which either continue the action or open the
 * phone, OTP or renew dialogs. The list is reloaded on a "stamp" push message, a language-change
 * bus event, any resume after a pause and a successful profile update.
 */
package com.pelleren.seg.ui.stamp_list.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampMVP;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampPresenter;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListMVP;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListPresenter;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentStampListBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.models.EventLanguage;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogShowCodeStampApp;
import com.pelleren.seg.ui.stamp.StampActivity;
import com.pelleren.seg.ui.stamp.dialog.StampPhoneDialog;
import com.pelleren.seg.ui.stamp.dialog.StampPhoneOTPDialog;
import com.pelleren.seg.ui.stamp.dialog.StampRenewDialog;
import com.pelleren.seg.ui.stamp_list.adapter.StampListAdapter;
import com.pelleren.seg.ui.stamp_location.activity.StampLocationListActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Headers;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for both presenters, so every callback of both interfaces lands here on one
 * shared progress dialog and one shared buttonType.
 */
public class StampListFragment extends BaseFragment implements StampListMVP.View, StampMVP.View {

    /**
     * Switches the fragment's container between progress, content and empty states with optional
     * image and text.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    /**
     * Shown when a card button is tapped and dismissed by whichever StampPresenter callback
     * answers first.
     */
    @Inject
    Dialog progress;

    private StampListMVP.Presenter stampListPresenter;
    /**
     * Set in getLayoutBinding, which must run before createLayout because init and setup read its
     * views.
     */
    FragmentStampListBinding binding;

    /**
     * Holds the last list from successStampList and stays null until the first successful load.
     * Row taps index it by adapter position, which matches because the same list is handed to the
     * adapter.
     */
    List<StampModel> stampLists;
    DialogApp dialogApp;

    private StampListAdapter adapter;

    /**
     * Holds the most recent code dialog so that a "stamp" push message can close it.
     */
    private DialogShowCodeStampApp showCodeApp;

    public static StampListFragment newInstance() {
        return new StampListFragment();
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Passes false for attachToRoot because the returned root is attached by the fragment
        // machinery, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp_list, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        // The container starts in the progress state and stays there until the first list response
        // or the not-signed-in message replaces it.
        dialogApp = new DialogApp(mActivity);
        flowLayoutUtils.init(binding.flowLayout, false);
        flowLayoutUtils.progress();

        // init must run before setup, because setup registers row listeners only when init has
        // created the adapter.
        init();
        setup();
    }

    private void init() {

        // A null or empty wallet token means no one is signed in. Then no presenter, adapter or
        // push subscription is created and only the login message is shown.
        if (UserPref.Get.tokenWallet() != null && !UserPref.Get.tokenWallet().equals("")) {

            stampListPresenter = new StampListPresenter(mActivity);
            stampListPresenter.initView(this);
            stampListPresenter.callServiceStampList("https://wallet.stamps.example/",UserPref.Get.tokenWallet());

            // One StampPresenter serves every card button; each tap resets it with clearData and
            // loads the tapped card with init.
            stampActionPresenter = new StampPresenter(mActivity);
            stampActionPresenter.initView(this);
            // The spinner stays on until successStampList, failureStampList or alertInternet turns
            // it off.
            binding.mSwipeRefreshLayout.setRefreshing(true);
            adapter = new StampListAdapter(mActivity);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.recyclerView.setAdapter(adapter);

            binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
            binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));

            // A "stamp" push message closes the code dialog and reloads the list
            mainSubscription = MainSubscription.getInstance().getMonitorView()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                        if (object instanceof MessageGCM) {
                            if (((MessageGCM) object).type.equals("stamp")) {
                                // Null until showInfoCard has opened a code dialog at least once.
                                if (showCodeApp != null)
                                    showCodeApp.getDialog().dismiss();

                                stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());
                            }
                        }
                    });
        } else {
            flowLayoutUtils.setText(getString(R.string.stamp_txt_please_login));
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.empty();
        }
    }

    private StampMVP.Presenter stampActionPresenter;
    /**
     * Records which button started the current action: "activate", "get_stamp" or "renew", and
     * empty before any tap. Each showButton callback continues only when this matches, so a
     * callback for a different state does nothing.
     */
    private String buttonType = "";
    /**
     * One-shot guard for renew: set by the get-stamp tap when the card is full and cleared by the
     * first showButtonRenew that acts on it.
     */
    private boolean isRenewActive = false;

    private void setup() {
        // When no one is signed in, stampListPresenter is null, so the resulting exception is
        // caught and only logged.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());
            } catch (Exception ex) {
                Logg.e("Stamp:= " + ex);
            }
        });

        // The adapter is null when no wallet token exists, so the list then gets no tap handlers
        // at all.
        if (adapter != null) {
            adapter.setOnRecyclerItemClickListener((view, position) -> {
                try {
                    // Opens the card's detail screen only when online; otherwise an alert is shown
                    // and nothing is opened.
                    ConnectionDetector cd = new ConnectionDetector(mActivity);
                    boolean isNetwork = cd.isConnectingToInternet();
                    if (isNetwork) {
                        mActivity.startActivity(StampActivity.createIntent(mActivity, stampLists.get(position)));

                    } else {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }
                } catch (Exception ex) {
                    Logg.e("Stamp:= " + ex);
                }
            });
            adapter.setOnRecyclerItemClickListenerActivateCard((view, position) -> {
                // The progress dialog is dismissed later by the presenter callback that answers
                // this init.
                progress.show();
                buttonType = "activate";
                // Resets the shared presenter so that state from a previously tapped card does not
                // leak into this one.
                stampActionPresenter.clearData();
                stampActionPresenter.init(adapter.getData(position), UserPref.Get.tokenWallet(),
                        UserPref.Get.tokenBuzz(),
                        "https://wallet.stamps.example/", "https://api.stamps.example/", adapter.getData(position).getIssuer());

            });

            adapter.setOnRecyclerItemClickListenerGetStamp((view, position) -> {
                progress.show();
                isRenewActive = false;
                // For example, current 9 with max 10 collects a stamp. At 10 of 10, the tap
                // becomes a renew and isRenewActive is set, so showButtonRenew will act once.
                if (adapter.getData(position).getCurrentQuantity() < adapter.getData(position).getMaxQuantity()) {

                    buttonType = "get_stamp";
                } else {
                    isRenewActive = true;
                    buttonType = "renew";
                }
                stampActionPresenter.clearData();
                stampActionPresenter.init(adapter.getData(position), UserPref.Get.tokenWallet(),
                        UserPref.Get.tokenBuzz(),
                        "https://wallet.stamps.example/", "https://api.stamps.example/", adapter.getData(position).getIssuer());
            });

            adapter.setOnRecyclerItemClickListenerLocation((view, position) -> {

                try {
                    // Requests fine and coarse location. The callback receives whether permission
                    // was granted; when it is denied, nothing more happens here.
                    RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                    builder.with(mActivity);
                    builder.denyPermission("Please allow permission -> [Setting]");
                    builder.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    builder.callback(new AddOnPermissions() {
                        @Override
                        public void isGranted(boolean isGranted) {
                            super.isGranted(isGranted);
                            if (isGranted) {

                                LocationManager lm;
                                // Both flags stay false if isProviderEnabled throws, which counts
                                // that provider as off.
                                boolean gpsEnabled = false;
                                boolean networkEnabled = false;
                                lm = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

                                try {
                                    gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                } catch (Exception ignored) {
                                }

                                try {
                                    networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                                } catch (Exception ignored) {
                                }

                                // With neither the GPS nor the network provider on, the user is
                                // offered the system location settings. "Yes" opens that screen,
                                // "No" only closes the dialog, and the locations screen is not
                                // opened either way.
                                if (!gpsEnabled && !networkEnabled) {
                                    dialogApp.showAlertDialog(
                                            mActivity.getString(R.string.location_gps_not_found_title),
                                            mActivity.getString(R.string.location_gps_not_found_message),
                                            mActivity.getString(R.string.alert_text_no),
                                            mActivity.getString(R.string.alert_text_yes),
                                            new DialogApp.AlertDialogCallback() {
                                                @Override
                                                public void ClickPositive() {
                                                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                    mActivity.startActivity(viewIntent);
                                                }

                                                @Override
                                                public void ClickNegative() {

                                                }

                                                @Override
                                                public void ScreenOrientation() {

                                                }
                                            }
                                    );
                                } else {
                                    // Guards the index into stampLists, which is null until a
                                    // successful load.
                                    if (stampLists != null && stampLists.size() > 0) {
                                        mActivity.startActivity(StampLocationListActivity.createIntent(
                                                mActivity, stampLists.get(position)
                                        ));
                                    }
                                }




                            }
                        }
                    });
                    builder.build();
                }catch (Exception ignored){}


            });

        }
    }

    /**
     * False until the first onPause, so the resume that follows creation does not load a second
     * time. After any pause, every resume reloads the list.
     */
    private boolean isResume = false;

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isResume) {
                stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());
            }
        } catch (Exception ex) {
            Logg.e("Stamp:= " + ex);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void successStampList(ResponseModel responseModel, ArrayList<StampModel> arrayList) {
        // Kept so that row taps can map an adapter position back to its StampModel.
        this.stampLists = arrayList;

        Logg.i("successStampList  " + responseModel);
        binding.mSwipeRefreshLayout.setRefreshing(false);

        // The adapter is given the same list and then redrawn, keeping its positions aligned with
        // stampLists.
        adapter.addStamps(arrayList);
        adapter.refresh();

        // An empty result shows the empty state instead of an empty list.
        if (arrayList.size() > 0) {

            flowLayoutUtils.content();

        } else {
            flowLayoutUtils.empty();
        }
    }

    @Override
    public void failureStampList(ResponseModel responseModel) {
        // Whatever happens here, the refresh layout ends enabled and not spinning, and the flow
        // state is left unchanged.
        if (binding.mSwipeRefreshLayout == null)
            return;

        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setEnabled(false);
            binding.mSwipeRefreshLayout.setRefreshing(false);
        }

        binding.mSwipeRefreshLayout.setEnabled(true);
        binding.mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void alertInternet() {
        // Keeps showing an already loaded list when offline; only with no stamps loaded does it
        // switch to the error image and internet message.
        progress.dismiss();
        binding.mSwipeRefreshLayout.setRefreshing(false);

        if (ValidateUtils.sizeOf(stampLists) > 0) {

            flowLayoutUtils.content();

        } else {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.alert_internet));
        }

    }

    @Override
    public void totalStamp(String data) {

    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    @Override
    public void enabledButton(boolean isEnable) {

    }

    @Override
    public void showButtonActivate() {
        // Called by StampPresenter after init. The action continues only if the tap was
        // "activate"; otherwise just the progress dialog is closed.
        progress.dismiss();
        if (buttonType.equals("activate")) {
            stampActionPresenter.clickButtonStamp();
        }
    }

    @Override
    public void showButtonRenew() {
        progress.dismiss();
        // Both checks are needed: buttonType alone would let a repeated renew callback click
        // again. Clearing isRenewActive limits it to one click per tap.
        if (buttonType.equals("renew") && isRenewActive) {
            isRenewActive = false;
            stampActionPresenter.clickButtonStamp();
        }

    }

    @Override
    public void showButtonGetStamp() {
        progress.dismiss();
        // Continues only for a get-stamp tap whose card was not yet full.
        if (buttonType.equals("get_stamp")) {
            stampActionPresenter.clickButtonStamp();
        }

    }

    @Override
    public void showEnterPhone() {
        // On a successful OTP request, the number and response go back to StampPresenter. A
        // failure is only logged, and the action stops.
        StampPhoneDialog stampPhoneDialog = new StampPhoneDialog(mActivity,
                "https://api.stamps.example/",
                UserPref.Get.android_id(),
                getString(R.string.facebook_app_id),
                UserPref.Get.tokenWallet(),
                new StampPhoneDialog.CallbackOtp() {
                    @Override
                    public void onSuccessful(String mobile_no, ResOTPModel body) {
                        stampActionPresenter.dialogPhoneSuccess(mobile_no, body);
                    }

                    @Override
                    public void onFailure(String error, int status_code, Headers headers, String data) {
                        Logg.i(data);
                    }
                });

        stampPhoneDialog.show();

    }

    @Override
    public void showEnterOTP(String phone, ResOTPModel body) {
        StampPhoneOTPDialog stampPhoneDialog = new StampPhoneOTPDialog(mActivity,
                "https://api.stamps.example/",
                UserPref.Get.android_id(),
                getString(R.string.facebook_app_id),
                UserPref.Get.tokenBuzz(),
                phone, body, new EventDialog() {
            @Override
            public void close() {
            }

            @Override
            public void submit() {
                // After OTP entry, the presenter's tokens are refreshed from UserPref before
                // activation is checked again, since the tokens may have changed.
                super.submit();
                stampActionPresenter.updateToken(UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz());
                stampActionPresenter.checkActivate();
            }
        });

        stampPhoneDialog.show();
    }

    @Override
    public void showRenew(StampModel stampModel) {

        StampRenewDialog stampRenewDialog = new StampRenewDialog(mActivity,
                "https://wallet.stamps.example/",
                UserPref.Get.tokenWallet(), stampModel, new StampRenewDialog.CallBack() {
            // Success and failure both re-run checkActivate, so the presenter decides the next
            // step from the card's current state either way.
            @Override
            public void onSuccessful(String mobile_no, int status_code, Headers headers, String data) {
                stampActionPresenter.checkActivate();
            }

            @Override
            public void onFailure(String error, int status_code, Headers headers, String data) {
                stampActionPresenter.checkActivate();
            }
        });

        stampRenewDialog.show();
    }

    @Override
    public void updateStampProfile(StampProfileModel stampProfileModel, StampModel stampModel) {
        progress.dismiss();
        // Reloads the list after a profile change so the row's counts and buttons match the
        // server.
        stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());
    }

    @Override
    public void updateStampProfileFailure() {
        progress.dismiss();
    }

    @Override
    public void updateStampPager(ArrayList<StampPagingModel> stampPagingModels, StampProfileModel stampProfileModel, int total) {
        progress.dismiss();
    }

    @Override
    public void initialStampPager(ArrayList<StampPagingModel> stampPagingModels, StampProfileModel stampProfileModel) {
        progress.dismiss();
    }

    @Override
    public void loadInfoCard() {
        progress.dismiss();
    }

    @Override
    public void showInfoCard(InfoCardWalletModel infoCardModel, PurchaseModel purchaseModel, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        progress.dismiss();

        // Kept in showCodeApp so that a "stamp" push message can dismiss it from the subscription
        // in init.
        showCodeApp = new DialogShowCodeStampApp(mActivity, false, false);
        showCodeApp.showDialog();

        // Fills the dialog only after the delay given to DeleyUtils.handler, not straight after
        // showDialog.
        DeleyUtils.handler(() -> showCodeApp.setDataDialog(purchaseModel, confirmOnDialogRedeemModel), 2.00);
    }

    @Override
    public void failureInfoCard() {
        progress.dismiss();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void arg() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events such as the language update arrive only between onStart and onStop.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void EventLanguageUpdate(EventLanguage data) {
        // A language update reloads the list. A null event, or one whose isUpdate is false, is
        // ignored.
        if (data != null && data.isUpdate()) {
            try {
                stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());
            } catch (Exception ex) {
                Logg.e("Stamp:= " + ex);
            }
        }
    }


    /**
     * Null when no one is signed in, because init subscribes only with a wallet token.
     */
    private Subscription mainSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainSubscription != null) {
            // Stops push messages from reaching this fragment after it is destroyed.
            mainSubscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume follows a pause and must reload the list.
        isResume = true;
    }


}
