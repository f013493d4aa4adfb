/*
 * Drives the notification inbox through Robolectric. A signed-in member opens Main and taps the
 * toolbar bell, and the tests check the popup list, what tapping a row starts, and that the unread
 * count falls to zero once the inbox is read and closed. Setup comes from the inherited sign-in
 * and backend-call helpers. Each test waits on the list adapter because rows arrive from backend
 * requests, not at once.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.notification.activity.NotificationActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NotificationTest extends ProfileAreaTest {
    /**
     * Starts Main with no extra data and runs its clock for two seconds, so its startup requests
     * and timed steps settle before the bell is used.
     */
    private static MainActivity main() {
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        return main;
    }

    /** Taps the toolbar bell and returns the inbox popup, taken before a later answer can open another dialog. */
    private static Dialog openInbox(MainActivity main) {
        main.findViewById(R.id.layout_notification).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        idleFor(0.1);
        return popup;
    }

    @Test
    public void bellOpensInboxAndCampaignDetail() throws Exception {
        signIn("somchai@example.com", "secret123");
        // Redeems campaign 1001 on the backend first, so the inbox holds exactly one row, which
        // the test then opens.
        call("POST", "/api/campaign/1001/redeem", "");
        MainActivity main = main();
        RecyclerView inbox = openInbox(main).findViewById(R.id.recycler_view);
        waitUntil(() -> inbox.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(inbox, 0)).contains("Free coffee at the lobby cafe"));
        click(row(inbox, 0));
        // The detail screen's extras carry the campaign serialized as JSON, so the test searches
        // the extras' text for the ID field.
        assertTrue(MainSteps.started(MarketDetailActivity.class).getExtras().toString().contains("\"ID\":\"1001\""));
    }

    @Test
    public void inboxMarksAllReadAndClosingClearsCount() throws Exception {
        signIn("ploy@example.com", "secret123");
        MainActivity main = main();
        View count = main.findViewById(R.id.text_notification);
        // The badge becomes visible once Main has loaded this member's unread notifications;
        // opening the inbox before that would leave nothing to clear.
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        Dialog popup = openInbox(main);
        RecyclerView inbox = popup.findViewById(R.id.recycler_view);
        waitUntil(() -> inbox.getAdapter().getItemCount() == 2);
        // Advances the looper clock by 1.1 seconds so any timed step the open inbox schedules can
        // run; the wait below then polls the backend until no notification reports IsRead false.
        idleFor(1.1);
        waitUntil(() -> {
            try {
                return !call("GET", "/api/notification", null).contains("\"IsRead\":false");
            } catch (Exception e) {
                // A failed backend call inside the lambda is rethrown unchecked, because the
                // condition cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        });
        // Closing the popup is what must bring the badge down; the test checks both the hidden
        // view and the stored unread count of zero.
        popup.dismiss();
        idleFor(1);
        waitUntil(() -> count.getVisibility() == View.GONE);
        assertEquals(0, UserPref.Get.notificationUnRead());
    }

    @Test
    public void itemTapByType() {
        signIn("ploy@example.com", "secret123");
        // Opens the inbox as its own screen rather than as Main's popup.
        NotificationActivity inbox = start(NotificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 of this member's inbox opens the profile; row 1 starts no screen and shows its
        // text in a dialog instead.
        click(row(list, 0));
        MainSteps.started(ProfileActivity.class);
        click(row(list, 1));
        assertTrue(dialogText().contains("Check in tomorrow for your seven-day gift."));
    }
}
