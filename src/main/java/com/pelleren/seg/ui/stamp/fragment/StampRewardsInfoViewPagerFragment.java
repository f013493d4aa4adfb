/*
 * Shows the required stamp count of one reward campaign as a single view pager page. newInstance
 * stores the whole campaign list as JSON together with this page's position. createLayout parses
 * the list again, picks the entry at that position and writes its quantity into the stamp_collect
 * string. The view comes from data binding: getLayoutBinding inflates it and keeps binding, which
 * createLayout then fills.
 */
package com.pelleren.seg.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.ActivityStampRewardsInfoItemBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StampRewardsInfoViewPagerFragment extends BaseFragment {

    /**
     * The campaign picked for this page; set only inside createLayout.
     */
    private StampProfileModel.Campaigns itemPictureStamp;

    private ActivityStampRewardsInfoItemBinding binding;

    public StampRewardsInfoViewPagerFragment() {
    }

    public static StampRewardsInfoViewPagerFragment newInstance(int position, ArrayList<StampProfileModel.Campaigns> listPopularStamp, int itemSize) {

        StampRewardsInfoViewPagerFragment fragment = new StampRewardsInfoViewPagerFragment();
        Bundle args = new Bundle();
        // Each page carries the full list and selects its own entry by position.
        args.putString("MarketPlaceViewPager:Images", new Gson().toJson(listPopularStamp));
        args.putInt("MarketPlaceViewPager:Position", position);
        args.putInt("MarketPlaceViewPager:qty", itemSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(@NotNull FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void arg() {

    }


    @Override
    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Nothing is saved here; after recreation the page is rebuilt from its arguments.
     */
    @Override
    public void savedInstanceState(@NonNull Bundle outState) {

    }

    @Override
    protected int getLayoutResource() {
        // Returns the base class's useBinding value rather than a layout id; the view itself comes
        // from getLayoutBinding.
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_stamp_rewards_info_item, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        if (getArguments() != null) {
            try {
                // The TypeToken carries the generic list type that a plain class literal cannot,
                // so Gson builds Campaigns elements.
                Type type = new TypeToken<List<StampProfileModel.Campaigns>>() {
                }.getType();
                // A missing position defaults to 0; an index outside the list throws and is caught
                // below.
                StampProfileModel.Campaigns model = ((ArrayList<StampProfileModel.Campaigns>) new Gson().fromJson(getArguments().getString("MarketPlaceViewPager:Images"), type)).get(getArguments().getInt("MarketPlaceViewPager:Position", 0));
                itemPictureStamp = model;

                binding.textViewStamp.setText(mActivity.getString(R.string.stamp_collect, ValidateUtils.value(itemPictureStamp.getQty())));
            } catch (Exception ex) {
                Logg.e("StampProfileModel.Campaigns Exception:= " + ex);
            }
        }
    }
}
