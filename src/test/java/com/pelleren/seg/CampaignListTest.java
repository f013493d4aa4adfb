/*
 * Drives the marketplace list and the weekly-deals screen: switching category tabs, keyword
 * search, tabs after a recreate, paging on scroll, a page failing while the backend is down, and
 * the month filter. Most checks are on text: shown and gone poll the window for a visible text
 * view with an exact text, advancing the clock 50 ms on each try. deals walks from the marketplace
 * tile into the sub-activity and waits for its first page, which the later tests then scroll.
 * Every test runs with an 800dp-tall screen configuration.
 */
package com.pelleren.seg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.rey.material.app.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.BackendServer;

@Config(qualifiers = "h800dp")
public class CampaignListTest extends CampaignDetailSteps {
    /** Waits until the text no longer shows. */
    static void gone(Activity activity, String text) {
        // The mirror of shown; it also counts as gone a text that is laid out but not shown, since
        // find skips views that are not shown.
        waitUntil(() -> {
            idleFor(0.05);
            return find(activity.getWindow().getDecorView(), text) == null;
        });
    }

    @Test
    public void marketplaceTabsAndKeyword() {
        signIn("somchai@example.com", "secret123");
        MarketListActivity market = start(MarketListActivity.class, MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        shown(market, "Free coffee at the lobby cafe");
        settle(); // a menu kept from an earlier visit loads the first tab once more
        RecyclerView tabs = market.findViewById(R.id.recycler_view_category);
        // The list only binds views for positions in view, so the Products tab is scrolled into
        // reach before tap looks for its text.
        tabs.scrollToPosition(1);
        tap(market, "Products");
        // Waiting for the old rows to leave first keeps the next check from passing before the
        // list has switched.
        gone(market, "Free coffee at the lobby cafe");
        shown(market, "Travel umbrella");
        tabs.scrollToPosition(0);
        tap(market, "Privileges");
        shown(market, "Free coffee at the lobby cafe");
        settle(); // the kept copy shows first; the tab's own answer is still on its way and would take the search's place
        EditText search = market.findViewById(R.id.editSearch);
        search.setText("cinema");
        // Sends the keyboard's search action, as pressing its search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        gone(market, "Free coffee at the lobby cafe");
        shown(market, "Cinema ticket for two");
    }

    @Test
    public void tabsStillLoadAfterRotation() {
        signIn("somchai@example.com", "secret123");
        ActivityController<MarketListActivity> controller = Robolectric.buildActivity(MarketListActivity.class,
                MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
        shown(controller.get(), "Free coffee at the lobby cafe");
        settle(); // the answers on their way have come before the screen is rebuilt
        controller.recreate(); // as a rotation does
        MarketListActivity market = controller.get();
        RecyclerView tabs = market.findViewById(R.id.recycler_view_category);
        tabs.scrollToPosition(1);
        tap(market, "Products");
        gone(market, "Free coffee at the lobby cafe");
        shown(market, "Travel umbrella");
    }

    /** The weekly deals list, opened from its marketplace tile, once its first page shows. */
    static RecyclerView deals() {
        MarketListActivity market = start(MarketListActivity.class, MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        tap(market, "Weekly deals");
        DashboardSubActivity sub = start(DashboardSubActivity.class, started(market, DashboardSubActivity.class));
        RecyclerView list = sub.findViewById(R.id.recycler_view);
        // rows compares the exact adapter size, 27 here; nextPageOnScroll expects 33 once one more
        // page has come.
        rows(list, 2 + 25);
        return list;
    }

    /**
     * Polls with a 50 ms clock step until the adapter is set and holds exactly count items; a list
     * that goes past count never matches.
     */
    static void rows(RecyclerView list, int count) {
        waitUntil(() -> {
            idleFor(0.05);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    @Test
    public void nextPageOnScroll() {
        signIn("somchai@example.com", "secret123");
        RecyclerView list = deals();
        // Scrolling far past the end takes the list to its bottom, which asks for the next page.
        list.scrollBy(0, 100000);
        rows(list, 2 + 31);
    }

    @Test
    public void failedPageDropsLoaderAndCanBeRetried() throws Exception {
        signIn("somchai@example.com", "secret123");
        RecyclerView list = deals();
        // The port is kept so the backend can be brought back at the same address.
        int port = backend.port();
        backend.stop();
        list.scrollBy(0, 100000);
        // The count must come back to 27, so nothing added for the failed page stays in the
        // adapter.
        rows(list, 2 + 25);
        // Started on the old port, so the address the app was already using reaches it again.
        backend = BackendServer.start(port);
        // A small scroll up first, so the next scroll down really moves the list and reaches its
        // end anew.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        rows(list, 2 + 31);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type; unlike find it ignores visibility.
     */
    static View ofType(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = ofType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Picks the month, counted back from this one, in the list's month filter. */
    static void pickMonth(Activity sub, int monthsBack) {
        click(sub.findViewById(R.id.content_calendar));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Counts back from the current month; with monthsBack 1 in January, add rolls the year
        // back and gives December of the year before.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsBack);
        ((DatePicker) ofType(picker, DatePicker.class)).updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        // The OK button is found by its string text within the picker's window.
        click(find(picker, sub.getString(R.string.alert_text_ok)));
    }

    @Test
    public void monthFilterKeepsOnlyThatMonthsCampaigns() {
        signIn("somchai@example.com", "secret123");
        RecyclerView list = deals();
        // The list was taken from the deals screen, so its context is that DashboardSubActivity.
        Activity sub = (Activity) list.getContext();
        shown(sub, "Last month's lucky bag");
        // Picking this month hides last month's entry; picking one month back brings it back.
        pickMonth(sub, 0);
        gone(sub, "Last month's lucky bag");
        pickMonth(sub, 1);
        shown(sub, "Last month's lucky bag");
    }
}
