// Stand-in for the Matomo Android SDK's TrackerBuilder (not served).
package org.matomo.sdk;

public class TrackerBuilder {

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder();
    }

    public Tracker build(Matomo matomo) {
        return new Tracker();
    }
}
