/*
 * Checks the campaign detail screen against the test backend: which fragment each campaign id
 * gets, whether the basket shows, the share link, and liking. Each test signs in, opens the detail
 * through openDetail, then calls page, which waits until the first fragment exists and has a view;
 * before that the fragment list is empty or view-less, so the lookups below would fail.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailNewsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailProductFragment;

import org.junit.Test;

public class CampaignDetailTest extends CampaignDetailSteps {
    @Test
    public void fragmentFollowsCategoryAndBasketOnlyForPartners() {
        signIn("somchai@example.com", "secret123");
        // Each row holds a campaign id, the fragment class expected for it and the basket's
        // expected visibility; 1002 is the only row expecting the basket to be visible.
        Object[][] cases = {{"1002", MarketDetailFragment.class, View.VISIBLE}, {"1001", MarketDetailFragment.class, View.GONE},
                {"1003", MarketDetailProductFragment.class, View.GONE}, {"1004", MarketDetailNewsFragment.class, View.GONE},
                {"1005", MarketDetailProductFragment.class, View.GONE}};
        for (Object[] c : cases) {
            MarketDetailActivity detail = openDetail((String) c[0]);
            page(detail);
            assertEquals(c[1], detail.getSupportFragmentManager().getFragments().get(0).getClass());
            assertEquals(c[2], detail.findViewById(R.id.layout_basket).getVisibility());
        }
    }

    @Test
    public void sharingAProductLinksToItsProductPage() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1005");
        page(detail);
        // The share text is wrapped in a chooser, so the link is read from the chooser's
        // EXTRA_INTENT; its id and page parameters follow the campaign that was opened.
        click(onScreen(detail.findViewById(R.id.img_share)));
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://share.rewards.example/seg/share.aspx?appname=seg&id=1005&page=product",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void likeEarnsPointsAndCounts() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1001");
        View page = page(detail);
        assertEquals("Use 100 points", ((TextView) onScreen(page.findViewById(R.id.text_view_point))).getText().toString());
        click(onScreen(page.findViewById(R.id.lnLikeContain)));
        // Read straight after the tap, since click has already idled the main looper.
        assertEquals("4", ((TextView) page.findViewById(R.id.tvLike)).getText().toString());
        // Polled rather than asserted at once: both a dialog holding the point circle and the
        // stored points reaching 1501 must be in place.
        waitUntil(() -> shownWith(R.id.layout_circle_point) != null && UserPref.Get.point().getPoints() == 1501);
    }
}
