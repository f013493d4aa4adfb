/*
 * Shows the user's badges in a pull-to-refresh grid, switching between progress, empty and content
 * states through FlowLayoutUtils, and opens a dialog when a badge is tapped. init wires the
 * adapter, a UI presenter and the injected BadgeMVP presenter to this view. setup picks the column
 * count and routes retry and refresh to callService. On a fresh start, restoreInstanceState shows
 * progress and requests badges. successBadge stores and displays the result, and hideProgress
 * picks empty or content. The list is saved as JSON together with the grid scroll state, so
 * recreation can redraw without a new request.
 */
package com.pelleren.seg.ui.badge.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelleren.libs.kt_lang.card.add_fund.BadgeMVP;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.badge.BadgeModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentBadgeBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.listener.DialogCallback;
import com.pelleren.seg.ui.badge.adapter.BadgeAdapter;
import com.pelleren.seg.ui.badge.mvp.presenter.PresenterUiBadgeImp;
import com.pelleren.seg.ui.badge.mvp.view.ViewUiBadgeImp$ViewUiBadge;
import com.pelleren.seg.ui.dialog.DialogBadgeApp;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

public class BadgeFragment extends BaseFragment implements ViewUiBadgeImp$ViewUiBadge, BadgeMVP.View {
    private FragmentBadgeBinding binding;
    private BadgeAdapter adapter;
    private ArrayList<BadgeModel> badges;
    private GridLayoutManager manager;
    private PresenterUiBadgeImp presenterUiBadgeImp;

    /*New Instance*/
    public static BadgeFragment newInstance() {
        BadgeFragment fragment = new BadgeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Both injected fields are package-private so BadgeFragment_MembersInjector can assign them.
     * inject must run before init uses them.
     */
    @Inject
    BadgeMVP.Presenter presenter;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both init and setup read this binding, so getLayoutBinding has to come before
        // createLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_badge, container, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // If no response has arrived yet, badges is null and Gson writes the text "null". That
        // text restores to null and leads to the empty state.
        outState.putString("badges", new Gson().toJson(badges));
        // manager is created in setup, so createLayout must have run before state is saved or
        // restored.
        outState.putParcelable("KeyForLayoutManagerState", manager.onSaveInstanceState());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            manager.onRestoreInstanceState(savedRecyclerLayoutState);
            // A TypeToken is needed so Gson rebuilds an ArrayList of BadgeModel instead of generic
            // maps.
            badges = new Gson().fromJson(savedInstanceState.getString("badges"), new TypeToken<ArrayList<BadgeModel>>(){}.getType());
            // A null or empty restored list shows the empty state without sending a request. Only
            // a non-empty list is pushed to the adapter.
            if (!ValidateUtils.notEmptyOrNull(badges)) {
                flowLayoutUtils.empty();
            } else {
                flowLayoutUtils.content();
                updateAdapter();
            }
        } else {
            // With no saved state the screen shows progress and fetches badges.
            flowLayoutUtils.progress();
            callService();
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        init();
        setup();
    }

    public void init() {
        adapter = new BadgeAdapter();
        presenterUiBadgeImp = new PresenterUiBadgeImp(mActivity);
        presenterUiBadgeImp.init(this);
        presenter.initView(this);
        /* Flow Layout */
        flowLayoutUtils.init(binding.flowLayout,true);
    }

    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity,R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity,R.color.refresh_background));
        int span;
        // Because && binds tighter than ||, screen layout 3 gives 3 columns in any orientation.
        // Layout 4 gives 3 in portrait and 4 in landscape, and every other value gives 2.
        if (ScreenUtils.isPortrait(mActivity) && (ScreenUtils.getScreenLayout(mActivity) == 3 || ScreenUtils.getScreenLayout(mActivity) == 4) || ScreenUtils.getScreenLayout(mActivity) == 3) {//large and xlarge
            span = 3;
        } else if (ScreenUtils.getScreenLayout(mActivity) == 4){//xlarge
            span = 4;
        }else {
            span = 2;
        }
        manager = new GridLayoutManager(mActivity, span);

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);

        //Retry
        flowLayoutUtils.retryCallback(this::callService);

        /* Swipe Refresh */
        binding.swipeRefresh.setOnRefreshListener(this::callService);

        /* Click Item Adapter */
        adapter.setClickItemCallback(new OnClickItemCallback<BadgeModel>() {
            @Override
            public void onClick(View v, int position, BadgeModel badgeModel) {
                // Tapping a null model, such as a loading placeholder, does nothing.
                if(badgeModel == null) return;
                // Both dialog button callbacks are empty, so the dialog only shows the badge with
                // a close label.
                new DialogBadgeApp(mActivity, false, false).showAlertDialogUnlock(badgeModel,""+getString(R.string.alert_text_close), new DialogCallback() {
                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ClickPositive() {

                    }
                });
            }
        });

    }

    private void callService() {
        // If the stored login has no user id, an empty string is sent. The request also carries
        // the fixed base URL, the stored token and the "splus" value.
        String userId = ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId()) ? ValidateUtils.value(UserPref.Get.login().getUserId()) : "";
        presenter.callServiceBadge("https://api.example/",UserPref.Get.tokenBuzz(), userId, "splus");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        /* Swipe refresh */
        binding.swipeRefresh.setRefreshing(false);
        // The state shown follows the current badges list. Content appears only when it holds at
        // least one entry.
        if(ValidateUtils.sizeOf(badges) == 0){
            flowLayoutUtils.empty();
        }else{
            flowLayoutUtils.content();
        }
    }

    @Override
    public void failureBadge(ResponseModel responseModel) {

    }
    private void updateAdapter(){
        adapter.setData(badges);
    }

    @Override
    public void arg() {

    }

    @Override
    public void alertInternet() {
        // No request was sent, so no answer will end the progress.
        binding.swipeRefresh.setRefreshing(false);
        // The empty state is reused, with its image and text replaced by the no-connection
        // message.
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    @Override
    public void successBadge(ResponseModel responseModel, ArrayList<BadgeModel> badgeModels) {
        // The list is stored as returned and copied into the adapter. The flow layout state is
        // left to hideProgress.
        badges = badgeModels;
        updateAdapter();
    }
}
