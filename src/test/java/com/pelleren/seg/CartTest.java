/*
 * Checks the shopping basket end to end: tapping an item in the partner shop raises the server's
 * cart count to one, a fresh marketplace screen then shows 1 on its basket badge, and the basket
 * on both the marketplace and Main starts the web view with a cart URL that carries the user's
 * token. marketplace starts a new list screen on each call, so the second one loads the count anew
 * after the add.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CartTest extends CampaignDetailSteps {
    static MarketListActivity marketplace() {
        return start(MarketListActivity.class, MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), null));
    }

    @Test
    public void basketAddsFromTheShopAndOpensTheCartPage() {
        signIn("ploy@example.com", "secret123");
        MarketListActivity market = marketplace();
        tap(market, "Partner shop");
        DashboardSubActivity shop = start(DashboardSubActivity.class, started(market, DashboardSubActivity.class));
        shown(shop, "Wireless earbuds");
        click(shop.findViewById(R.id.image_view_click_item));
        // Polls the backend with the user's token until the cart count answer is exactly one.
        waitUntil(() -> server("/api/profile/me/cart_count").equals("{\"cart_count\":1}"));

        MarketListActivity back = marketplace();
        waitUntil(() -> "1".contentEquals(((TextView) back.findViewById(R.id.txt_basket_count)).getText()));
        click(back.findViewById(R.id.layout_basket));
        Intent cart = started(back, WebViewActivity.class);
        // Only the prefix is compared, so anything after the token in the URL is allowed.
        assertTrue(cart.getStringExtra("url").startsWith("https://cart.rewards.example/payment/cart?token=" + UserPref.Get.tokenBuzz()));

        // Main's basket: beside the count of the member's unread notifications, not pushed off by it
        MainActivity main = MainSteps.openMain();
        // Waits for the notification count to show, so the basket is tapped while both sit in
        // Main's layout.
        waitUntil(() -> main.findViewById(R.id.text_notification).getVisibility() == View.VISIBLE);
        click(onScreen(main.findViewById(R.id.layout_basket)));
        assertTrue(started(main, WebViewActivity.class).getStringExtra("url").startsWith("https://cart.rewards.example/payment/cart?token=" + UserPref.Get.tokenBuzz()));
    }
}
