/*
 * Keeps one shared Google Analytics tracker and sends event hits through it. getDefaultTracker
 * must be called first. It stores the context and target in static fields that sendAnalyticsEvent
 * reuses. It builds the tracker from the staging or production XML config only when no tracker
 * exists yet. Later calls overwrite the stored context and target but keep the existing tracker.
 */
package com.pelleren.libs.analytics;

import android.content.Context;
import android.util.Log;

import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtils {
    private static Context mContext;
    private static TARGET target;
    public static Tracker mTracker;

    public static synchronized Tracker getDefaultTracker(Context mContext, TARGET target) {
        AnalyticsUtils.mContext = mContext;
        AnalyticsUtils.target = target;
        // Any exception in creation is swallowed and leaves mTracker null, so the next call tries
        // again and callers may receive null.
        if (mTracker == null) {
            try {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();
                switch (target) {
                    case STAGING:
                        mTracker = analytics.newTracker(R.xml.app_tracker_staging);
                        break;
                    case PRODUCTION:
                        mTracker = analytics.newTracker(R.xml.app_tracker_production);
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        return mTracker;
    }

    public static void sendAnalyticsEvent(String category, String action, String label) {
        try {
            // Without a prior init, the check only prints a stack trace. The send then fails on a
            // null tracker and that exception is caught too, so no event goes out.
            checkTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Log.d("sendAnalyticsEvent", "sendAnalyticsEvent() called with: category = [" + category + "], action = [" + action + "], label = [" + label + "]");
            getDefaultTracker(mContext, target).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
            // Advertising ID collection is switched on after each event, not once at setup.
            getDefaultTracker(mContext, target).enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void checkTarget() {
        if (mContext == null || target == null) {

            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
        }
    }

    /**
     * Chooses which tracker config getDefaultTracker loads; it is read only when the tracker is
     * first created.
     */
    public enum TARGET {
        STAGING, PRODUCTION
    }

}
