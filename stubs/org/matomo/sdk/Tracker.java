// Stand-in for the Matomo Android SDK's Tracker (not served). Sends nothing over the network.
package org.matomo.sdk;

public class Tracker {

    public void setUserId(String userId) {
    }

    public void track(TrackMe trackMe) {
    }
}
