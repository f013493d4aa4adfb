/*
 * Checks the flash-sale dashboard: it has four pages that turn on a timer, entering the app or
 * going back starts Main and finishes the dashboard, a destroyed dashboard turns no more pages,
 * and a failed first load shows a retry button that loads the pages once the server is reachable.
 * Each test opens its own dashboard, directly or through a controller when it needs to drive the
 * lifecycle.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DashboardTest extends MainSteps {
    @Test
    public void flashSaleRotatesItsPagesAndEnterOrBackOpensMain() {
        signIn("somchai@example.com", "secret123");
        DashboardActivity dashboard = openFlashSale();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // After 2 + 3.6 seconds of clock the pager must have moved exactly one page, from 0 to 1.
        idleFor(2 + 3.6);
        assertEquals(1, pager.getCurrentItem());

        dashboard.findViewById(R.id.text_view_enter_application).performClick();
        started(MainActivity.class);
        assertTrue(dashboard.isFinishing());

        DashboardActivity again = openFlashSale();
        again.onBackPressed();
        started(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aClosedDashboardTurnsNoMorePages() {
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), "splus_flashsale")).setup();
        idleFor(0.3);
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        idleFor(2.5); // the first countdown runs
        screen.get().findViewById(R.id.text_view_enter_application).performClick();
        // Destroys the screen; after 4 more seconds the page is still 0, so the countdown begun
        // before does not turn it.
        screen.pause().stop().destroy();
        idleFor(4);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void unreachableServerShowsRetryThatLoadsThePages() {
        // Points the app's server setting at an address with no backend, so the first load fails
        // and the retry button shows.
        System.setProperty("seg.server", "http://127.0.0.1:1");
        DashboardActivity dashboard = start(DashboardActivity.class, DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), "splus_flashsale"));
        idleFor(0.3);
        View retry = dashboard.findViewById(R.id.btn_retry);
        waitTicking(retry::isShown);

        // Restores the setting to the running backend's port before retry is tapped, so the second
        // load can succeed.
        System.setProperty("seg.server", "http://127.0.0.1:" + backend.port());
        retry.performClick();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        waitTicking(() -> pager.getAdapter() != null && pager.isShown());
        assertEquals(4, pager.getAdapter().getCount());
    }
}
