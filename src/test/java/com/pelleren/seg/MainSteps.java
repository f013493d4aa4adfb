package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.dashboard.activity.DashboardActivity;
import com.pelleren.seg.ui.main.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Steps shared by the main screen, portal, dashboard and search tests. */
abstract class MainSteps extends AppTest {
    /** Main as Splash or Login opens it, once its tabs are set up and the home dashboard shows. */
    protected static MainActivity openMain() {
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        waitUntil(() -> find(main, "Free coffee") != null);
        return main;
    }

    /**
     * The next queued start of an Activity of the type (by any context), or null; starts queued
     * before it (such as the welcome dashboard that the resume or login opens in the background)
     * are dropped.
     */
    protected static Intent startedNow(Class<? extends Activity> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** Waits for the next start of an Activity of the type, see {@link #startedNow}. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = startedNow(type)) != null);
        return found[0];
    }

    protected static void waitShown(Activity activity, String text) {
        waitTicking(() -> find(activity, text) != null);
    }

    /** The shown text view holding exactly the text, or null. */
    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view around it that takes clicks. */
    protected static void tap(Activity activity, String text) {
        View view = find(activity, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The welcome flash-sale dashboard as Splash or Login opens it, once its pages have come. */
    protected static DashboardActivity openFlashSale() {
        DashboardActivity dashboard = start(DashboardActivity.class, DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), "splus_flashsale"));
        idleFor(0.3);
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        return dashboard;
    }

    /** Taps the page the pager shows, once its picture has come. */
    protected static void tapPage(ViewPager pager) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                onScreen(page.findViewById(R.id.content_dashboard)).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    protected static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
