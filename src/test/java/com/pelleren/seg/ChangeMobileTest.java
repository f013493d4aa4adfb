/*
 * Covers changing the member's mobile number from the profile: opening the change dialog from the
 * mobile field, asking for an OTP, confirming it, and reading the stored number back from the
 * server. change holds the dialog that openChange opened, and requestOtp and then confirm must run
 * on it in that order. The refusal test goes through a duplicate number, an expired code and a
 * wrong code, and checks that the old number is still stored after all three.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangeMobileTest extends ProfileAreaTest {
    private Dialog change;

    /** Opens the change-mobile dialog from the profile's mobile field. */
    private void openChange() {
        click(profile.findViewById(R.id.edt_mobile_number));
        // Taken as the latest dialog straight after the tap, which click has let the main looper
        // show.
        change = ShadowDialog.getLatestDialog();
    }

    /** Types the new number, asks for an OTP and returns it (as the phone got it) once the ref is shown. */
    private String requestOtp(String mobile) {
        TextView ref = change.findViewById(R.id.tv_ref);
        // The ref text is kept from before the request, so a second request in the same dialog
        // waits for a new ref instead of taking the old one as done.
        String before = ref.getText().toString();
        ((EditText) change.findViewById(R.id.edt_new_mobile_number)).setText(mobile);
        click(change.findViewById(R.id.tv_request_otp));
        waitUntil(() -> ref.getVisibility() == View.VISIBLE && !ref.getText().toString().equals(before));
        return otp(mobile);
    }

    private void confirm(String otp) {
        ((EditText) change.findViewById(R.id.edt_otp)).setText(otp);
        click(change.findViewById(R.id.btn_positive));
    }

    @Test
    public void changesMobileWithOtp() throws Exception {
        signIn("somchai@example.com", "secret123");
        openProfile();
        openChange();
        confirm(requestOtp("0899999999"));
        assertEquals(profile.getString(R.string.change_mobile_number_change_success), awaitAlert(change));
        assertTrue(call("GET", "/modules/splus/profile/me", null).contains("\"contact_number\":\"0899999999\""));
    }

    @Test
    public void changeWithoutBirthdateLeavesItEmpty() throws Exception {
        signIn("malee@example.com", "secret123"); // no birthdate given yet
        openProfile();
        openChange();
        confirm(requestOtp("0899999999"));
        assertEquals(profile.getString(R.string.change_mobile_number_change_success), awaitAlert(change));
        String saved = call("GET", "/modules/splus/profile/me", null);
        assertTrue(saved.contains("\"contact_number\":\"0899999999\""));
        assertTrue(saved.contains("\"birthdate\":\"\"")); // not the date the picker starts at
    }

    @Test
    public void duplicateWrongOrExpiredOtpRefused() throws Exception {
        signIn("somchai@example.com", "secret123");
        openProfile();
        openChange();
        ((EditText) change.findViewById(R.id.edt_new_mobile_number)).setText("0898765432");
        click(change.findViewById(R.id.tv_request_otp));
        assertEquals(profile.getString(R.string.register_alert_duplicated_contact), awaitAlert(change));
        ShadowDialog.getLatestDialog().dismiss();
        String otp = requestOtp("0899999999");
        // Lets 181 seconds of clock pass before the code is sent.
        idleFor(181);
        confirm(otp);
        assertEquals(profile.getString(R.string.change_mobile_number_alert_otp_expire), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        otp = requestOtp("0899999999");
        // Chooses a code sure to differ from the real one: 000000, or 111111 when 000000 is the
        // real code.
        confirm(otp.equals("000000") ? "111111" : "000000");
        assertEquals(profile.getString(R.string.change_mobile_number_alert_otp), awaitAlert(change));
        // The number field stays enabled after a wrong code, so the number can still be changed.
        assertTrue(change.findViewById(R.id.edt_new_mobile_number).isEnabled());
        // Still the number held before the test.
        assertTrue(call("GET", "/modules/splus/profile/me", null).contains("\"contact_number\":\"0812345678\""));
    }
}
