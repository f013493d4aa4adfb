/*
 * Supplies one view-pager page per Picture, each built as a MarketPlaceViewPagerFragment that
 * receives the whole list, its own index and the shared video path; a null list gives zero pages.
 */
package com.pelleren.seg.ui.market_detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.market_place.market_detail.Picture;

import java.util.ArrayList;

public class MarketPlaceDetailImagePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Picture> listPicture;
    private String videoPath;

    public MarketPlaceDetailImagePagerAdapter(FragmentManager fm, ArrayList<Picture> listPicture, String video) {
        super(fm);
        this.listPicture = listPicture;
        this.videoPath = video;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the full list, not just its own picture, because the page later passes
        // the list and index to the photo viewer.
        return MarketPlaceViewPagerFragment.newInstance(position, listPicture, videoPath);
    }

    @Override
    public int getCount() {
        return listPicture == null ? 0 : listPicture.size();
    }

}
