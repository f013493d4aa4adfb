package com.pelleren.libs.models.stamp;

/**
 * A shop where a stamp card can be used; PlaceModel(true) is the list's loading row.
 */
public class PlaceModel {
    private transient boolean loading;
    private String name;
    /**
     * Metres from the position asked for.
     */
    private double distance;
    private Location location;

    public PlaceModel(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
