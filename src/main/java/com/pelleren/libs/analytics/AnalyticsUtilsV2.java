/*
 * Keeps one shared Google Analytics tracker and sends screen views and event hits through it.
 * getDefaultTracker must run once with a context before the send methods do anything. The send
 * methods read the context it stores and skip or log an error when it is absent. The tracker is
 * built on the first successful call from customTracker when that is non-zero, else from the
 * default XML config, and is reused afterwards.
 */
package com.pelleren.libs.analytics;

import android.content.Context;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtilsV2 {
    private static Context mContext;
    private static Tracker mTracker;
    /**
     * Resource id of a tracker config to use instead of the default; 0 selects the default.
     */
    private static int customTracker;

    public static synchronized Tracker getDefaultTracker(Context mContext) {
        AnalyticsUtilsV2.mContext = mContext;
        if (mTracker == null) {
            try {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();
                mTracker = analytics.newTracker(customTracker != 0 ? customTracker : R.xml.app_analytics_tracker);
            } catch (Exception e) {
                // A failure leaves mTracker null, so the next call retries creation.
                Logg.e("init context not null");
            }
        }
        return mTracker;
    }


    public static void sendAnalyticsScreen(String screenName) {
        try {
            if (mContext != null && screenName != null) {
                // A null tracker, from failed creation, skips the screen view without logging.
                if (getDefaultTracker(mContext) != null) {
                    getDefaultTracker(mContext).setScreenName(screenName);
                    getDefaultTracker(mContext).send(new HitBuilders.ScreenViewBuilder().build());


                    // Pushes queued hits out right after the screen view is sent.
                    GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
                }

            }
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    public static void sendAnalyticsEvent(String category, String action, String label) {
        try {
            // Throws when no context has been stored; the catch below logs it and no event is
            // sent.
            checkTarget();
            if (mContext != null) {

                // If tracker creation failed, getDefaultTracker returns null and this send throws;
                // that is logged by the same catch.
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .build());
            }
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    /**
     * Same as the three-argument form, but the event carries no label.
     */
    public static void sendAnalyticsEvent(String category, String action) {
        try {
            checkTarget();
            if (mContext != null) {

                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action).build());
            }
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }


    private static void checkTarget() {
        if (mContext == null) {

            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
        }
    }

}
