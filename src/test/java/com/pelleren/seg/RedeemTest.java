/*
 * Drives campaign redemption from the detail screen and the dashboard tiles, then checks outcomes
 * against the backend. These include points taken, serial codes shown, an OTP for an unconfirmed
 * phone or from a push, a shipping address for delivered goods, promo codes, and shop and install
 * links. Guest, short-of-points, ended and sold-out cases must stop with an alert before any
 * purchase is recorded. Dialogs are found through dialogWith by a view they contain, since several
 * may be open at once, and most steps wait for backend replies in real time.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.interfaces.MarketDetailViewHostFragment;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.view.MarketDetailView;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class RedeemTest extends CampaignDetailSteps {
    /** Taps redeem and confirms the condition dialog. */
    static void redeem(MarketDetailActivity detail) {
        tapRedeem(detail);
        confirm();
    }

    /** Taps redeem once the screen's resume has brought the member's points, which redeem checks first. */
    static void tapRedeem(MarketDetailActivity detail) {
        View page = page(detail);
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", 0).contains("point"));
        click(page.findViewById(R.id.content_redeem));
    }

    static void confirm() {
        // The condition dialog is the one that holds tv_condition, and its positive button
        // confirms.
        click(dialogWith(R.id.tv_condition).findViewById(R.id.btn_positive));
    }

    /** The message of the alert that shows up. */
    static String alert() {
        return text(dialogWith(R.id.tv_message), R.id.tv_message);
    }

    @Test
    public void redeemShowsCodeAndTakesPoints() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1001");
        redeem(detail);
        Dialog code = dialogWith(R.id.tvSerial);
        // The serial appears once the backend answers and must be exactly ten word characters.
        waitUntil(() -> text(code, R.id.tvSerial).matches("\\w{10}"));
        // The member's points drop to 1400 once the redeem is stored.
        waitUntil(() -> UserPref.Get.point().getPoints() == 1400);
    }

    @Test
    public void unconfirmedPhoneIsAskedForOtpThenRedeems() {
        signIn("malee@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1006");
        redeem(detail);
        Dialog mobile = dialogWith(R.id.edt_mobile_number);
        // Entering a mobile number requests an OTP. otp() then reads the code the backend issued
        // for that number, and the test types it into the pin view.
        type(mobile, R.id.edt_mobile_number, "0898765432");
        click(mobile.findViewById(R.id.btn_positive));
        Dialog otp = dialogWith(R.id.pin_view_otp);
        type(otp, R.id.pin_view_otp, otp("0898765432"));
        click(otp.findViewById(R.id.btn_positive));
        // Once the OTP confirms the phone, this campaign leaves the member with 30 points.
        waitUntil(() -> UserPref.Get.point().getPoints() == 30);
    }

    @Test
    public void guestsShortPointsAndEndedCampaignsStopBeforeTheServer() {
        MarketDetailActivity guest = openDetail("1001");
        // A guest's tap is stopped locally with the log-in alert, whose positive button starts
        // Login.
        click(page(guest).findViewById(R.id.content_redeem));
        assertEquals(guest.getString(R.string.login_alert_login), alert());
        click(dialogWith(R.id.tv_message).findViewById(R.id.btn_positive));
        assertNotNull(started(guest, LoginActivity.class));

        signIn("malee@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1001");
        // This member has too few points for campaign 1001, and campaign 1012 has ended; both
        // alerts come from local checks.
        click(page(detail).findViewById(R.id.content_redeem));
        assertEquals(detail.getString(R.string.alert_point_not_enough), alert());
        MarketDetailActivity ended = openDetail("1012");
        click(page(ended).findViewById(R.id.content_redeem));
        assertEquals(ended.getString(R.string.text_campaign_expire), alert());
        // The purchase list is still empty, so none of the three attempts reached the server.
        assertEquals("[]", server("/api/purchase?config=purchase_get"));
    }

    @Test
    public void lastOneRedeemedTurnsButtonAndIsRefused() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1002");
        redeem(detail);
        // Closing the serial dialog returns to the detail screen, which relabels its button with
        // the per-person limit.
        click(dialogWith(R.id.tvSerial).findViewById(R.id.btn_negative));
        TextView button = page(detail).findViewById(R.id.btn_redeem);
        waitUntil(() -> detail.getString(R.string.market_place_detail_max_per_person).contentEquals(button.getText()));
        // Tapping again now brings the sold-out alert.
        click(page(detail).findViewById(R.id.content_redeem));
        assertEquals(detail.getString(R.string.market_place_detail_error_soldout), alert());
    }

    @Test
    public void pushOtpCampaignRedeemsWithTheCodeFromThePush() throws Exception {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1008");
        redeem(detail);
        // Waits until the backend has issued an OTP for the member's phone.
        waitUntil(() -> otp("0812345678") != null);
        // the push comes after the app has the reply to its OTP request (its ref code)
        MarketDetailView view = ((MarketDetailViewHostFragment) detail.getSupportFragmentManager().getFragments().get(0)).getMarketDetailView();
        // The private refCode field is read by reflection; a non-null value means the reply to the
        // OTP request has arrived.
        Field refCode = MarketDetailView.class.getDeclaredField("refCode");
        refCode.setAccessible(true);
        waitUntil(() -> {
            try {
                return refCode.get(view) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        RemoteMessage.Builder push = new RemoteMessage.Builder("seg@fcm.example");
        // The push carries the code in object_id, and the open detail screen completes the redeem
        // with it.
        push.addData("type", "otp").addData("object_id", otp("0812345678"));
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(push.build());
        Dialog code = dialogWith(R.id.tvSerial);
        waitUntil(() -> text(code, R.id.tvSerial).matches("\\w{10}"));
    }

    @Test
    public void deliveredProductAsksShippingAddressAndSavesIt() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1003");
        tapRedeem(detail);
        Dialog address = dialogWith(R.id.edt_zip_code);
        waitUntil(() -> text(address, R.id.spn_sub_district).matches("คลองเตยเหนือ|คลองตัน|Khlong Toei Nuea|Khlong Tan")); // the saved 10110
        type(address, R.id.edt_address_road, "8 Silom Road");
        // The field is emptied before 10500 is typed, so the new zip arrives as a change from
        // empty.
        type(address, R.id.edt_zip_code, "");
        type(address, R.id.edt_zip_code, "10500");
        waitUntil(() -> text(address, R.id.spn_sub_district).matches("สีลม|Si Lom")); // the lookup of 10500
        click(address.findViewById(R.id.btn_positive));
        // Saving the address leads to the condition dialog, which is confirmed as for other
        // campaigns.
        confirm();
        waitUntil(() -> server("/api/purchase?config=purchase_get").contains("8 Silom Road"));
        // The new zip is also saved to the profile as the shipping zip code.
        assertTrue(server("/api/profile/me").contains("\"shippingZipcode\":\"10500\""));
    }

    @Test
    public void dealShortOfPointsTakesAPromoCodeFirst() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1010");
        // This deal costs more than the member holds, so the condition dialog offers a promo code
        // entry instead of a refusal.
        click(page(detail).findViewById(R.id.content_redeem));
        Dialog condition = dialogWith(R.id.tv_user_promo_code);
        click(condition.findViewById(R.id.tv_user_promo_code));
        type(condition, R.id.edt_promo_code, "P1234567");
        click(condition.findViewById(R.id.btn_positive));
        // An unknown code shows the promo code alert. Its negative button closes the alert and
        // leaves the condition dialog open for another try.
        assertEquals(detail.getString(R.string.register_alert_pmc_promo_code), alert());
        click(dialogWith(R.id.tv_message).findViewById(R.id.btn_negative));
        type(condition, R.id.edt_promo_code, "REW100PTS");
        click(condition.findViewById(R.id.btn_positive));
        dialogWith(R.id.tvSerial);
        // The accepted code covers the shortfall, and the member's points after the redeem are 0.
        waitUntil(() -> server("/api/profile/me/points").equals("{\"points\":0}"));
    }

    @Test
    public void buyCampaignOpensTheShopPageWithTheToken() {
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1011");
        redeem(detail);
        Intent web = started(detail, WebViewActivity.class);
        // The shop URL names item 1011 and carries the member's token.
        assertTrue(web.getStringExtra("url").startsWith("https://shop.partner.example/buy?item=1011&token=" + UserPref.Get.tokenBuzz()));
    }

    @Test
    public void dashboardTileRedeemsWithoutOpeningTheDetail() {
        signIn("somchai@example.com", "secret123");
        MarketListActivity market = start(MarketListActivity.class, MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        // Tapping the tile titled Coffee now redeems straight from the list.
        tap(market, "Coffee now");
        confirm();
        Dialog code = dialogWith(R.id.tvSerial);
        waitUntil(() -> text(code, R.id.tvSerial).matches("\\w{10}"));
        // No detail screen was started for the tile's redeem.
        assertNull(started(market, MarketDetailActivity.class));
    }

    @Test
    public void dashboardTileAsksGuestsToLogIn() {
        DashboardSubActivity sub = start(DashboardSubActivity.class,
                DashboardSubActivity.createIntent(RuntimeEnvironment.getApplication(), "", "splus_marketplace", "", "", ""));
        tap(sub, "Coffee now");
        assertEquals(sub.getString(R.string.login_alert_login), alert());
        click(dialogWith(R.id.tv_message).findViewById(R.id.btn_positive));
        assertNotNull(started(sub, LoginActivity.class));
    }

    @Test
    public void appInstallCampaignRedeemsThenOpensTheInstallPage() {
        // Grants these permissions up front so the flow runs without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        signIn("somchai@example.com", "secret123");
        MarketDetailActivity detail = openDetail("1020");
        redeem(detail);
        // The purchase is recorded under the campaign's name before the install page opens.
        waitUntil(() -> server("/api/purchase?config=purchase_get").contains("Partner app welcome bonus"));
        Intent[] view = new Intent[1];
        // Consumes started intents until an ACTION_VIEW one appears.
        waitUntil(() -> (view[0] = nextStarted(detail)) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        // The install URL carries the member's token and campaign id 1020.
        assertEquals("https://apps.partner.example/install?token=" + UserPref.Get.tokenBuzz() + "&campaign=1020", view[0].getDataString());
    }
}
