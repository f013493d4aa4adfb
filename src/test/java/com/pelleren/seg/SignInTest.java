/*
 * Exercises the login screen. A valid sign-in stores the email and consent and opens the welcome
 * dashboard, or returns RESULT_OK when the screen was opened for a result. Input checks alert
 * before any request, a wrong password shows the server's message, and the guest skip button
 * routes differently on first and later runs. login() grants the phone-state permission and starts
 * the screen, and type() fills both fields and clicks login, each then idling a fixed virtual time
 * for the screen's delayed work.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.utils.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends SignInSteps {
    /**
     * isSkipBack goes into the intent; true makes the screen finish with a result instead of
     * opening the next screen.
     */
    private static LoginActivity login(boolean isSkipBack) {
        // Granted before start so the screen runs as it does with the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), isSkipBack));
        // Covers the screen's startup delay before input is used.
        idleFor(0.6);
        return login;
    }

    private static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Leaves time for validation and for any request the click starts.
        idleFor(1.1);
    }

    @Test
    public void signInOpensWelcomeDashboard() {
        LoginActivity login = signIn("somchai@example.com", "secret123");
        Intent next = awaitStarted(login, DashboardActivity.class);
        assertEquals("splus_flashsale", next.getStringExtra("config"));
        assertEquals("somchai@example.com", Pref.get.email());
        assertEquals(Boolean.TRUE, Pref.get.profile().getConsent());
    }

    @Test
    public void openedForResultReturnsOk() {
        // Long.MAX_VALUE keeps the stored date in the future, so the welcome dashboard is skipped
        // and the screen just finishes.
        Pref.put.date(Long.MAX_VALUE); // the welcome page was seen today
        LoginActivity login = login(true);
        type(login, "somchai@example.com", "secret123");
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(nextStarted(login));
    }

    @Test
    public void inputChecksStopBeforeTheServer() {
        LoginActivity login = login(false);
        // Each row holds email, password and expected alert: empty fields, an email with no
        // domain, passwords of 5 and 16 characters, and one containing a symbol.
        Object[][] cases = {
                {"", "secret123", R.string.alert_input_email},
                {"somchai@", "secret123", R.string.login_login_error},
                {"somchai@example.com", "", R.string.alert_input_password},
                {"somchai@example.com", "abc12", R.string.text_error_001},
                {"somchai@example.com", "abcdefgh12345678", R.string.text_error_001},
                {"somchai@example.com", "secret12!", R.string.login_login_error},
        };
        for (Object[] c : cases) {
            type(login, (String) c[0], (String) c[1]);
            assertEquals(login.getString((Integer) c[2]), alertText());
            // Dismissed so the next case's alert is not stacked on this one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // No case reached the server, so no token was stored.
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = login(false);
        type(login, "somchai@example.com", "secret999");
        assertEquals("Invalid email or password", awaitAlert(null));
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
    }

    @Test
    public void guestSkipResumesThenBrowses() {
        // Marks the intro played, as after a first launch.
        UserPref.Put.introPlay(true);
        LoginActivity login = login(false);
        login.findViewById(R.id.btn_skip_login).performClick();
        // first run: the guest resume brings the version note, then the welcome dashboard opens
        awaitStarted(login, DashboardActivity.class);
        assertTrue(UserPref.Get.allowUse());
        // The guest resume stored a version note with a resume timer of 5.
        assertEquals(5, UserPref.Get.versionNote().getResume_timer_munites());
        // later: straight to Main, or just back to the screen that asked for a login
        LoginActivity again = login(false);
        again.findViewById(R.id.btn_skip_login).performClick();
        // With the version note already stored, a second skip goes straight to Main.
        assertEquals(MainActivity.class.getName(), className(nextStarted(again)));
        LoginActivity forResult = login(true);
        // Opened for a result, back finishes the screen without starting another.
        forResult.onBackPressed();
        assertTrue(forResult.isFinishing());
        assertNull(nextStarted(forResult));
    }
}
