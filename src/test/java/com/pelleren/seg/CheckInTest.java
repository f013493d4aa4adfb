/*
 * Drives the daily check-in popup on Main: a first-day point reward, a seventh-day campaign reward
 * that then shows on the rewards history page, and refusals. openCheckIn starts a new Main, waits
 * for a dialog holding the day grid, then taps the asked day once it has a click listener; each
 * call replaces main and checkIn. A second check-in the same day, and one from an account with an
 * unfinished profile, each show an alert.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.utils.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CheckInTest extends ProfileAreaTest {
    private MainActivity main;
    private Dialog checkIn;

    /** Opens Main (which shows the check-in popup once a day, or on the floating button) and waits for the days. */
    private void openCheckIn(boolean fromButton, int day) {
        if (!fromButton) Pref.put.dateGameResume(0); // not shown in the last 24 h
        main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        if (fromButton) click(main.findViewById(R.id.content_float));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.image_view_day1) != null);
        checkIn = ShadowDialog.getLatestDialog();
        // Turns the day number into its view id; only days 1, 2 and 7 are mapped, the other slots
        // hold 0, and a day above 7 is out of the array's range.
        View tap = checkIn.findViewById(new int[]{0, R.id.image_view_day1, R.id.image_view_day2, 0, 0, 0, 0, R.id.image_view_day7}[day]);
        // The day gets its listener only some time after the grid shows, and performClick on a
        // view with no listener does nothing.
        waitUntil(tap::hasOnClickListeners);
        tap.performClick();
    }

    @Test
    public void firstDayGivesPoints() throws Exception {
        signIn("somchai@example.com", "secret123");
        openCheckIn(false, 1);
        waitUntil(() -> !checkIn.isShowing());
        // The reward toast uses a custom view whose point field reads 1, and the server's points
        // answer holds 1501.
        assertEquals("1", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_point)).getText().toString());
        assertTrue(call("GET", "/api/profile/me/points", null).contains("1501"));
    }

    @Test
    public void seventhDayGivesTheCampaignReward() {
        signIn("ploy@example.com", "secret123");
        openCheckIn(false, 7);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_see_more) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("Seven-day check-in gift"));
        click(done.findViewById(R.id.image_close));
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        // Page 3 of Main's pager is cast to HistoryEarnAndPurchaseFragment, and its list is waited
        // on until it holds exactly one reward.
        RecyclerView rewards = ((HistoryEarnAndPurchaseFragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> rewards.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rewards, 0)).contains("Seven-day check-in gift"));
    }

    @Test
    public void refusalsShowMessages() {
        signIn("somchai@example.com", "secret123");
        openCheckIn(false, 1);
        waitUntil(() -> !checkIn.isShowing());
        // A second check-in in the same test, this time from the floating button, is refused with
        // the 409 message.
        openCheckIn(true, 2);
        assertEquals(main.getString(R.string.error_checkin_409_2109_1904), awaitAlert(checkIn));
        // The first account's stored prefs are cleared before the other account signs in.
        UserPref.clear();
        signIn("malee@example.com", "secret123"); // profile not complete
        openCheckIn(true, 1);
        assertEquals(main.getString(R.string.error_checkin_409_1403), awaitAlert(checkIn));
        // The alert's positive button leads on to the profile screen.
        tap(R.id.btn_positive);
        MainSteps.started(ProfileActivity.class);
    }
}
