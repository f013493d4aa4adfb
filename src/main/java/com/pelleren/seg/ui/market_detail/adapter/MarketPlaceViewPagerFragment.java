/*
 * Shows one picture of a list as a pager page, with an optional video overlay. newInstance stores
 * the list as JSON, the page index and the video path in the fragment arguments, and createLayout
 * reads them back, loads the picture with Glide and sets the click handlers. When a video path is
 * present, the overlay is shown and opens the video screen, and tapping the image does nothing.
 * When the path is null, the overlay is hidden and tapping the image opens the photo viewer at
 * this index. Any exception while reading or binding is caught and logged, so the page keeps
 * whatever was set before the failure.
 */
package com.pelleren.seg.ui.market_detail.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentMarketDetailImageBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;
import com.pelleren.seg.ui.video_view.activity.VideoViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MarketPlaceViewPagerFragment extends BaseFragment {

    private Picture itemPicture;
    private FragmentMarketDetailImageBinding binding;

    /**
     * The list is flattened to a JSON string because it travels in a Bundle. A null videoPath is
     * stored as null, and that later selects the photo path.
     */
    public static MarketPlaceViewPagerFragment newInstance(int position, ArrayList<Picture> listPicture, String videoPath) {
        MarketPlaceViewPagerFragment f = new MarketPlaceViewPagerFragment();
        Bundle args = new Bundle();
        args.putString("MarketPlaceViewPager:Images", new Gson().toJson(listPicture));
        args.putInt("MarketPlaceViewPager:Position", position);
        args.putString("MarketPlaceViewPager:Video", videoPath);
        f.setArguments(args);
        return f;
    }

    @Override
    public void arg() {
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because createLayout later reaches imageMarketCover,
        // contentVideoView and btnPlay through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {

        // With no arguments, no image is loaded and no click handler is set.
        if (getArguments() == null) {
            return;
        }

        try {
            // The TypeToken carries the generic List<Picture> type, which a plain class literal
            // loses through erasure. If the JSON string is missing, Gson returns null, the get
            // below throws, and the catch logs it.
            final ArrayList<Picture> listPicture = new Gson().fromJson(getArguments().getString("MarketPlaceViewPager:Images"),
                    new TypeToken<List<Picture>>() {
                    }.getType());
            final int position = getArguments().getInt("MarketPlaceViewPager:Position", 0);

            // A position outside the list throws IndexOutOfBoundsException, which the catch logs,
            // and the image is never loaded.
            itemPicture = listPicture.get(position);

            String imageUrl = FullImageUrlThumb(itemPicture.getFullImageUrl(), itemPicture.getID());

            // The same drawable serves as placeholder and error image, so a failed load keeps the
            // loading picture. DiskCacheStrategy.ALL caches both the source and the resized
            // result.
            Glide.with(mActivity).load(ValidateUtils.value(imageUrl))
                    .placeholder(R.drawable.bg_loading_600x400)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.bg_loading_600x400)
                    .into(binding.imageMarketCover);

            String videoPath = getArguments().getString("MarketPlaceViewPager:Video");
            // Only null counts as no video. An empty path still shows the overlay and marks the
            // play button selected.
            if (videoPath != null) {
                binding.contentVideoView.setVisibility(View.VISIBLE);
                binding.btnPlay.setSelected(true);
            }else{
                binding.contentVideoView.setVisibility(View.GONE);
            }

            // The lambdas capture the local videoPath, listPicture and position, so each page's
            // handlers keep the values read here.
            binding.imageMarketCover.setOnClickListener(v -> {
                if(videoPath == null) {
                    mActivity.startActivity(PhotoViewActivity.createIntent(mActivity, listPicture, position));
                }

            });

            binding.contentVideoView.setOnClickListener(v -> {
                if(videoPath != null) {
                    mActivity.startActivity(VideoViewActivity.creatIntent(mActivity, videoPath));
                }
            });

        }catch (Exception e){
            Logg.e("Picture Exception:= " + e);
        }



    }

    /**
     * A non-empty pUrl has every "?" replaced, so "p/1.jpg?w=2" becomes "p/1.jpg-large?w=2", and a
     * URL without "?" is returned unchanged. An empty pUrl instead builds a URL from pID. A null
     * pUrl throws NullPointerException, which the catch in createLayout logs.
     */
    public String FullImageUrlThumb(String pUrl, String pID) {
        if (!pUrl.equals("")) {
            return pUrl.replace("?", "-large?");
        } else {
            return "https://api.example/api/campaign/" + pID + "/picture?type=large";
        }
    }

}
