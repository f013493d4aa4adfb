/*
 * Checks the favourite heart on a campaign detail screen from end to end. Switching it on adds the
 * campaign to the member's favourites on the server and to the privilege tab's favourite list.
 * Switching it off removes it, so a freshly opened detail shows it unselected. heart waits on the
 * server's list rather than on the view, so every later step sees the stored state.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavouriteTest extends CampaignDetailSteps {
    /** Taps the heart and waits until the server has it. */
    void heart(MarketDetailActivity detail, boolean on) {
        page(detail);
        click(detail.findViewById(R.id.img_fav));
        // Polls until the presence of the quoted id in the reply equals on, so one helper waits
        // for both adding and removing.
        waitUntil(() -> server("/api/profile/me/favourite").contains("\"1003\"") == on);
    }

    @Test
    public void heartAddsToPrivilegeFavouritesAndRemoves() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1003");
        heart(detail, true);
        assertTrue(detail.findViewById(R.id.img_fav).isSelected());
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        click(((SmartTabLayout) main.findViewById(R.id.viewpagertab_main)).getTabAt(2));
        RecyclerView strip = main.findViewById(R.id.recycler_view_category);
        // Idles a little on each poll until the strip shows two category items. The test then taps
        // the second, whose list must show the umbrella but not the coffee campaign.
        waitUntil(() -> { idleFor(0.05); return strip.getChildCount() == 2; });
        click(strip.getChildAt(1));
        shown(main, "Travel umbrella");
        assertNull(find(main.getWindow().getDecorView(), "Free coffee at the lobby cafe"));
        heart(detail, false);
        MarketDetailActivity again = openDetail("1003");
        page(again);
        assertFalse(again.findViewById(R.id.img_fav).isSelected());
    }
}
