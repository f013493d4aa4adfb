/*
 * Drives the signed-in session against the local test backend: resuming Main refreshes the stored
 * resume time, points and profile, and a token ended on the server makes the resume check alert
 * and sign out. An old app version is refused or offered an update, and the drawer's sign-out
 * clears local state, after which the old token gets 409 from the points endpoint. Each test signs
 * in through the shared steps, then calls ResumeUtils.execute or taps views and dialogs, and it
 * waits on asynchronous results with waitUntil.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

public class SessionTest extends SignInSteps {
    /** The backend's HTTP status for a request with the given user token. */
    private int status(String method, String path, String token) {
        // Opens a fresh connection to the backend's test port; getResponseCode sends the request
        // and returns the status even for error codes, so only I/O failures reach the catch.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "token " + token);
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test rather than being read as a status.
            throw new AssertionError(e);
        }
    }

    @Test
    public void mainResumeRefreshesSession() {
        signIn("somchai@example.com", "secret123");
        // Taken before Main starts, so the wait below passes only once the resume call stores a
        // newer time.
        long before = System.currentTimeMillis();
        start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        // Both the refreshed resume timestamp and the 1500 points from the backend must arrive
        // before the consent check means anything.
        waitUntil(() -> Pref.get.dateTimeCallServiceResume() > before && UserPref.Get.point().getPoints() == 1500);
        assertTrue(Pref.get.profile().getConsent());
    }

    @Test
    public void endedSessionForcesLogout() {
        LoginActivity login = signIn("somchai@example.com", "secret123");
        // Logging out with the same token from outside the app ends the session on the server
        // while the app still holds it locally.
        assertEquals(200, status("POST", "/api/auth/logout", UserPref.Get.tokenBuzz())); // signed out elsewhere
        // Runs the resume check directly on the login screen instead of through a lifecycle
        // resume.
        ResumeUtils.execute(login, false, null);
        assertEquals("Your session has ended, please log in again", awaitAlert(null));
        tap(R.id.btn_positive);
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
        awaitStarted(login, LoginActivity.class);
    }

    @Test
    public void versionGate() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(app, false));
        // Robolectric's mutable package info lets the test change the installed version name; with
        // 0.8.0 the resume check refuses use.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.8.0";
        ResumeUtils.execute(login, false, null);
        assertEquals(app.getString(R.string.alert_allow_use_message, app.getString(R.string.app_name)), awaitAlert(null));
        tap(R.id.btn_positive);
        // The positive button opens the store page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(login).getDataString());

        // Kept so awaitAlert can tell the next alert apart from this one.
        Dialog updateRequired = ShadowDialog.getLatestDialog();
        // With 0.9.5 the resume check shows the softer new-version alert, which must replace the
        // blocking one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        ResumeUtils.execute(login, false, null);
        assertEquals(app.getString(R.string.alert_has_new_version_message, app.getString(R.string.app_name)), awaitAlert(updateRequired));
        assertFalse(updateRequired.isShowing());
        // Declining clears the new-version flag and pushes the next resume date into the future.
        tap(R.id.btn_negative);
        assertFalse(UserPref.Get.newVersion());
        assertTrue(Pref.get.dateResume() > System.currentTimeMillis());
    }

    @Test
    public void signOutFromDrawer() {
        signIn("somchai@example.com", "secret123");
        String token = UserPref.Get.tokenBuzz();
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        settle(); // Main's profile requests answer before the sign-out, not after it
        // The click opens a sign-out confirmation, read without waiting because the dialog is
        // shown at once.
        main.findViewById(R.id.content_login_logout).performClick();
        assertEquals(main.getString(R.string.alert_sign_out_message), alertText());
        tap(R.id.btn_positive);
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
        assertNull(Pref.get.profile().getEmail());
        awaitStarted(main, LoginActivity.class);
        // Polled because the server ends the captured token asynchronously after the sign-out.
        waitUntil(() -> status("GET", "/api/profile/me/points", token) == 409);
    }
}
