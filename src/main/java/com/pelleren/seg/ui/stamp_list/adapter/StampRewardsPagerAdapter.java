/*
 * Pages through stamp campaigns, building either an image page or an info page for each position
 * as it is needed, chosen by the isImage flag given at construction. The campaign list, quantity
 * and card id are shared by every page.
 */
package com.pelleren.seg.ui.stamp_list.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.pelleren.seg.ui.stamp.fragment.StampRewardsViewPagerFragment;

import java.util.ArrayList;

public class StampRewardsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<StampProfileModel.Campaigns> listCampaign;
    private String                                 cardId;
    private boolean                                isImage = true;
    private int                                    qty     = 0;

    public StampRewardsPagerAdapter(FragmentManager fm, ArrayList<StampProfileModel.Campaigns> campagins, int qty, String cardId, boolean isImage) {
        super(fm);
        this.listCampaign = campagins;
        this.isImage = isImage;
        this.qty = qty;
        this.cardId = cardId;
    }

    @Override
    public Fragment getItem(int position) {
        if (isImage) {
            // Only the image page receives the card id; the info page gets the position, the list
            // and the quantity.
            return StampRewardsViewPagerFragment.newInstance(position, listCampaign, qty, cardId);
        } else {
            return StampRewardsInfoViewPagerFragment.newInstance(position, listCampaign, qty);
        }
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return listCampaign == null ? 0 : listCampaign.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
