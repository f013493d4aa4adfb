/*
 * Drives the main screen through the MainSteps helpers. It covers the signed-in start, tab
 * switching and the three stages of the back key, and the drawer's guest and member items. It also
 * checks whether the login and main screens drop their connectivity receiver when destroyed. For
 * that check, the receiver is read from the private mReceiver field while the screen lives, and
 * that same object is then looked for among the application's registered receivers after teardown.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelleren.seg.ui.badge.activity.BadgeActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MainScreenTest extends MainSteps {
    @Test
    public void mainOpensPortalShowsHomeAndBackGoesHomeThenExits() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = openMain();
        started(PortalActivity.class);
        // Main opens on pager item 1, the item back returns to from another tab.
        assertEquals(1, main.getMainViewPager().getCurrentItem());
        // Polls the points label until the profile's points arrive, formatted with a thousands
        // separator.
        waitUntil(() -> ((TextView) main.findViewById(R.id.txt_point)).getText().toString().equals("1,500 points"));

        ((SmartTabLayout) main.findViewById(R.id.viewpagertab_main)).getTabAt(7).performClick();
        assertEquals(7, main.getMainViewPager().getCurrentItem());
        // The first back from tab 7 returns to item 1; the second shows the exit toast and keeps
        // the screen; the third finishes it.
        pressBack(main);
        assertEquals(1, main.getMainViewPager().getCurrentItem());
        pressBack(main);
        assertEquals(main.getString(R.string.alert_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerOffersMemberItemsOnlyWhenSignedIn() {
        MainActivity guest = openMain();
        openDrawer(guest);
        assertNotNull(find(guest, "FAQ"));
        // Badges appears only for a signed-in member, so find returns null for the guest.
        assertNull(find(guest, "Badges"));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.img_login).getVisibility());

        signIn("somchai@example.com", "secret123");
        MainActivity member = openMain();
        openDrawer(member);
        tap(member, "Badges");
        started(BadgeActivity.class);
    }

    @Test
    public void closedLoginAndMainStopListeningToTheNetwork() throws Exception {
        assertTrue(leavesNoReceiver(Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)), LoginActivity.class));
        assertTrue(leavesNoReceiver(Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null)), MainActivity.class));
    }

    /** Opens and closes the screen: is the connectivity receiver it registered gone? */
    private static boolean leavesNoReceiver(ActivityController<?> screen, Class<?> type) throws Exception {
        screen.setup();
        idleFor(2);
        // Both screens must declare mReceiver themselves, since getDeclaredField does not search
        // superclasses.
        Field field = type.getDeclaredField("mReceiver");
        field.setAccessible(true);
        Object receiver = field.get(screen.get());
        assertNotNull(receiver);
        screen.pause().stop().destroy();
        // Compares by identity with the receiver read before teardown, so only that one instance
        // must be gone; other receivers are not checked.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == receiver);
    }

    private static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT, false);
        // A short idle after opening without animation, before find walks the shown views.
        idleFor(0.1);
    }
}
