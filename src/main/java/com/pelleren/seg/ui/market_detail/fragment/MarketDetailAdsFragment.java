/*
 * Shows one market model in the ads detail layout by building and binding a MarketDetailView with
 * empty card id and redeem-media values and its last flag true. The model and auto-redeem flag
 * come from Gson-serialised arguments in arg(), are written to saved state under the same keys and
 * read back in restoreInstanceState. No reference to the view is kept. Each setupView or restore
 * call creates a fresh view over the same root, and nothing can reach it afterwards.
 */
package com.pelleren.seg.ui.market_detail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentMarketDetailAdsBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.market_detail.view.MarketDetailView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class MarketDetailAdsFragment extends BaseFragment {

    private MarketPlaceDetailModel market;
    private boolean isAutoRedeem = false;
    private FragmentMarketDetailAdsBinding binding;

    /**
     * The model travels as JSON under "market", and the flag travels as a boolean.
     */
    public static MarketDetailAdsFragment newInstance(MarketPlaceDetailModel market, boolean isAutoRedeem) {

        MarketDetailAdsFragment fragment = new MarketDetailAdsFragment();

        Bundle args = new Bundle();
        args.putString("market", new Gson().toJson(market));
        args.putBoolean("isAutoRedeem", isAutoRedeem);
        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * A parse failure is logged and leaves market unchanged. A missing flag reads as false.
     */
    @Override
    public void arg() {

        try {
            market = new Gson().fromJson(this.getArguments().getString("market"), MarketPlaceDetailModel.class);
        } catch (Exception e) {
            Logg.e("MarketPlaceDetailModel Exception:= " + e);
        }
        isAutoRedeem = this.getArguments().getBoolean("isAutoRedeem", false);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail_ads, container, false);
        return binding.getRoot();

    }

    /**
     * Builds the view from the fields that arg() filled.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        setupView(market, isAutoRedeem);
    }

    @Override
    public void savedInstanceState(Bundle outState) {

        // Mirrors the argument keys so both Bundles are read the same way.
        outState.putString("market", new Gson().toJson(market));
        outState.putBoolean("isAutoRedeem", isAutoRedeem);

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean("isAutoRedeem", false);
            try {
                market = new Gson().fromJson(savedInstanceState.getString("market"), MarketPlaceDetailModel.class);
            } catch (Exception e) {
                Logg.e("MarketPlaceDetailModel Exception:= " + e);
            }

            // Skips building when ValidateUtils.notEmptyOrNull rejects the restored model, for
            // example after a failed parse left it null.
            if (ValidateUtils.notEmptyOrNull(market)) {
                MarketDetailView marketDetailView = new MarketDetailView(mActivity, binding.getRoot(),
                        market, "", "",
                        getFragmentManager(), true);
                marketDetailView.onBind(isAutoRedeem);

            }

        } else {
            // Without saved state, falls back to the values from arg().
            setupView(market, isAutoRedeem);
        }
    }

    /**
     * The binding must already be inflated, since its root is passed to the view. The view is a
     * local, so a second call binds a new view over the same root.
     */
    public void setupView(MarketPlaceDetailModel market, boolean isAutoRedeem){
        this.market = market;
        this.isAutoRedeem = isAutoRedeem;

        MarketDetailView marketDetailView = new MarketDetailView(mActivity, binding.getRoot(),
                market, "", "",
                getFragmentManager(), true);
        marketDetailView.onBind(isAutoRedeem);

    }

}
