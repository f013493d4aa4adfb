/*
 * Shows one marketplace item in the product layout, using the same flow as the news variant. The
 * model is serialized to JSON with Gson into the arguments, then into saved state under matching
 * keys, and it is parsed back in arg or restoreInstanceState. getLayoutBinding must store the
 * binding before setupView or restoreInstanceState read its root. Share clicks and
 * getMarketDetailView both go through the MarketDetailView that setupView built last.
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
import com.pelleren.seg.databinding.FragmentMarketDetailProductBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.MarketDetailViewHostFragment;
import com.pelleren.seg.ui.market_detail.view.MarketDetailView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class MarketDetailProductFragment extends BaseFragment implements MarketDetailViewHostFragment {
    /**
     * These keys are read from both the arguments and the saved state, so renaming one breaks
     * restoring from either bundle.
     */
    private static final String MARKET_DETAIL = "market";
    private static final String IS_AUTO_ACTION = "isAutoRedeem";

    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    private boolean isAutoRedeem = false;
    private MarketPlaceDetailModel market;
    private MarketDetailView marketDetailView;
    private FragmentMarketDetailProductBinding binding;

    public static MarketDetailProductFragment newInstance(MarketPlaceDetailModel market, boolean isAutoRedeem) {
        MarketDetailProductFragment fragment = new MarketDetailProductFragment();
        Bundle args = new Bundle();
        // A null model becomes the JSON string "null", which fromJson turns back into null.
        String js = new Gson().toJson(market);
        args.putString(MARKET_DETAIL, js);
        args.putBoolean(IS_AUTO_ACTION, isAutoRedeem);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        try {
            // If parsing throws, the error is logged and market stays as it was, which is null for
            // a new fragment.
            String js = getArguments().getString(MARKET_DETAIL);
            Gson gson = new Gson();
            market = gson.fromJson(js, MarketPlaceDetailModel.class);
        } catch (Exception e) {
            Logg.e("MarketPlaceDetailModel Exception:= " + e);
        }
        isAutoRedeem = getArguments().getBoolean(IS_AUTO_ACTION, false);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without attaching lets the framework add the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail_product, container, false);

        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        String js = new Gson().toJson(market);
        outState.putString(MARKET_DETAIL, js);
        outState.putBoolean(IS_AUTO_ACTION, isAutoRedeem);
    }


    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean(IS_AUTO_ACTION, false);
            try {
                String js = savedInstanceState.getString(MARKET_DETAIL);
                Gson gson = new Gson();
                market = gson.fromJson(js, MarketPlaceDetailModel.class);
            } catch (Exception e) {
                Logg.e("MarketPlaceDetailModel Exception:= " + e);
            }

            // This branch binds a view held only in a local variable, so marketDetailView, which
            // is used for sharing and by getMarketDetailView, is not replaced here.
            if (ValidateUtils.notEmptyOrNull(market)) {
                MarketDetailView bindingView = new MarketDetailView(mActivity, binding.getRoot(), market, "", "", getFragmentManager(), true);
                bindingView.onBind(isAutoRedeem);
            }
        } else {
            // A null bundle falls back to binding with the values that arg read.
            setupView(market, isAutoRedeem);
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        setupView(market, isAutoRedeem);
    }


    /**
     * Updating both fields first means savedInstanceState persists the model and flag that were
     * last bound; it also replaces the view that the host and share actions use.
     */
    public void setupView(MarketPlaceDetailModel market, boolean isAutoRedeem) {
        this.market = market;
        this.isAutoRedeem = isAutoRedeem;
        marketDetailView = new MarketDetailView(mActivity, binding.getRoot(), market, "", "", getFragmentManager(), true);
        marketDetailView.onBind(isAutoRedeem);
    }

    public void onClickShare(String type) {
        // A share before setupView runs is ignored.
        if (null != marketDetailView) {
            marketDetailView.shareCampaign(type);
        }
    }

    @Override
    public MarketDetailView getMarketDetailView() {
        return marketDetailView;
    }
}
