/*
 * Supplies the main screen's pager with its pages, creating a new fragment with fixed arguments
 * each time getItem is asked for a position. FragmentStatePagerAdapter calls getItem when it needs
 * a page. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the
 * pager drop and recreate all of its pages.
 */
package com.pelleren.seg.ui.main.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_list.fragment.PrivilegeListFragment;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment;

public class MainPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Public, static and mutable, so every instance shares it. getCount returns it, and raising it
     * past 9 sends the extra positions to the default case.
     */
    public static int tabCount = 9;
    private int viewTypeItem;

    public MainPageAdapter(FragmentManager fm, Context context, int viewTypeItem) {
        super(fm);
        this.viewTypeItem = viewTypeItem;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 return the same dashboard fragment built with viewTypeItem; the other
        // listed positions use fixed type numbers.
        switch (position) {
            case 0:
                new Fragment();
                // falls through to the default dashboard
            case 1:
                return DashboardWithMarketListFragment.newInstance("", "splus", "", "", viewTypeItem, "");
            case 2:
                return PrivilegeListFragment.newInstance("", "splus_privilege", "", "", 2, "");
            case 3:
                return HistoryEarnAndPurchaseFragment.newInstance(3);
            case 4:
                return DashboardWithMarketListFragment.newInstance("", "splus_activity", "", "", 4, "");
            case 5:
                return WebViewFragment.newInstance("",false);
            case 6:
                return DashboardWithMarketListFragment.newInstance("", "splus_product","", "", 3, "");
             case 7:
                return DashboardWithMarketListFragment.newInstance("", "splus_news", "","", 2, "");
            case 8:
                 return WebViewFragment.newInstance("https://www.client.example/Mobileinfo2/index.php");
            default:
                return DashboardWithMarketListFragment.newInstance("", "splus", "", "", viewTypeItem, "");
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
