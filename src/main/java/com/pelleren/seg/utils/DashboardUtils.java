package com.pelleren.seg.utils;

import com.pelleren.libs.models.dashboard.DashboardModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardUtils {
    /**
     * Shown unless all checks pass: a null model, a null or empty chip, or a missing or empty
     * visibility list all count as visible. Otherwise the chip must equal one listed entry.
     */
    public static boolean isVisible(DashboardModel dashboardModel, String currentChip)
    {
        if(dashboardModel==null)
            return true;

        if(currentChip == null)
            return true;

        if(currentChip.isEmpty())
            return true;

        if(dashboardModel.getUservisibility() != null &&
                !dashboardModel.getUservisibility().isEmpty())
        {
            // Entries are not trimmed, so "a,b" matches chip "b" but "a, b" does not.
            String[] uservisibility = dashboardModel.getUservisibility().split(",");
            List<String> listVisible = new ArrayList<>(Arrays.asList(uservisibility));
            if(listVisible.contains(currentChip))
                return true;
            return false;
        }

        return true;
    }
}
