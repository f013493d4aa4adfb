/*
 * Covers the forgotten-password flow from the Login screen. The forgot dialog sends an email, and
 * the reset link the backend prints is opened as a VIEW intent. That intent routes back to Login
 * carrying the link as data, and Login then shows a new-password dialog. The tests check the
 * alerts for success, a link used twice, an unknown email, offline mode and each invalid new
 * password. Dialogs are mostly reached through ShadowDialog.getLatestDialog, so each step must run
 * right after the dialog it targets opens.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.ChangePasswordFromForgotActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PasswordTest extends SignInSteps {
    /**
     * Starts Login, optionally with a reset link as its data. It then runs the clock 0.6 s so
     * startup has shown any dialog before the caller looks for it.
     */
    private static LoginActivity login(Uri data) {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), data));
        idleFor(0.6);
        return login;
    }

    /**
     * Types into whichever dialog opened last, so it must run while the intended dialog is still
     * on top.
     */
    private static void type(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Asks for a reset mail through the Login screen; returns the link the backend mailed. */
    private String resetLink(String email) {
        LoginActivity login = login(null);
        login.findViewById(R.id.btn_forgot).performClick();
        type(R.id.edt_email, email);
        // Held before the tap, because the result alert becomes the latest dialog afterwards.
        Dialog forgot = ShadowDialog.getLatestDialog();
        tap(R.id.btn_positive);
        assertEquals(login.getString(R.string.forgot_pwd_success_email), awaitAlert(forgot));
        assertFalse(forgot.isShowing());
        // The link is taken from the backend's printed output as the run of non-space characters
        // after the email.
        return printed("password reset link for " + email + ": (\\S+)");
    }

    private static String newPassword(LoginActivity login, String password) {
        // Grabbed first: the tap below opens an alert that then becomes the latest dialog, and
        // awaitAlert needs the original.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(R.id.edt_new_password, password);
        type(R.id.edt_re_password, password);
        tap(R.id.btn_positive);
        return awaitAlert(dialog);
    }

    @Test
    public void resetFromMailedLinkThenSignIn() {
        String link = resetLink("malee@example.com");
        // The mailed link reaches the app as an ACTION_VIEW intent to this entry screen, which
        // hands it on to Login.
        ChangePasswordFromForgotActivity entry = start(ChangePasswordFromForgotActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idleFor(1.5);
        // The entry screen must start Login next, and that intent's data is the link Login turns
        // into the new-password dialog.
        Intent next = nextStarted(entry);
        assertEquals(LoginActivity.class.getName(), className(next));
        LoginActivity login = login(next.getData());
        assertEquals(login.getString(R.string.forgot_pwd_success_password), newPassword(login, "fresh456"));
        // the link is used up
        login = login(next.getData());
        assertEquals(login.getString(R.string.forgot_pwd_fail_change_password), newPassword(login, "other789"));
        // Signing in with the first new password shows the change reached the backend.
        signIn("malee@example.com", "fresh456");
    }

    @Test
    public void forgotRules() {
        LoginActivity login = login(null);
        login.findViewById(R.id.btn_forgot).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        // An address with nothing after the at sign keeps the send button disabled.
        type(R.id.edt_email, "nobody@");
        assertFalse(forgot.findViewById(R.id.btn_positive).isEnabled());
        type(R.id.edt_email, "nobody@example.com");
        tap(R.id.btn_positive);
        assertEquals(login.getString(R.string.forgot_pwd_fail_email), awaitAlert(forgot));
        // An unknown email leaves the forgot dialog open for correction; only the alert on top of
        // it is dismissed.
        assertTrue(forgot.isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // offline: the dialog's own check hands over to the screen, which says so
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        forgot.findViewById(R.id.btn_positive).performClick();
        assertEquals(login.getString(R.string.alert_internet_are_not_connect), alertText());
    }

    @Test
    public void newPasswordChecks() {
        // A reset link with ref code X opens the new-password dialog; each case below must be
        // rejected by the dialog's own checks.
        LoginActivity login = login(Uri.parse("splus-app://forgetpassword?email=malee@example.com&refcode=X"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cases pair with messages by index: both fields empty, five characters, a space inside, a
        // missing confirmation, and a confirmation that differs by one character.
        String[][] cases = {{"", ""}, {"abc12", "abc12"}, {"abc 123", "abc 123"}, {"fresh456", ""}, {"fresh456", "fresh457"}};
        int[] messages = {R.string.forgot_pwd_alert_new_password, R.string.forgot_pwd_alert_length_password,
                R.string.alert_password_length, R.string.forgot_pwd_alert_renew_password, R.string.forgot_pwd_alert_same_password};
        for (int i = 0; i < cases.length; i++) {
            ((EditText) dialog.findViewById(R.id.edt_new_password)).setText(cases[i][0]);
            ((EditText) dialog.findViewById(R.id.edt_re_password)).setText(cases[i][1]);
            dialog.findViewById(R.id.btn_positive).performClick();
            assertEquals(login.getString(messages[i]), alertText());
            // Dismisses the alert so the next loop's click reaches the same dialog, which stays
            // open.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // No token is stored, so none of the cases signed the member in.
        assertTrue(UserPref.Get.tokenBuzz().isEmpty());
    }
}
