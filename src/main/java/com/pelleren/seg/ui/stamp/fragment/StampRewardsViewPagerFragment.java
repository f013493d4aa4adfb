/*
 * Shows one reward campaign as a square, possibly locked picture in a view pager and opens the
 * campaign's market detail screen when tapped. newInstance stores the whole campaign list as JSON
 * with this page's position, the collected stamp count and a card id. createLayout parses them,
 * picks the entry at that position and loads its image through FullImageUrlThumb and Picasso. It
 * then sizes the tile from the screen width and shows or hides the lock views, while the view
 * itself comes from data binding via getLayoutBinding.
 */
package com.pelleren.seg.ui.stamp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.ActivityStampRewardsItemBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StampRewardsViewPagerFragment extends BaseFragment {

    private StampProfileModel.Campaigns itemPictureStamp;

    private ActivityStampRewardsItemBinding binding;

    public StampRewardsViewPagerFragment() {
    }

    public static StampRewardsViewPagerFragment newInstance(int position, ArrayList<StampProfileModel.Campaigns> listPopularStamp, int itemSize, String cardId) {

        StampRewardsViewPagerFragment fragment = new StampRewardsViewPagerFragment();
        Bundle args = new Bundle();
        args.putString("MarketPlaceViewPager:Images", new Gson().toJson(listPopularStamp));
        args.putInt("MarketPlaceViewPager:Position", position);
        args.putInt("MarketPlaceViewPager:qty", itemSize);
        // The card id travels with the page so the tap can pass it on to the detail screen.
        args.putString("MarketPlaceViewPager:cardId", cardId);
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
     * No state is saved; recreation rebuilds everything from the arguments.
     */
    @Override
    public void savedInstanceState(@NonNull Bundle outState) {

    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_stamp_rewards_item, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        if (getArguments() != null) {
            try {
                Type type = new TypeToken<List<StampProfileModel.Campaigns>>() {
                }.getType();
                ArrayList<StampProfileModel.Campaigns> listPopularStamp = new Gson().fromJson(getArguments().getString("MarketPlaceViewPager:Images"), type);
                int position = getArguments().getInt("MarketPlaceViewPager:Position", 0);
                // The collected stamp count that decides the lock state below; 0 when absent.
                int qty = getArguments().getInt("MarketPlaceViewPager:qty", 0);
                String cardId = getArguments().getString("MarketPlaceViewPager:cardId", "");
                StampProfileModel.Campaigns model = listPopularStamp.get(position);
                itemPictureStamp = model;

                String welcomeImage;
                welcomeImage = FullImageUrlThumb(ValidateUtils.value(model.getImg_url()), ValidateUtils.value(model.getId()));
                // Picasso shows the placeholder drawable until the image arrives.
                RequestCreator creator = Picasso.with(mActivity).load(welcomeImage);
                creator.placeholder(R.drawable.bg_loading_512x512);
                creator.into(binding.imgStampPage);

                int mWidth = ScreenUtils.getScreenWidth(mActivity);
                // A square a bit under half the screen width: a 1080 px wide screen gives 1080 /
                // 2.2 = 490.9, truncated to 490 px per side.
                int imgHeight = (int) (mWidth / 2.2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgHeight, imgHeight);
                binding.contentStamp.setLayoutParams(layoutParams);

                // locked until the collected stamps reach the campaign's quantity
                if (qty < model.getQty()) {
                    // For example, 5 collected against a campaign quantity of 8 shows both lock
                    // views, while 8 or more takes the else branch and removes them.
                    ViewUtils.visible(binding.imgStampPageLock);
                    ViewUtils.visible(binding.imgStampPageLockLogo);
                } else {
                    ViewUtils.gone(binding.imgStampPageLock);
                    ViewUtils.gone(binding.imgStampPageLockLogo);
                }

                binding.contentStamp.setOnClickListener(mView -> {
                    // The tap opens the detail screen whether or not the lock views are shown.
                    nextActivityMarketPlaceDetail(ValidateUtils.value(model.getId()), ValidateUtils.value(cardId));
                });

            } catch (Exception ex) {
                // Parse failures or an out-of-range position are logged; steps already done stay,
                // and the rest are skipped.
                Logg.e("StampProfileModel.Campaigns Exception:= " + ex);
            }
        }
    }


    /**
     * Derives the large image URL. A non-empty name has every "?" replaced by "-large?", so
     * "pic.jpg?v=2" becomes "pic.jpg-large?v=2", and a name without "?" comes back unchanged. An
     * empty name falls back to a campaign picture URL built from id with type=large.
     */
    public String FullImageUrlThumb(String name, String id) {
        String imageUrl;
        if (!name.equals("")) {
            imageUrl = name.replace("?", "-large?");
        } else {
            imageUrl = "https://api.example/api/campaign/" + id + "/picture?type=large";
        }
        return imageUrl;
    }

    private void nextActivityMarketPlaceDetail(String campaignId, String cardId) {
        // The campaign id and card id are passed on together with the "stamp" argument.
        Intent intent = MarketDetailActivity.createIntent(mActivity, campaignId, cardId, "stamp");
        startActivity(intent);
    }
}
