/*
 * Checks that tapping forgot-password on the login screen sends a user-tracking event, by reading
 * the line the backend prints for that event.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelleren.seg.ui.main_login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnalyticsTest extends AppTest {

    @Test
    public void trackedTapGoesToUserTrackingWithTheDevice() {
        start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class))
                .findViewById(R.id.btn_forgot).performClick();
        // The event is sent in the background, so the test runs the looper until the backend has
        // printed it; group 1 is the text inside the braces.
        waitUntil(() -> printed("\\[backend] usertrack \\{([^\n]*)}") != null);
        String tracked = printed("\\[backend] usertrack \\{([^\n]*)}");
        for (String part : new String[]{"screenname=Login Splus", "category=Click Forgot Password", "label=,", "channel=mobile",
                "systemversion=android_splus", "appid=" + RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id)}) {
            assertTrue(tracked, tracked.contains(part));
        }
    }
}
