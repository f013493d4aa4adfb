package com.pelleren.seg;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Steps of the member-area tests (history, inbox, profile, mobile number, badges, check-in, policy tab). */
public abstract class ProfileAreaTest extends SignInSteps {
    protected ProfileActivity profile;

    /** Opens the profile screen and waits for the loaded profile. */
    protected ProfileActivity openProfile() {
        profile = start(ProfileActivity.class, ProfileActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> ((TextView) profile.findViewById(R.id.edt_first_name)).length() > 0);
        return profile;
    }

    /** Calls the backend stand-in directly with the signed-in user's token (to set up state or read it). */
    protected static String call(String method, String path, String form) throws IOException {
        return call(method, path, UserPref.Get.tokenBuzz(), form);
    }

    /** Taps a view as a user would: the next tap is taken only after the screen has run (ButterKnife debounces). */
    protected static void click(View view) {
        view.performClick();
        idleFor(0.1);
    }

    /** All text shown under the view, a line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Waits until a shown dialog holds the text (several popups may be up at once). */
    protected static void awaitShown(String text) {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)));
    }

    protected static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Scrolls the list to the position as a user would and lays it out. */
    protected static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        scrollTo(list, position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
