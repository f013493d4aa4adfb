/*
 * Tests the badge screen for a signed-in user. With the backend's four badges, the last row shows
 * its progress and opens a dialog with its details. With no network, the flow layout switches to
 * empty mode and shows the no-internet message.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltaief.flowlayout.FlowLayout;

import com.pelleren.seg.ui.badge.activity.BadgeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BadgeTest extends ProfileAreaTest {
    @Test
    public void badgeGridOpensBadgeDialog() {
        signIn("somchai@example.com", "secret123");
        BadgeActivity badges = start(BadgeActivity.class, BadgeActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView grid = badges.findViewById(R.id.recycler_view);
        // The list fills in the background, so the test waits for all four rows before reading row
        // 3, the last one.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(grid, 3)).contains("75%"));
        row(grid, 3).performClick();
        assertTrue(dialogText().contains("Collector\nHold 2,000 points\n75%"));
    }

    @Test
    public void offlineBadgesSayThereIsNoInternet() {
        signIn("somchai@example.com", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BadgeActivity badges = start(BadgeActivity.class, BadgeActivity.createIntent(app));
        // One second of looper time lets the failed load reach the screen without real waiting.
        idleFor(1);
        assertEquals(FlowLayout.MODE.EMPTY, ((FlowLayout) badges.findViewById(R.id.flow_layout)).getMode());
        assertEquals(app.getString(R.string.alert_internet), ((TextView) badges.findViewById(R.id.tv_empty_title)).getText().toString());
    }
}
