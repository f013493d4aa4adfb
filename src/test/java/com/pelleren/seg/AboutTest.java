/*
 * Tests the about screen against the local backend set up by AppTest. The tests check that the
 * portal tile opens it, that its rows start the web, consent and intro screens, that offline taps
 * show an alert instead, and that an admin can look up a campaign by id. about starts the screen
 * directly. tap clicks one row and returns the Activity intent that click started, or null.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.pelleren.seg.ui.about.AboutUsActivity;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.portal.activitiy.PortalActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AboutTest extends AppTest {

    static AboutUsActivity about() {
        return start(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
    }

    static Intent tap(AboutUsActivity about, int row) {
        RecyclerView list = about.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so every row
        // tapped here must be on screen after setup.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextStarted(about);
    }

    @Test
    public void aboutTileListsTheAppsPages() {
        PortalActivity portal = start(PortalActivity.class, PortalActivity.createIntent(RuntimeEnvironment.getApplication()));
        portal.findViewById(R.id.portal_about).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, PushTest.started(portal, AboutUsActivity.class));
        // Without the admin flag in storage, the admin search area is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.content_admin).getVisibility());

        Intent page = tap(about, 0);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Row 0 opens a web page whose url carries the app's version name.
        assertEquals("https://misc.rewards-vendor.example/seg/contactus.html?version=V 1.0.0", page.getStringExtra("url"));
        assertEquals("https://api.rewards-vendor.example/modules/splus/main/get_master_consents", tap(about, 1).getStringExtra("url"));
        assertEquals(IntroActivity.class.getName(), tap(about, 2).getComponent().getClassName());
        assertEquals("https://misc.rewards-vendor.example/seg/opensource.html", tap(about, 3).getStringExtra("url"));
    }

    @Test
    public void offlineTapShowsTheInternetAlertInstead() {
        AboutUsActivity about = about();
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No Activity starts; the tap shows a dialog whose message is the alert_internet string.
        assertNull(tap(about, 1));
        assertEquals(app.getString(R.string.alert_internet),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void adminFindsACampaignByItsId() {
        Hawk.put("admin", true);
        AboutUsActivity about = about();
        EditText search = about.findViewById(R.id.editSearch);
        // A blank search must start nothing; only a non-blank id opens the campaign detail screen
        // with that id.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted(about));
        search.setText("1002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent detail = nextStarted(about);
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", PushTest.campaignId(detail));
    }
}
