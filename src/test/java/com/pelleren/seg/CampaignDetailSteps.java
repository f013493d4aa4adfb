package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** Steps of the campaign list, detail, redeem, cart and favourite tests. */
abstract class CampaignDetailSteps extends AppTest {
    /** The backend's answer to a GET with the signed-in user's token. */
    String server(String path) {
        try {
            return call("GET", path, UserPref.Get.tokenBuzz(), null);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a campaign's detail as a list or dashboard tap does. */
    static MarketDetailActivity openDetail(String id) {
        return start(MarketDetailActivity.class, MarketDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id));
    }

    /** The detail fragment's view, once the detail has come. */
    static View page(MarketDetailActivity detail) {
        waitUntil(() -> !detail.getSupportFragmentManager().getFragments().isEmpty()
                && detail.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return detail.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Opens a campaign's detail and taps the view of its first picture; returns what that started. */
    static Intent tapPicture(String campaign, int id) {
        MarketDetailActivity detail = openDetail(campaign);
        View page = page(detail);
        waitUntil(() -> page.findViewById(id) != null);
        page.findViewById(id).performClick();
        return nextStarted(detail);
    }

    /** The last shown dialog that is still up and holds the view, or null. */
    static Dialog shownWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** Waits for a dialog holding the view and returns it. */
    static Dialog dialogWith(int id) {
        waitUntil(() -> shownWith(id) != null);
        return shownWith(id);
    }

    /** The shown text view holding exactly the text, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits, letting the clock run, until the text shows; returns its view. */
    static View shown(Activity activity, String text) {
        waitUntil(() -> {
            idleFor(0.05);
            return find(activity.getWindow().getDecorView(), text) != null;
        });
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text as a user would: the nearest view around it that takes clicks. */
    static void tap(Activity activity, String text) {
        View view = shown(activity, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** The next Activity start of the type by the activity, skipping other starts; null if none. */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        for (Intent next; (next = nextStarted(activity)) != null; )
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        return null;
    }

    /** Taps the view and lets the main looper run (a ButterKnife tap stays blocked until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
