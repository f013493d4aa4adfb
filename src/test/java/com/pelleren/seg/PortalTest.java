/*
 * Exercises the portal screen that Main opens. Some tiles start another screen and keep the
 * portal; others switch Main's pager and close it. The bell's inbox recounts unread items when
 * closed, and a guest's login button closes the portal, which returns after sign-in. The portal is
 * always started from the intent Main actually produced, taken through the MainSteps helpers.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PortalTest extends MainSteps {
    @Test
    public void portalTileShowsItsMainTabAndClosesThePortal() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = openMain();
        // Main starts the portal on opening, and the test starts it from that very intent.
        PortalActivity portal = start(PortalActivity.class, started(PortalActivity.class));

        portal.findViewById(R.id.portal_stamp).performClick();
        started(StampListActivity.class);
        // The stamp tile opens its list on top of the portal, so the portal stays.
        assertFalse(portal.isFinishing());

        portal.findViewById(R.id.portal_privilege).performClick();
        idleFor(0.6);
        assertTrue(portal.isFinishing());
        // The privilege tile instead selects page 2 of Main's pager and finishes the portal once
        // the clock has run.
        assertEquals(2, main.getMainViewPager().getCurrentItem());
    }

    @Test
    public void closingTheInboxRecountsUnreadNotifications() {
        signIn("somchai@example.com", "secret123");
        // A stored count of 4 shows on the badge at start; dismissing this member's inbox must
        // bring it to 0.
        UserPref.Put.notificationUnRead(4);
        PortalActivity portal = start(PortalActivity.class, PortalActivity.createIntent(RuntimeEnvironment.getApplication()));
        TextView count = portal.findViewById(R.id.text_notification);
        assertEquals("4", count.getText().toString());

        portal.findViewById(R.id.layout_notification).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> count.getVisibility() == View.GONE);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void guestSignsInFromThePortalAndComesBackToIt() {
        MainActivity main = openMain();
        PortalActivity portal = start(PortalActivity.class, started(PortalActivity.class));
        assertEquals(View.GONE, portal.findViewById(R.id.layout_point).getVisibility());

        portal.findViewById(R.id.img_login).performClick();
        assertTrue(portal.isFinishing());
        idleFor(0.1);
        Intent login;
        do { // past what the guest resume may have opened meanwhile (welcome dashboard, portal)
            login = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!login.getComponent().getClassName().equals(LoginActivity.class.getName()));

        signIn("somchai@example.com", "secret123");
        // Signing in must start the portal at once. The OK result then handed to Main for its
        // Login request must start it again.
        startedNow(PortalActivity.class);
        // The result goes to Main because Main, not the finished portal, started Login for a
        // result.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        idleFor(0.6);
        started(PortalActivity.class);
    }
}
