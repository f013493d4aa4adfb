package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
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
        click(row(drawer, i).findViewById(R.id.contentItemMenu));
        waitUntil(() -> !UserPref.Get.profile().isNotificationEnable());
        assertTrue(call("GET", "/api/profile/me", null).contains("\"notificationEnable\":false"));
    }
}
