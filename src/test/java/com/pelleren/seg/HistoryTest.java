/*
 * Exercises the purchase history screen and Main's rewards page against the backend that the tests
 * also call directly. Each test signs in and creates vouchers or points through call. It then
 * opens the history screen with open, which stores it in the history field that page reads, so
 * page must come after open. Rows are tapped, and the result is checked both in the dialog text
 * and in the server's purchase record. This proves the tap reached the backend, not just the view.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.purchase_history.activity.HistoryActivity;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HistoryTest extends ProfileAreaTest {
    /**
     * Set by open and read by page; JUnit makes a new test instance per test, so no screen carries
     * over between tests.
     */
    private HistoryActivity history;

    private HistoryActivity open() {
        history = start(HistoryActivity.class, HistoryActivity.createIntent(RuntimeEnvironment.getApplication()));
        idleFor(0.6);
        return history;
    }

    /** The list of a page: 0 burn, 1 earn, 2 expired. */
    private RecyclerView page(int position) {
        ViewPager pager = history.findViewById(R.id.view_pager_main);
        // Takes the adapter's item for that position and casts it, which assumes every history
        // page is this fragment type.
        HistoryEarnAndPurchaseFragment f = (HistoryEarnAndPurchaseFragment) pager.getAdapter().instantiateItem(pager, position);
        return f.getView().findViewById(R.id.recycler_view);
    }

    private static String redeem(String campaignId) throws Exception {
        // Cuts the reply down to the value of its serial field. Because the leading .* is greedy,
        // a reply with several serial fields yields the last one. A reply with none comes back
        // whole.
        return call("POST", "/api/campaign/" + campaignId + "/redeem", "").replaceAll(".*\"serial\":\"([^\"]+)\".*", "$1");
    }

    @Test
    public void burnTabShowsVoucherCode() throws Exception {
        signIn("somchai@example.com", "secret123");
        String serial = redeem("1002");
        open();
        RecyclerView burn = page(0);
        // Waits on the adapter count rather than the views, since the list fills only after the
        // screen has started.
        waitUntil(() -> burn.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(burn, 0)).contains("Cinema ticket for two"));
        click(row(burn, 0));
        waitUntil(() -> dialogText().contains(serial));
        // Showing the code must also mark the voucher used on the server, as the purchase list's
        // isUsed field shows.
        assertTrue(call("GET", "/api/purchase?config=purchase_get", null).contains("\"isUsed\":true"));
    }

    @Test
    public void myRewardsTabConfirmsBeforeUse() throws Exception {
        signIn("ploy@example.com", "secret123");
        call("POST", "/modules/splus/login", ""); // day 7 of the check-in: a gift voucher, used when the member chooses
        // The gift's serial is read before the screen opens, so the dialog can later be matched
        // against it.
        String serial = call("GET", "/api/purchase?config=MyRewardsPurchase", null).replaceAll(".*\"serial\":\"([^\"]+)\".*", "$1");
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        pager.setCurrentItem(3);
        // Page 3 of Main's pager is a history fragment listing the member's rewards; it is made
        // current before its list is read.
        RecyclerView rewards = ((HistoryEarnAndPurchaseFragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> rewards.getAdapter().getItemCount() == 1);
        click(row(rewards, 0));
        assertTrue(dialogText().contains("Seven-day check-in gift"));
        // The first tap only asks for confirmation; the serial is expected only after the positive
        // button.
        tap(R.id.btn_positive);
        waitUntil(() -> dialogText().contains(serial));
        assertTrue(call("GET", "/api/purchase?config=MyRewardsPurchase", null).contains("\"isUsed\":true"));
    }

    @Test
    public void appInstallVoucherPromptsThenVerifies() throws Exception {
        signIn("somchai@example.com", "secret123");
        redeem("1020");
        open();
        RecyclerView burn = page(0);
        waitUntil(() -> burn.getAdapter().getItemCount() == 1);
        click(row(burn, 0));
        assertEquals(history.getString(R.string.purchase_message_dialog_install), alertText());
        tap(R.id.btn_positive);
        Intent install;
        // Skips started intents until a VIEW one, the install link, comes up.
        do install = nextStarted(history); while (!Intent.ACTION_VIEW.equals(install.getAction()));
        // The link carries the token stored in UserPref, so the expected value is built from it,
        // not from a fixed string.
        assertEquals("https://apps.partner.example/install?token=" + UserPref.Get.tokenBuzz(), install.getDataString());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.partnerpay";
        // Registers the partner package with the shadow package manager, so the second tap finds
        // the app installed and verifies instead of prompting.
        shadowOf(history.getPackageManager()).installPackage(app);
        click(row(burn, 0));
        waitUntil(() -> {
            try {
                return call("GET", "/api/purchase?config=purchase_get", null).contains("\"isInstalledApp\":true");
            } catch (Exception e) {
                // call throws a checked exception, which the condition lambda cannot pass on, so
                // it is wrapped in an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void burnTabLoadsPagesOf25() throws Exception {
        signIn("somchai@example.com", "secret123");
        // 26 redemptions are one more than a page of 25, so exactly one row must come from a
        // second page request.
        for (int i = 0; i < 26; i++) redeem("1004");
        open();
        RecyclerView burn = page(0);
        waitUntil(() -> burn.getAdapter().getItemCount() == 25);
        scrollTo(burn, 24); // the end of the first page asks for the next
        // Index 25 is the 26th row; requiring view type 0 there means a row of another type at the
        // end does not pass as the loaded voucher.
        waitUntil(() -> burn.getAdapter().getItemCount() == 26 && burn.getAdapter().getItemViewType(25) == 0);
        assertTrue(texts(row(burn, 25)).contains("New members' lounge opens"));
    }

    @Test
    public void earnTabListsPointsOfTheMonthWithoutParcelParts() throws Exception {
        signIn("somchai@example.com", "secret123");
        // Liking campaign 1001 is the only earning step here, so the earn list must hold exactly
        // one row.
        call("POST", "/api/campaign/1001/like", "");
        open();
        // Switches the screen to its earn page before that page's list is read.
        click(history.findViewById(R.id.text_view_get_point));
        RecyclerView earn = page(1);
        waitUntil(() -> earn.getAdapter().getItemCount() == 1);
        String shown = texts(row(earn, 0));
        // The row must name the liked campaign and must not contain the header_home_type_link
        // text.
        assertTrue(shown.contains("Like Free coffee at the lobby cafe") && !shown.contains(history.getString(R.string.header_home_type_link)));
    }

    @Test
    public void deliveredVoucherOpensParcelTracking() throws Exception {
        signIn("somchai@example.com", "secret123");
        redeem("1003");
        open();
        RecyclerView burn = page(0);
        waitUntil(() -> burn.getAdapter().getItemCount() == 1);
        click(row(burn, 0));
        // The parcel number is taken from the server's record after the tap; the tracking page's
        // url must carry it as its code parameter.
        String parcel = call("GET", "/api/purchase?config=purchase_get", null).replaceAll(".*\"parcelNo\":\"([^\"]+)\".*", "$1");
        // MainSteps.started waits for the web view's start and drops any other starts queued
        // before it.
        String url = MainSteps.started(WebViewActivity.class).getStringExtra("url");
        assertTrue(url.contains("status.html?code=" + parcel));
    }
}
