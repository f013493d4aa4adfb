/*
 * Application subclass that does process-wide setup once in onCreate and offers static analytics
 * helpers to the rest of the app. onCreate stores the singleton, initialises preferences, caching,
 * Hawk, Facebook and Firebase, picks a font library by SDK level, builds the Dagger AppComponent,
 * then creates the shared Matomo tracker and sends a download hit and a dimension hit. The static
 * trackScreen, trackEvent and trackUserId methods send each call to AnalyticsUtilsV2,
 * ModuleUserTracking and that Matomo tracker. They rely on onCreate having already set instance
 * and the tracker.
 */
package com.pelleren.seg;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.seg.di.component.AppComponent;
import com.pelleren.seg.di.component.DaggerAppComponent;
import com.pelleren.seg.di.module.AppModule;
import com.pelleren.seg.di.module.UtilAppModule;
import com.pelleren.seg.mvp.ModuleUserTracking;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.CustomDimension;
import org.matomo.sdk.extra.TrackHelper;

import rx_activity_result.RxActivityResult;

public class App extends MultiDexApplication {
    private AppComponent appComponent;

    /**
     * Set at the start of onCreate so static helpers and getInstance can reach the application; it
     * is null before that.
     */
    private static App instance;

    /**
     * Assigned in onCreate and read by trackStandardEvent.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    public static Activity mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because Logg.init and AppModule below receive this same object.
        instance = this;
        firebaseAnalytics =  FirebaseAnalytics.getInstance(this);

        CacheLibs.initCaching(this);

        UserPref.initial(this);
        Hawk.init(this).build();
        RxActivityResult.register(this);

        FacebookSdk.sdkInitialize(this);
        // The SSL and debug flags are set to false on every launch, replacing whatever was stored
        // before.
        UserPref.Put.isSSLEnable(false);
        Logg.init(instance);
        UserPref.Put.isDebug(false);

        // On Android 10 (Q) and later the calligraphy3 interceptor is installed through ViewPump;
        // older versions use the legacy Calligraphy config, and both use the same default font
        // asset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("Fonts/thin.ttf")
                                    .build()))
                    .build());
        }else {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/thin.ttf").build());
        }

        AnalyticsUtilsV2.getDefaultTracker(instance);
        initAppComponent();

        // Called for its side effect of filling buzzebeesTracker; without it the download hit and
        // TrackMe below would be sent with a null tracker.
        getTracker();
        TrackHelper.track().download().with(buzzebeesTracker);
        TrackMe trackMe = new TrackMe();
        // Custom dimension 1 is set to a fixed build label on a fresh TrackMe, which is sent only
        // if the tracker exists.
        CustomDimension.setDimension(trackMe, 1, "android_splus 2.1.6");

        if (buzzebeesTracker != null) {
            buzzebeesTracker.track(trackMe);
        }
    }


    /**
     * The one Matomo tracker used by every static tracking method; null until getTracker runs.
     */
    private static Tracker buzzebeesTracker;

    // Multi Tracker Matomo set userId
    public static void trackUserId(String userId) {
        // Any exception is printed and swallowed so callers are never interrupted by tracking.
        try {
            buzzebeesTracker.setUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the application to both modules; getAppComponent returns null until this has run.
     */
    public void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(instance, this))
                .utilAppModule(new UtilAppModule(instance))
                .build();
    }


    public static App getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private static final String SPLUS_ANALYTIC_API = "https://analytics.example/matomo.php";

    /**
     * Lazy creation under the instance lock: the first call builds the tracker against the
     * analytics endpoint, and later calls return that same object, so two concurrent first calls
     * cannot build two trackers.
     */
    synchronized public Tracker getTracker() {
        if (buzzebeesTracker == null) {
            Tracker tracker = TrackerBuilder.createDefault(SPLUS_ANALYTIC_API, 72).build(Matomo.getInstance(this));
            buzzebeesTracker = tracker;
        }

        return buzzebeesTracker;
    }

    /**
     * The screen goes to AnalyticsUtilsV2 unguarded; only the Matomo send is wrapped, and its
     * failure is logged as a warning.
     */
    public static void trackScreen(String screenName) {
        AnalyticsUtilsV2.sendAnalyticsScreen(screenName);
        try {
            TrackHelper.track().screen(screenName).with(buzzebeesTracker);
        } catch (Exception e) {
            Logg.w("MTM trackScreen Exception:= " + e);
        }
    }

    /**
     * The same triple goes to three sinks in order: AnalyticsUtilsV2, then ModuleUserTracking with
     * the application instance, then Matomo, where label becomes the event name. Only the Matomo
     * step is guarded.
     */
    public static void trackEvent(String category, String action, String label) {
        Logg.i("AnalyticsEvent : category=${" + ValidateUtils.value(category) + "} action=${" + ValidateUtils.value(action) + "} label=${" + ValidateUtils.value(label) + "}");
        AnalyticsUtilsV2.sendAnalyticsEvent(category, action, label);
        ModuleUserTracking.track(instance, category, action, label);
        try {
            TrackHelper.EventBuilder eventBuilder = TrackHelper.track().event(category, action);
            eventBuilder.name(label);
            eventBuilder.with(buzzebeesTracker);
        } catch (Exception e) {
            Logg.w("MTM 2 Exception:= " + e);
        }
    }

    /**
     * This variant passes an empty label to ModuleUserTracking, sets no event name in Matomo and
     * logs after sending instead of before.
     */
    public static void trackEvent(String category, String action) {
        AnalyticsUtilsV2.sendAnalyticsEvent(category, action);
        ModuleUserTracking.track(instance, category, action,"");

        try {
            TrackHelper.track()
                    .event(category, action)
                    .with(buzzebeesTracker);
        } catch (Exception e) {
            Logg.w("MTM 3 Exception:= " + e);
        }
        Logg.i("AnalyticsEvent : category=${" + ValidateUtils.value(category) + "} action=${" + ValidateUtils.value(action) + "}");
    }


    /**
     * Logs a Firebase event with an empty Bundle, deferred through DeleyUtils.handler with 0.5 as
     * the delay argument; errors in scheduling and in logging are each printed and swallowed.
     */
    public static void trackStandardEvent(String eventName) {
        try {
            DeleyUtils.handler(instance, () -> {
                try {
                    Bundle bundle = new Bundle();
                    firebaseAnalytics.logEvent(eventName, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 0.5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
