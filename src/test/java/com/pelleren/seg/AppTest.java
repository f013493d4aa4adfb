package com.pelleren.seg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.utils.ClickUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.List;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.firebase.provider.FirebaseInitProvider;

import backend.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs on a free port and the app's server setting
 * points at it; helpers run the main looper while the app's background requests finish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DeviceWebView.class)
public abstract class AppTest {
    /** As the device's WebView does, restoring from no saved state does nothing. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // as the device does before the app runs: Firebase's init provider from its library manifest
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // each test is a new process on the device: what an earlier test left in this JVM goes
        UserPref.clear(); // cached models
        Field last = ClickUtil.class.getDeclaredField("lastClick"); // the clock starts again
        last.setAccessible(true);
        last.setLong(null, -500);
        Field events = MainSubscription.class.getDeclaredField("mInstance"); // screens subscribed to it
        events.setAccessible(true);
        events.set(null, null);
        Field subscribers = Bus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(BusProvider.getInstance())).clear();
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance"); // receivers of screens gone with the process
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        backend = BackendServer.start(0);
        System.setProperty("seg.server", "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle(); // what taps left to the looper (ButterKnife's tap guard)
        System.clearProperty("seg.server");
        backend.stop();
    }

    /** Runs the main looper, with its clock, for the given seconds (timed tasks; no real waiting). */
    protected static void idleFor(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * Runs the main looper in real time until the condition holds: background requests finish in
     * real time and post their results to it.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next Activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through the Login screen, as a user would; returns the Login activity once the flow has settled. */
    protected static LoginActivity signIn(String email, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()));
        // and the sign-in flow has settled: Login moved on or opened a screen, or asks for consent
        waitUntil(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.web_view_terms) != null);
        return login;
    }
}
