/*
 * Tests searching from Main's search dialog. search opens the dialog, types the keyword and taps
 * its search icon. openResults then starts the SearchMarketListActivity that Main asked for and
 * idles so it can load. The tests check that matching campaigns are listed and can be opened, that
 * a blank keyword keeps the dialog open and starts nothing, that a keyword with no match shows the
 * empty text, and that searching again from the results screen's own box replaces the list.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.activity.SearchMarketListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends MainSteps {
    /** Types the keyword into Main's search dialog and taps its search icon; returns the dialog. */
    private static Dialog search(MainActivity main, String keyword) {
        main.findViewById(R.id.img_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editSearch)).setText(keyword);
        dialog.findViewById(R.id.img_search).performClick();
        return dialog;
    }

    private static SearchMarketListActivity openResults() {
        // The results screen is started from the intent Main sent, because Robolectric records
        // started activities without launching them.
        SearchMarketListActivity results = start(SearchMarketListActivity.class, started(SearchMarketListActivity.class));
        idleFor(0.6);
        return results;
    }

    @Test
    public void searchFromMainListsMatchingCampaignsAndOpensOne() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = openMain();
        search(main, "cinema");
        SearchMarketListActivity results = openResults();
        waitUntil(() -> find(results, "Cinema ticket for two") != null);
        assertNull(find(results, "Travel umbrella"));

        tap(results, "Cinema ticket for two");
        // The detail screen receives the campaign as text in its "market" extra, and that text
        // includes the id "1002" of the tapped campaign.
        assertTrue(started(MarketDetailActivity.class).getStringExtra("market").contains("\"1002\""));
    }

    @Test
    public void blankKeywordKeepsTheDialogAndNoMatchShowsTheEmptyText() {
        MainActivity main = openMain();
        Dialog dialog = search(main, "   ");
        assertTrue(dialog.isShowing());
        // The keyword is spaces only, so the dialog stays open and no results screen has been
        // started.
        assertNull(startedNow(SearchMarketListActivity.class));

        // The first dialog is closed before a second search opens a new one.
        dialog.findViewById(R.id.btn_negative).performClick();
        search(main, "snorkel");
        SearchMarketListActivity results = openResults();
        String empty = RuntimeEnvironment.getApplication().getString(R.string.text_empty);
        waitShown(results, empty);

        EditText box = results.findViewById(R.id.editSearch);
        box.setText("umbrella");
        // The results screen has its own img_search inside content_search, so the lookup is scoped
        // there to the new keyword's icon.
        results.findViewById(R.id.content_search).findViewById(R.id.img_search).performClick();
        waitShown(results, "Travel umbrella");
        idleFor(0.1);
        // Once matches are shown for the new keyword, the empty text is gone.
        assertNull(find(results, empty));
    }
}
