package com.pelleren.seg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.firebase.provider.FirebaseInitProvider;

import backend.BackendServer;
import host.Device;

/**
 * Base of the app's tests: the backend stand-in runs on a free port and the app's server setting
 * points at it; helpers run the main looper while the app's background requests finish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceWebView.class)
public abstract class AppTest {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;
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
        // the tests read what the backend prints in them: OTP codes, reset links, tracking
        synchronized (console) {
            console.reset();
        }
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (console) {
                    console.write(b);
                }
            }
        }, true));
    }

    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle(); // what taps left to the looper (ButterKnife's tap guard)
        System.clearProperty("seg.server");
        backend.stop();
        System.setOut(out);
    }

    /** One plain request to the backend stand-in; returns the body, error bodies too. */
    static String call(String method, String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("seg.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "token " + token);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The last OTP the backend printed for the mobile number. */
    static String otp(String mobile) {
        return printed("OTP for " + mobile + " \\(ref \\w+\\): (\\d+)");
    }

    /** Group 1 of the last line the backend printed in this test that matches the pattern. */
    static String printed(String regex) {
        String text;
        synchronized (console) {
            text = console.toString();
        }
        Matcher m = Pattern.compile(regex).matcher(text);
        String found = null;
        while (m.find()) found = m.group(1);
        return found;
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

    /**
     * Runs the main looper in real time for 1.5 s, so that the answers to requests on their way
     * arrive before the next step, where a late one would take a newer one's place.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> {
            idleFor(0.1);
            return System.currentTimeMillis() > end;
        });
    }

    /** Waits like waitUntil, but lets the clock run too (bindings and view animations need frames). */
    protected static void waitTicking(BooleanSupplier condition) {
        waitUntil(() -> {
            idleFor(0.02);
            return condition.getAsBoolean();
        });
    }

    /** The view once frames have drawn it on screen with a size, as a user must see it to use it. */
    protected static <V extends View> V onScreen(V view) {
        waitTicking(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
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
