package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import org.robolectric.shadows.ShadowDialog;


/** Steps shared by the start, sign-in, register, password, consent and session tests. */
abstract class SignInSteps extends AppTest {
    /** Waits until the last Activity started (by any context) is of the given type and returns its intent. */
    protected static Intent awaitStarted(Activity activity, Class<? extends Activity> type) {
        waitUntil(() -> {
            Intent last = shadowOf(activity).peekNextStartedActivity();
            return last != null && className(last).equals(type.getName());
        });
        return nextStarted(activity);
    }

    /** Waits for a shown alert that is not the given dialog and returns its message. */
    protected static String awaitAlert(Dialog before) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d != null && d.isShowing() && d.findViewById(R.id.tv_message) != null;
        });
        return alertText();
    }

    protected static String alertText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps a view of the latest dialog. */
    protected static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleFor(0.1);
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
