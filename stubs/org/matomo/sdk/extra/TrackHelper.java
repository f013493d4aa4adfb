// Stand-in for the Matomo Android SDK's TrackHelper (not served): each with(tracker) hands one TrackMe
// to the tracker, which records nothing.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public BaseEvent download() {
        return new BaseEvent();
    }

    public BaseEvent screen(String path) {
        return new BaseEvent();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder();
    }

    public static class BaseEvent {
        public void with(Tracker tracker) {
            tracker.track(new TrackMe());
        }
    }

    public static class EventBuilder extends BaseEvent {
        public EventBuilder name(String name) {
            return this;
        }
    }
}
