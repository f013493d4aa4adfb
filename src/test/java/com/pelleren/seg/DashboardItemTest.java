/*
 * Checks where each home tile and flash-sale page leads by looking at the intent it starts: target
 * class and extras, from Main's tiles and from the flash-sale dashboard's pager. A guest gets the
 * sign-in screen or a sign-in alert in place of member screens. The partner-app case first sees a
 * store link, then registers a launcher activity in Robolectric's package manager and sees the
 * same tile start that activity. The flash-sale test ends by coming back to the dashboard, which
 * sends on to Main and finishes itself.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DashboardItemTest extends MainSteps {
    @Test
    public void homeCampaignTileOpensItsDetail() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = openMain();
        tap(main, "Free coffee");
        // The detail's market extra is only checked to contain the quoted campaign id.
        assertTrue(started(MarketDetailActivity.class).getStringExtra("market").contains("\"1001\""));
    }

    @Test
    public void eachHomeTileTypeOpensItsScreen() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = openMain();

        tap(main, "Privileges");
        Intent category = started(DashboardSubActivity.class);
        assertEquals("campaign_privilege", category.getStringExtra("listConfig"));
        assertEquals("24404", category.getStringExtra("categoryId"));

        tap(main, "Gifts");
        assertEquals("splus_sub_gift", started(DashboardSubActivity.class).getStringExtra("dashboardConfig"));

        tap(main, "My profile");
        started(ProfileActivity.class);

        tap(main, "Club news");
        assertEquals("https://www.member.example/news", started(WebViewActivity.class).getStringExtra("url"));

        startedNow(MainActivity.class);
        tap(main, "Partner app");
        // With no partner activity known to the package manager, the tile starts a market link for
        // the partner's package.
        assertEquals("market://details?id=com.example.partner", shadowOf(main).getNextStartedActivity().getDataString());
        // Registers the partner's activity with a MAIN/LAUNCHER filter, so a launch intent for the
        // package can resolve; the same tap then starts that component.
        ComponentName partner = new ComponentName("com.example.partner", "com.example.partner.Start");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(partner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(partner, launcher);
        tap(main, "Partner app");
        assertEquals(partner, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void guestIsAskedToSignInForMemberTiles() {
        MainActivity main = openMain();
        tap(main, "My profile");
        // A guest's profile tap starts sign-in for a result rather than a plain start.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        DashboardActivity dashboard = openFlashSale();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // Page 2 is for members: a guest's tap starts no web view and shows the sign-in message
        // instead.
        pager.setCurrentItem(2);
        tapPage(pager);
        assertNull(startedNow(WebViewActivity.class));
        assertEquals(dashboard.getString(R.string.login_alert_login),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void flashSalePagesOpenTheirScreensAndThenMain() {
        signIn("somchai@example.com", "secret123");
        // Built through a controller so the same activity can later be paused and brought back.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), "splus_flashsale")).setup();
        DashboardActivity dashboard = controller.get();
        idleFor(0.3);
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // The pager gets its adapter only once the pages have loaded, so taps wait for it.
        waitUntil(() -> pager.getAdapter() != null);

        pager.setCurrentItem(1);
        tapPage(pager);
        assertEquals("24404", started(DashboardSubActivity.class).getStringExtra("categoryId"));

        pager.setCurrentItem(3);
        tapPage(pager);
        assertEquals("https://www.member.example/news", started(WebViewActivity.class).getStringExtra("url"));
        // Only one web view start is expected; nothing else is waiting.
        assertNull(startedNow(WebViewActivity.class));

        controller.pause().stop().restart().start().resume(); // back from the web view
        // Returning to the dashboard starts Main and finishes the dashboard.
        started(MainActivity.class);
        assertTrue(dashboard.isFinishing());
    }
}
