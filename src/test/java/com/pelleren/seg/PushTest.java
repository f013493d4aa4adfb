/*
 * Simulates Firebase messages by calling the app's messaging service directly. It checks the
 * notification the service posts and what tapping it does: the launcher routes to Main, which
 * opens a campaign, the profile or an alert depending on the message type. It also checks the
 * unread-count refresh, the OTP local broadcast, and when a new push token is stored. Helpers
 * share the Robolectric looper clock and each screen's queue of started intents, so leftovers must
 * be drained, as signedIn does, before a test reads them.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class PushTest extends AppTest {

    /** As on a device, a WebView given no saved state restores nothing (Main's web tabs do this). */
    /** Hands a data message to the app's messaging service as Firebase does; returns the last notification shown. */
    static Notification push(String... data) {
        // The data must hold an even number of strings, each key followed by its value.
        RemoteMessage.Builder message = new RemoteMessage.Builder("seg@fcm.example");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // Each call sets up a fresh service instance and delivers the message on the test thread.
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The newest notification is the last one in the manager's list; null means the message
        // showed none.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The next Activity started (by any screen) of the given type, skipping others. */
    static Intent started(Activity any, Class<?> type) {
        // Consumes the screen's started queue, so any intents of other types ahead of the match
        // are gone for later calls.
        for (Intent next; (next = nextStarted(any)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** The campaign a MarketDetailActivity intent opens. */
    static String campaignId(Intent detail) {
        // The detail intent carries the campaign as JSON under the market extra; only its ID is
        // read.
        return new Gson().fromJson(detail.getStringExtra("market"), MarketPlaceListModel.class).getID();
    }

    /** Waits in real time while the main looper's clock also runs, for flows that mix requests and timed steps. */
    static void waitFor(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll advances the looper 50 ms, so delayed posts run while backend replies
            // arrive in real time.
            idleFor(0.05);
            return condition.getAsBoolean();
        });
    }

    static void signedIn() {
        signedIn("somchai@example.com");
    }

    /** A member who has seen the intro signs in and Login moves on (to its welcome page or Main); nothing started is left over. */
    static void signedIn(String email) {
        // Marks the intro as seen so Login moves on without it.
        UserPref.Put.introPlay(true);
        LoginActivity login = signIn(email, "secret123");
        // Each poll consumes one intent Login started, and the wait ends at a Dashboard or Main
        // activity.
        waitFor(() -> {
            Intent next = nextStarted(login);
            return next != null && next.getComponent().getClassName().matches(".*\\.(Dashboard|Main)Activity");
        });
        while (nextStarted(login) != null) ;
    }

    /** Taps the notification: the launcher starts, routes to Main, and Main handles the push. */
    static MainActivity tap(Notification notification) {
        // Replays the notification's content intent to start the splash screen, as a user's tap
        // would.
        SplashActivity splash = start(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        idleFor(1.5);
        Intent[] main = {null};
        // The one-element array lets the lambda hand back the intent it found, and waitFor keeps
        // the clock running until splash starts Main.
        waitFor(() -> (main[0] = started(splash, MainActivity.class)) != null);
        MainActivity screen = start(MainActivity.class, main[0]);
        idleFor(1.5);
        return screen;
    }

    @Test
    public void campaignPushShowsItsSubjectAndTapOpensTheCampaign() {
        signedIn();
        // A campaign message uses its subject as the title and its alert as the text.
        Notification shown = push("type", "campaign", "object_id", "1001", "subject", "Free coffee today", "alert", "Show this at the cafe");
        assertEquals("Free coffee today", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Show this at the cafe", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        MainActivity main = tap(shown);
        Intent detail = started(main, MarketDetailActivity.class);
        assertNotNull(detail);
        assertEquals("1001", campaignId(detail));
    }

    @Test
    public void profileLinkPushOpensOnlyTheProfile() {
        signedIn();
        // A link to the member site's profile page must route to the native profile screen, not
        // the in-app browser.
        MainActivity main = tap(push("type", "link", "url", "https://www.member.example/Profile.aspx", "alert", "Check your details"));
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = nextStarted(main)) != null; ) if (next.getComponent() != null) opened.add(next.getComponent().getClassName());
        assertTrue(opened.contains(ProfileActivity.class.getName()));
        assertFalse(opened.contains(WebViewActivity.class.getName()));
    }

    @Test
    public void messagePushShowsTheAppNameAndItsTextOpensInAnAlert() {
        signedIn();
        // This message has no subject, and the title falls back to the app name.
        Notification shown = push("type", "message", "alert", "Doors open at 9 tomorrow");
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        tap(shown);
        // Main shows the pushed text in its message dialog.
        assertEquals("Doors open at 9 tomorrow", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void pushRefreshesTheUnreadCountAndIconBadgeOfAnOpenMain() {
        signedIn("ploy@example.com");
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(1.5);
        // Zeroed first, so a value of 2 can only come from the refresh the push triggers.
        UserPref.Put.notificationUnRead(0);
        push("type", "message", "alert", "You have a new message");
        waitFor(() -> UserPref.Get.notificationUnRead() == 2);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent carries the icon badge number as badge_count; -1 would mean the
        // extra is missing.
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));
        assertEquals("2", ((TextView) main.findViewById(R.id.text_notification)).getText().toString());
    }

    @Test
    public void otpPushIsHandedToTheOpenScreens() {
        Context app = RuntimeEnvironment.getApplication();
        String[] otp = {null};
        // A receiver registered locally for the app's OTP action plays the part of an open screen.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                otp[0] = intent.getStringExtra("otp");
            }
        }, new IntentFilter("com.pelleren.otp"));
        // For OTP messages the code travels in object_id.
        push("type", "otp", "object_id", "482913", "alert", "Your code is 482913");
        // Local broadcasts are delivered through the main looper, hence the short idle before
        // reading.
        idleFor(0.1);
        assertEquals("482913", otp[0]);
    }

    @Test
    public void newPushTokenIsKeptOnlyForASignedInMember() {
        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);
        // A token that arrives before sign-in is not kept as the registration id.
        service.onNewToken("guest-token");
        assertNotEquals("guest-token", UserPref.Get.gcmRegisterId());
        signedIn();
        service.onNewToken("member-token");
        assertEquals("member-token", UserPref.Get.gcmRegisterId());
    }
}
