/*
 * Holds one StampPromotionRowFragment for each promotion passed to addItem and hands them to the
 * FragmentPagerAdapter by position. The fragments are created up front and kept in a list, so
 * getItem returns the same instance for a page every time.
 */
package com.pelleren.seg.ui.stamp.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.seg.ui.stamp.fragment.StampPromotionRowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One StampPromotionRowFragment per other promotion of the stamp profile.
 */
public class StampPromotionPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPromotionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addItem(List<StampProfileModel.OtherPromotions> promotions) {
        for (StampProfileModel.OtherPromotions promotion : promotions) {
            // Each call adds to the pages already held rather than replacing them.
            fragments.add(StampPromotionRowFragment.newInstance(promotion));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
