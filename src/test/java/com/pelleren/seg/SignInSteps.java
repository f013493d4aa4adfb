package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps shared by the start, sign-in, register, password, consent and session tests. */
abstract class SignInSteps extends AppTest {
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void readConsole() {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (console) {
                    console.write(b);
                }
            }
        }, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    /** Group 1 of the last line the backend printed that matches the pattern. */
    protected String printed(String regex) {
        String text;
        synchronized (console) {
            text = console.toString();
        }
        Matcher m = Pattern.compile(regex).matcher(text);
        String found = null;
        while (m.find()) found = m.group(1);
        return found;
    }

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
