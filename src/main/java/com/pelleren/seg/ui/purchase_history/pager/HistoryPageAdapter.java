package com.pelleren.seg.ui.purchase_history.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;

/**
 * HistoryActivity's three pages: burn (type 0, "purchase_get", which loads itself as the first
 * page), earn (type 2, the earn point log) and expired (type 1, "purchase").
 */
public class HistoryPageAdapter extends FragmentStatePagerAdapter {
    private static final int[] TYPES = {0, 2, 1};

    public HistoryPageAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HistoryEarnAndPurchaseFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
