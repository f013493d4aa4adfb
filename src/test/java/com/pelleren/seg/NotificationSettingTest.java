/*
 * Switches notifications off from Main's drawer and checks that both the profile in UserPref and
 * the server's profile record the change. The second test first sets the member's locale on the
 * server and follows sign-in through the welcome dashboard into Main. After the toggle it checks
 * that the screen is still English and that the FAQ link still carries that locale, so the toggle
 * must not reset the language.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationSettingTest extends ProfileAreaTest {
    @Test
    public void drawerToggleTurnsNotificationsOff() throws Exception {
        signIn("somchai@example.com", "secret123");
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false); // as a swipe from the edge does
        RecyclerView drawer = main.findViewById(R.id.recycler_view_drawer);
        int i = 0;
        while (!texts(row(drawer, i)).contains(main.getString(R.string.drawer_menu_notification))) i++;
        // Clicks the row's contentItemMenu view rather than the row itself.
        click(row(drawer, i).findViewById(R.id.contentItemMenu));
        // Waits on the stored profile's flag, then confirms that the server holds false as well.
        waitUntil(() -> !UserPref.Get.profile().isNotificationEnable());
        assertTrue(call("GET", "/api/profile/me", null).contains("\"notificationEnable\":false"));
    }

    @Test
    public void toggleKeepsTheAppEnglish() throws Exception {
        String token = LoginFacebookModel.parseLoginModel(call("POST", "/api/auth/device_login", null, "uuid=somchai%40example.com%7Csecret123")).getToken();
        call("POST", "/api/profile/me", token, "locale=1033"); // the member's language is English
        // Waits for the welcome dashboard that sign-in starts and then starts it by hand, so Main
        // is reached along the member's own path.
        Intent welcome = awaitStarted(signIn("somchai@example.com", "secret123"), DashboardActivity.class);
        settle();
        DashboardActivity dashboard = start(DashboardActivity.class, welcome);
        dashboard.onBackPressed(); // on to the main screen, in the member's language
        // Main is started from the intent the dashboard queued when back was pressed.
        MainActivity main = start(MainActivity.class, nextStarted(dashboard));
        idleFor(2);
        assertTrue(LanguageUtils.isEnglish(main));
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView drawer = main.findViewById(R.id.recycler_view_drawer);
        int i = 0;
        while (!texts(row(drawer, i)).contains(main.getString(R.string.drawer_menu_notification))) i++;
        click(row(drawer, i).findViewById(R.id.contentItemMenu));
        waitUntil(() -> !UserPref.Get.profile().isNotificationEnable());
        // Checked only after the stored flag has changed, so the toggle's reply has been handled
        // by then.
        assertTrue(LanguageUtils.isEnglish(main));
        i = 0;
        while (!texts(row(drawer, i)).contains(main.getString(R.string.drawer_menu_faqs))) i++;
        click(row(drawer, i).findViewById(R.id.contentItemMenu));
        // The FAQ url must end with the same locale value the server holds, as the next line
        // confirms.
        assertTrue(nextStarted(main).getStringExtra("url").endsWith("faq.html?locale=1033"));
        assertTrue(call("GET", "/api/profile/me", null).contains("\"locale\":1033"));
    }
}
