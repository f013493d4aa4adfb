package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.ui.badge.activity.BadgeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BadgeTest extends ProfileAreaTest {
    @Test
    public void badgeGridOpensBadgeDialog() {
        signIn("somchai@example.com", "secret123");
        BadgeActivity badges = start(BadgeActivity.class, BadgeActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView grid = badges.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(grid, 3)).contains("75%"));
        row(grid, 3).performClick();
        assertTrue(dialogText().contains("Collector\nHold 2,000 points\n75%"));
    }
}
