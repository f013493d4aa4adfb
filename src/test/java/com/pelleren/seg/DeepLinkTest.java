/*
 * Checks which screens a deep link leads to after it passes through the app's entry chain under
 * Robolectric. follow starts the link activity with a VIEW intent. It then starts each later
 * screen from the intent the previous one started, and collects everything Main queued. campaigns
 * narrows that list to the campaign ids of detail screens. Only the first test signs in first; the
 * others check what a run without it gets.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main.activity.SchemeDeepLinkActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkTest extends AppTest {

    /** Another app opens the link: the link screen, then the launcher, then Main; returns what Main started. */
    static List<Intent> follow(String link) {
        // Each hop uses the intent PushTest.started picks out of the previous screen's starts for
        // that class, so a link that breaks the chain anywhere fails here.
        SchemeDeepLinkActivity entry = start(SchemeDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idleFor(1.1);
        SplashActivity splash = start(SplashActivity.class, PushTest.started(entry, SplashActivity.class));
        idleFor(1.1);
        Activity main = start(MainActivity.class, PushTest.started(splash, MainActivity.class));
        idleFor(2.5);
        List<Intent> started = new ArrayList<>();
        // Takes Main's started intents one by one until nextStarted gives null, keeping their
        // order.
        for (Intent next; (next = nextStarted(main)) != null; ) started.add(next);
        return started;
    }

    static List<String> campaigns(List<Intent> started) {
        List<String> ids = new ArrayList<>();
        for (Intent i : started) {
            // Only detail-screen starts count, so a campaign opened twice shows up as a repeated
            // id and fails the single-item list in the first test.
            if (i.getComponent().getClassName().equals(MarketDetailActivity.class.getName())) ids.add(PushTest.campaignId(i));
        }
        return ids;
    }

    @Test
    public void campaignLinkOpensThatCampaignOnce() {
        PushTest.signedIn();
        assertEquals(List.of("1001"), campaigns(follow("splus-app://views/index?type=campaign_detail&id=1001")));
    }

    @Test
    public void returnLinkWithOnlyAnIdOpensTheCampaign() {
        assertEquals(List.of("1002"), campaigns(follow("splus-app://views/index?id=1002")));
    }

    @Test
    public void categoryLinkAsksAGuestToSignInAndOpensNoCampaign() {
        List<Intent> started = follow("splus-app://views/index?type=category&id=24404");
        assertTrue(campaigns(started).isEmpty());
        // The prompt is read from the newest dialog's message view and compared with the localised
        // sign-in string, not with fixed text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(message.getContext().getString(R.string.login_alert_login), message.getText().toString());
    }

    @Test
    public void dashboardLinkOpensThatDashboard() {
        List<Intent> started = follow("splus-app://views/index?type=dashboard&config=splus_sub_gift");
        // get() throws when Main started no dashboard sub screen, which fails the test before the
        // extra is read.
        Intent sub = started.stream().filter(i -> i.getComponent().getClassName().equals(DashboardSubActivity.class.getName())).findFirst().get();
        assertEquals("splus_sub_gift", sub.getStringExtra("dashboardConfig"));
    }
}
