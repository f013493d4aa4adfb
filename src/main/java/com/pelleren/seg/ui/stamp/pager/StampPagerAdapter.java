/*
 * Holds one StampItemRowFragment per stamp campaign as the pages of a FragmentPagerAdapter;
 * addItem builds the list once and the pager then reads it by position.
 */
package com.pelleren.seg.ui.stamp.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.ui.stamp.fragment.StampItemRowFragment;

import java.util.ArrayList;

public class StampPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void     addItem(ArrayList<StampPagingModel> campaigns) {
        // Fills only when the list is empty, so later calls are ignored. Each fragment gets its
        // index and the last index; for example, three campaigns give (0,2), (1,2) and (2,2).
        if (ValidateUtils.sizeOf(fragments) == 0) {
            for (int i = 0; i < campaigns.size(); i++) {
                fragments.add(StampItemRowFragment.newInstance(campaigns.get(i), i, campaigns.size() - 1));
            }
        }
    }

    public boolean  hasInitialViewSuccess() {
        return fragments.size() != 0;
    }

    @Override
    public Fragment     getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int          getCount() {
        return fragments.size();
    }

    public StampItemRowFragment getFragment(int position) {
        // Returns null for any page that is not a StampItemRowFragment.
        if (fragments.get(position) instanceof StampItemRowFragment) {
            return (StampItemRowFragment) fragments.get(position);
        }
        return null;
    }

}
