/*
 * Tests where the app goes on launch. The splash routes to Intro on first run, otherwise to Login
 * or Main by whether a token is stored, and through the welcome dashboard once a day when the
 * version note asks for it. A deep link enters through the scheme screen, which restarts the
 * splash, and the link reaches Main as its data. splash() starts the launcher activity with
 * optional data and waits out its delay.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main.activity.SchemeDeepLinkActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.utils.Pref;

import org.junit.Test;

import java.util.Calendar;

public class StartTest extends SignInSteps {
    private static SplashActivity splash(Uri data) {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN, data));
        idleFor(1.5);
        return splash;
    }

    @Test
    public void firstRunRoutesToIntro() {
        assertEquals(IntroActivity.class.getName(), className(nextStarted(splash(null))));
        IntroActivity intro = start(IntroActivity.class, new Intent());
        idleFor(0.1);
        // Starting the intro marks it played and moves on to Login.
        assertTrue(UserPref.Get.introPlay());
        assertEquals(LoginActivity.class.getName(), className(nextStarted(intro)));
        // once played, the intro closes at once
        IntroActivity again = start(IntroActivity.class, new Intent());
        // A played intro finishes at once without starting anything.
        assertTrue(again.isFinishing());
        assertNull(nextStarted(again));
    }

    @Test
    public void routesByStoredSignInAndDeepLink() {
        UserPref.Put.introPlay(true);
        assertEquals(LoginActivity.class.getName(), className(nextStarted(splash(null))));
        // A stored token routes the splash to Main.
        UserPref.Put.tokenBuzz("stored-token");
        assertEquals(MainActivity.class.getName(), className(nextStarted(splash(null))));
        // a link from outside enters through the scheme screen, which restarts from the splash
        Uri link = Uri.parse("splus-app://views?type=campaign&id=1001");
        SchemeDeepLinkActivity entry = start(SchemeDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, link));
        idleFor(1.5);
        Intent restart = nextStarted(entry);
        assertEquals(SplashActivity.class.getName(), className(restart));
        // Started activities are only recorded, so the restart intent is started here by hand.
        start(SplashActivity.class, restart);
        idleFor(1.5);
        // Read through entry, as awaitStarted's comment notes starts are recorded for any context.
        Intent main = nextStarted(entry);
        assertEquals(MainActivity.class.getName(), className(main));
        assertEquals(link, main.getData());
    }

    @Test
    public void welcomeDashboardOncePerDay() {
        UserPref.Put.introPlay(true);
        // welcome_page_times of 1 lets the welcome dashboard show once.
        UserPref.Put.versionNote(new Gson().fromJson("{\"welcome_page_times\":1}", LoginFacebookModel.VersionEntity.class));
        Intent dashboard = awaitStarted(splash(null), DashboardActivity.class);
        assertEquals("splus_flashsale", dashboard.getStringExtra("config"));
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DATE, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // The stored date is the next local midnight; compared in whole seconds because the
        // calendar keeps the current milliseconds, so at 15:20:07.123 the expected value is
        // tomorrow 00:00:00.123 and dividing by 1000 drops the .123.
        assertEquals(midnight.getTimeInMillis() / 1000, Pref.get.date() / 1000);
        // the same day: straight on to Login
        assertEquals(LoginActivity.class.getName(), className(nextStarted(splash(null))));
    }
}
