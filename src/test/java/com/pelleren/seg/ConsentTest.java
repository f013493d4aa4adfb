/*
 * Checks the terms consent flow. Signing in to an account without consent brings up a forced terms
 * dialog: accepting with the box ticked goes on to the dashboard and stores the consent in the
 * profile, while declining empties the token and returns to sign-in. Withdrawing consent from the
 * profile also signs out, and the next sign-in to that account shows the terms dialog again.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.utils.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ConsentTest extends SignInSteps {
    /** Waits for the forced terms dialog and its buttons. */
    private static Dialog awaitTerms() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web_view_terms) != null);
        // A further 0.3 s of clock after the dialog appears, before its buttons are used.
        idleFor(0.3);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptAtSignInThenContinue() {
        LoginActivity login = signIn("nidnoi@example.com", "password1");
        Dialog terms = awaitTerms();
        // Accepting without ticking the box shows the terms alert instead of going on.
        tap(R.id.btn_positive);
        assertEquals(login.getString(R.string.login_alert_terms_n_cons), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        terms.findViewById(R.id.cb_term).performClick();
        terms.findViewById(R.id.btn_positive).performClick();
        awaitStarted(login, DashboardActivity.class);
        assertEquals(Boolean.TRUE, Pref.get.profile().getConsent());
    }

    @Test
    public void declineAtSignInLogsOut() {
        LoginActivity login = signIn("nidnoi@example.com", "password1");
        awaitTerms();
        tap(R.id.btn_negative);
        // An empty stored token is what signed out means here.
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
        awaitStarted(login, LoginActivity.class);
    }

    @Test
    public void withdrawFromProfileLogsOut() {
        signIn("somchai@example.com", "secret123");
        ProfileActivity profile = start(ProfileActivity.class, ProfileActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Waits until the profile's terms box is there and selected, meaning the consent has
        // loaded.
        waitUntil(() -> profile.findViewById(R.id.cb_term) != null && profile.findViewById(R.id.cb_term).isSelected());
        profile.findViewById(R.id.cb_term).performClick();
        assertEquals(profile.getString(R.string.profile_alert_disagree_term_and_con), alertText());
        tap(R.id.btn_positive);
        waitUntil(() -> UserPref.Get.tokenBuzz().isEmpty());
        awaitStarted(profile, LoginActivity.class);
        // the server now holds no consent: the next sign-in asks again
        signIn("somchai@example.com", "secret123");
        awaitTerms();
    }
}
