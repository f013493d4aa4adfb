/*
 * Takes one snapshot of the last known location at construction, and the getters serve that
 * snapshot. It does not listen for updates, so a fresher fix needs a new instance. isGPSOpen
 * separately checks, when called, whether the GPS provider is switched on.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The last known position (GPS first, then network), read once when created; 0,0 if none. */
public class GPSTracker {

    private Location location;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The network provider is asked only when GPS has no cached fix.
            if (location == null) location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException ignored) {
            // no location permission or no such provider: the position stays 0,0
        }
    }

    public double getLatitude() {
        // A missing fix reads as 0, the same as a real position on the equator or meridian.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    public boolean isGPSOpen(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
