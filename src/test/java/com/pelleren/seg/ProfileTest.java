/*
 * Edits the member profile screen by filling national id, birth year and address, saving, and
 * checking what the backend then stores. It also covers refusals: an id that fails the format
 * check, a gender that cannot change once set, and an id another member already holds. That last
 * case is caught by a different check depending on the member's consent state. Field helpers write
 * straight into the screen's EditTexts; the picker and dialog helpers reach their views by
 * position or through the latest popup.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.pelleren.libs.utils.UserPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends ProfileAreaTest {
    private void type(int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    /** Picks 1 January of the given Buddhist-era year in the birthdate wheel. */
    private void pickBirthYear(int buddhistYear) {
        click(profile.findViewById(R.id.tv_birth_date));
        // The wheel popup is read by layout position. Child 1 holds the pickers, with the year
        // wheel first, and child 0 holds the buttons, whose second one confirms.
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(buddhistYear);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    /** Fills the address dialog; the zip code is looked up (E21). */
    private void enterAddress(String number, String zip) {
        click(profile.findViewById(R.id.edt_address));
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.edt_address_road)).setText(number);
        ((EditText) address.findViewById(R.id.edt_zip_code)).setText(zip);
        // The subdistrict spinner becomes enabled once the zip code lookup has answered, so the
        // dialog is confirmed only after that.
        waitUntil(() -> address.findViewById(R.id.spn_sub_district).isEnabled());
        click(address.findViewById(R.id.btn_positive));
    }

    private void save() {
        click(profile.findViewById(R.id.btn_update));
    }

    @Test
    public void completesProfile() throws Exception {
        signIn("malee@example.com", "secret123");
        openProfile();
        type(R.id.edt_national_id, "1234567890121");
        // Buddhist year 2533 is 1990 CE, so the stored birthdate is 1 January 1990 in epoch
        // seconds: 7305 days × 86400 = 631152000.
        pickBirthYear(2533);
        enterAddress("12/3", "10500");
        save();
        awaitShown(profile.getString(R.string.profile_update_success));
        String saved = call("GET", "/modules/splus/profile/me", null);
        // Reads the saved profile from the backend rather than the screen, so the values must
        // actually have been sent.
        assertTrue(saved.contains("\"idcard\":\"1234567890121\"") && saved.contains("\"birthdate\":\"631152000\"") && saved.contains("\"zipcode\":\"10500\""));
    }

    @Test
    public void badNationalIdRefusedAndGenderSetOnce() throws Exception {
        signIn("somchai@example.com", "secret123");
        openProfile();
        click(profile.findViewById(R.id.ln_btn_female));
        // This member already has a gender, so tapping female leaves it unselected.
        assertFalse(profile.findViewById(R.id.ln_btn_female).isSelected());
        // Differs from the accepted id in the test above only in its last digit, and the format
        // check rejects it.
        type(R.id.edt_national_id, "1234567890123");
        save();
        assertEquals(profile.getString(R.string.profile_alert_national_id_format), alertText());
        // The backend still holds the member's earlier id, so nothing was saved.
        assertTrue(call("GET", "/modules/splus/profile/me", null).contains("\"idcard\":\"1101700203450\""));
    }

    @Test
    public void duplicateNationalIdRefused() {
        signIn("nidnoi@example.com", "password1"); // no consent: the id is checked first (E11)
        openProfile();
        type(R.id.edt_national_id, "1101700203450");
        click(profile.findViewById(R.id.ln_btn_male));
        pickBirthYear(2538);
        enterAddress("5", "50200");
        save();
        assertEquals(profile.getString(R.string.register_alert_dup_id), awaitAlert(null));
        // Clears stored preferences, signing the first member out before the second one signs in.
        UserPref.clear();
        signIn("malee@example.com", "secret123"); // consent given: the save (E15) refuses it
        openProfile();
        type(R.id.edt_national_id, "1101700203450");
        pickBirthYear(2533);
        enterAddress("12/3", "10500");
        save();
        assertEquals(profile.getString(R.string.profile_alert_duplicated_national_id), awaitAlert(null));
        // The refused id stays editable so the member can correct it.
        assertTrue(profile.findViewById(R.id.edt_national_id).isEnabled());
    }
}
