/*
 * Static helpers for dashboard items: categoryIntent picks the screen an item's category opens,
 * and isVisible filters items by the selected chip. Neither method keeps state.
 */
package com.pelleren.seg.utils;

import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardUtils {
    /**
     * The list a category item opens: marketplace items open the marketplace on their category,
     * others the campaign list of their first category ("a|b" gives "a").
     */
    public static Intent categoryIntent(Context context, DashboardModel dashboard, PresenterUiDashboardImp.SelectCategory fromType) {
        // The pipe is escaped because split takes a regex, where a bare "|" matches the empty
        // string and would split between every character.
        String categoryId = ValidateUtils.value(dashboard.getCat()).split("\\|")[0];
        if (fromType == PresenterUiDashboardImp.SelectCategory.PrivilegeMarketPlace) {
            return MarketListActivity.createIntent(context, categoryId);
        }
        return DashboardSubActivity.createIntent(context, ValidateUtils.value(dashboard.getHashtag_list_config()), "", "", categoryId, "");
    }

    /**
     * Shows the item unless it has a non-empty comma list that lacks the chip: with "gold,silver",
     * chip "silver" shows and chip "bronze" hides. Entries are matched whole and untrimmed, so
     * "gold, silver" hides chip "silver".
     */
    public static boolean isVisible(DashboardModel dashboardModel, String currentChip)
    {
        // A null item or a null or empty chip means no filter applies, so the item shows.
        if(dashboardModel==null)
            return true;

        if(currentChip == null)
            return true;

        if(currentChip.isEmpty())
            return true;

        if(dashboardModel.getUservisibility() != null &&
                !dashboardModel.getUservisibility().isEmpty())
        {
            String[] uservisibility = dashboardModel.getUservisibility().split(",");
            List<String> listVisible = new ArrayList<>(Arrays.asList(uservisibility));
            if(listVisible.contains(currentChip))
                return true;
            return false;
        }

        return true;
    }
}
