/*
 * Drives the registration screen in Robolectric against the test backend. A fresh RegisterActivity
 * is started before each test and kept in register, which every helper reads. The helpers run in a
 * fixed order: fill writes the form, submit clicks it and idles, and enterOtp waits for the OTP
 * dialog and answers it. The tests cover a successful sign-up whose result Login then uses to sign
 * in, refusals from the server, and the form's own checks.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.register.activity.RegisterActivity;
import com.pelleren.seg.utils.Pref;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends SignInSteps {
    private RegisterActivity register;

    @Before
    public void openForm() {
        register = start(RegisterActivity.class, RegisterActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    private void fill(String email, String mobile, String promo) {
        // Each value goes to the view at the same index in ids below, so the two arrays must keep
        // the same order and length. Both password fields get the same value, and the
        // friend-get-friend code starts empty.
        String[] values = {"Kanya", "Dee", email, mobile, "newpass1", "newpass1", promo, ""};
        int[] ids = {R.id.edt_first_name, R.id.edt_last_name, R.id.edt_email, R.id.edt_mobile_number,
                R.id.edt_password, R.id.edt_password_confirm, R.id.edt_promo_code, R.id.edt_fgf_code};
        for (int i = 0; i < ids.length; i++) ((EditText) register.findViewById(ids[i])).setText(values[i]);
        // The terms box is marked through its selected state, not a checked state; formChecks
        // clears it again to reach the confirm-register alert.
        register.findViewById(R.id.cb_term).setSelected(true);
    }

    private void submit() {
        register.findViewById(R.id.btn_update).performClick();
        // The idle gives the click's pending work time to run before the caller looks at dialogs
        // or results.
        idleFor(0.6);
    }

    /** Types the OTP the backend sent to the mobile number, or a wrong one. */
    private void enterOtp(boolean right) {
        // The OTP dialog only appears once the register request has been answered, so the test
        // waits for a dialog that holds the pin view rather than for any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp) != null);
        String sent = otp("0899990001");
        // A wrong code only has to differ from the one sent: a sent "000000" becomes "111111", and
        // any other code, such as "482913", becomes "000000".
        String otp = right ? sent : sent.equals("000000") ? "111111" : "000000";
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp)).setText(otp);
        // The idle after confirming lets the verification and the register call finish before the
        // caller awaits the outcome alert.
        tap(R.id.btn_positive2);
        idleFor(1.1);
    }

    @Test
    public void registerThenSignInAtOnce() {
        fill("kanya@example.com", "0899990001", "P1234567");
        ((EditText) register.findViewById(R.id.edt_fgf_code)).setText("sps70001");
        submit();
        enterOtp(true);
        assertEquals(register.getString(R.string.register_alert_register_success), awaitAlert(null));
        tap(R.id.btn_negative);
        assertEquals(register.getString(R.string.register_congrat_get_points, "150"), alertText());
        tap(R.id.btn_negative);
        assertTrue(register.isFinishing());
        Intent result = shadowOf(register).getResultIntent();
        // Result code 919 is also the code Login is handed below, so the two must stay the same.
        assertEquals(919, shadowOf(register).getResultCode());
        assertEquals("kanya@example.com", result.getStringExtra("username"));
        assertEquals("SPS70001", Pref.get.getFriendGetFriendCode()); // for Main to send once signed in

        // Login takes the result and signs in with it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false));
        idleFor(0.6);
        login.findViewById(R.id.btn_register).performClick();
        // The intent the Register button started is captured without being launched, so the
        // earlier result can be delivered as the answer to that request.
        Intent form = nextStarted(login);
        shadowOf(login).receiveResult(form, 919, result);
        idleFor(0.3);
        // A non-empty token shows that Login has signed in with the username it received.
        waitUntil(() -> !UserPref.Get.tokenBuzz().isEmpty());
        assertEquals("kanya@example.com", ((EditText) login.findViewById(R.id.edt_email)).getText().toString());
        assertEquals(1, Pref.get.getTraces().size());
    }

    @Test
    public void emailWithConInsideRegisters() {
        // The address contains "con" inside the name part; formChecks shows that an address ending
        // in ".con" is refused.
        fill("kanya.connor@example.com", "0899990001", "");
        submit();
        enterOtp(true);
        assertEquals(register.getString(R.string.register_alert_register_success), awaitAlert(null));
    }

    @Test
    public void serverRefusals() {
        fill("somchai@example.com", "0899990001", "");
        submit();
        // This address already belongs to an account, so the server refuses it. The alert is
        // dismissed before the form is filled again.
        assertEquals(register.getString(R.string.register_alert_dup_email), awaitAlert(null));
        ShadowDialog.getLatestDialog().dismiss();
        fill("kanya@example.com", "0899990001", "");
        submit();
        enterOtp(false);
        assertEquals(register.getString(R.string.register_alert_otp_input), awaitAlert(null));
    }

    @Test
    public void formChecks() {
        // Each row holds an email, a mobile number, a promo code and the string id of the alert
        // expected. For example, mobile "0191234567" gives the contact-number alert, a promo
        // starting "REW" gets its own alert, and "X1234567" is an invalid promo.
        Object[][] cases = {
                {"kanya@example.con", "0899990001", "", R.string.alert_input_email_validate},
                {"kanya@example.com", "0191234567", "", R.string.profile_alert_contact_number_invalid},
                {"kanya@example.com", "0899990001", "REW12345", R.string.register_alert_rew_promo_code},
                {"kanya@example.com", "0899990001", "X1234567", R.string.register_alert_invalid_promo_code},
        };
        for (Object[] c : cases) {
            fill((String) c[0], (String) c[1], (String) c[2]);
            submit();
            // The alert is read straight after submit's idle, with no further wait.
            assertEquals(register.getString((Integer) c[3]), alertText());
            ShadowDialog.getLatestDialog().dismiss();
        }
        fill("kanya@example.com", "0899990001", "");
        // Everything else is valid, so clearing the terms box is the only thing that leads to the
        // confirm-register alert.
        register.findViewById(R.id.cb_term).setSelected(false);
        submit();
        assertEquals(register.getString(R.string.register_alert_confirm_register), alertText());
    }
}
