/*
 * Tests the shop list reached from a stamp card's branch button. With a known position it lists
 * the card's two shops, and a shop's directions button opens a map view from the device's position
 * to that shop. With every location provider off, a dialog offers the location settings instead.
 * device() grants location permissions and keeps the shadow location manager in gps so each test
 * can set providers and position. One test checks the adapter alone for its loading placeholder
 * row.
 */
package com.pelleren.seg;

import static com.pelleren.seg.StampListTest.openList;
import static com.pelleren.seg.StampListTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.seg.ui.stamp_location.activity.StampLocationListActivity;
import com.pelleren.seg.ui.stamp_location.adapter.StampLocationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;

public class StampLocationTest extends AppTest {
    /**
     * Shadow of the app's LocationManager, set up before each test.
     */
    private ShadowLocationManager gps;

    @Before
    public void device() {
        // Granted before any screen starts, so the location checks run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void nearbyShopsOfTheCardWithDirections() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.737);
        here.setLongitude(100.56);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This position becomes the starting point of the directions checked below.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        RecyclerView rows = openList();
        view(rows, 0, R.id.content_branch).performClick();
        // The branch click only records an intent; the test starts that activity itself.
        StampLocationListActivity shops = start(StampLocationListActivity.class, nextStarted((Activity) rows.getContext()));
        RecyclerView places = shops.findViewById(R.id.recycler_view);
        // The first row's name is part of the wait so rows that are not yet filled cannot pass it.
        waitUntil(() -> RequestHelpSteps.rows(places) == 2 && places.findViewHolderForAdapterPosition(1) != null
                && "Lobby Cafe Asok".equals(RequestHelpSteps.text(places, 0, R.id.tv_location_name).getText().toString()));
        assertEquals("Lobby Cafe Silom", RequestHelpSteps.text(places, 1, R.id.tv_location_name).getText().toString());
        // The header shows the shop count, 2, before its label.
        assertEquals("2 " + shops.getString(R.string.location_txt_branch_use_promotion), ((TextView) shops.findViewById(R.id.tv_detail)).getText().toString());

        places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_get_direction).performClick();
        Intent directions = nextStarted(shops);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // saddr is the last known location set above and daddr is the first shop's position.
        assertEquals("http://maps.google.com/maps?saddr=13.737,100.56&daddr=13.7373,100.5603", directions.getDataString());
    }

    @Test
    public void theLoadingPlaceholderIsALoadingRowNotAShop() {
        // the shop list appends it to the list it shares with the adapter while it loads more
        ArrayList<PlaceModel> places = new ArrayList<>();
        // The true argument builds a placeholder entry rather than a shop.
        places.add(new PlaceModel(true));
        // A null argument suffices, since only adding items and asking view types are used.
        StampLocationAdapter adapter = new StampLocationAdapter(null);
        adapter.addItem(places);
        // View type 1 marks the loading row.
        assertEquals(1, adapter.getItemViewType(0));
    }

    @Test
    public void withLocationOffTheSettingsAreOffered() throws Exception {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Both providers off, so no position can be found.
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        RecyclerView rows = openList();
        view(rows, 0, R.id.content_branch).performClick();
        assertEquals(rows.getContext().getString(R.string.location_gps_not_found_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted((Activity) rows.getContext()).getAction());
    }
}
