/*
 * Opens a card's detail from the list's cover image and checks its stamp total, the stamp and
 * reward pagers and the list of other cards. Tapping the stamp area opens the reward detail for
 * the card, and the get-stamp button shows the code dialog.
 */
package com.pelleren.seg;

import static com.pelleren.seg.StampListTest.openList;
import static com.pelleren.seg.StampListTest.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.stamp.StampActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StampTest extends AppTest {
    @Test
    public void cardDetailShowsStampsRewardsAndOtherCards() throws Exception {
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        RecyclerView rows = openList();
        view(rows, 0, R.id.image_view_cover).performClick();
        // Starts the detail from the intent the cover click recorded.
        StampActivity detail = start(StampActivity.class, nextStarted((Activity) rows.getContext()));
        idleFor(0.1);
        TextView button = detail.findViewById(R.id.btn_stamp);
        RecyclerView others = detail.findViewById(R.id.recycler_view_other_cards);
        ViewPager rewards = detail.findViewById(R.id.view_pager_rewards_image);
        // Waits on three parts that load separately: the button label, the two other cards and the
        // reward pager.
        waitUntil(() -> detail.getString(R.string.stamp_get_stamp).equals(button.getText().toString())
                && RequestHelpSteps.rows(others) == 2 && rewards.getAdapter() != null);
        // A new card reads a total of 0.
        assertEquals(detail.getString(R.string.stamp_txt_my_stamp) + " 0", ((TextView) detail.findViewById(R.id.tv_my_total_stamp)).getText().toString());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager_stamp)).getAdapter().getCount());
        assertEquals(1, rewards.getAdapter().getCount());

        idleFor(0.5);
        detail.findViewById(R.id.content_stamp).performClick();
        Intent reward = nextStarted(detail);
        assertEquals(MarketDetailActivity.class.getName(), reward.getComponent().getClassName());
        // The reward detail gets this card's id as an extra.
        assertEquals("70001-s100", reward.getStringExtra("KEY_WALLET_CARD_ID"));

        detail.findViewById(R.id.content_get_stamp).performClick();
        // The get-stamp button opens the same code dialog as in the list.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code) != null);
    }
}
