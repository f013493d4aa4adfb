package com.pelleren.seg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelleren.seg.ui.main_login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AnalyticsTest extends AppTest {

    @Test
    public void trackedTapGoesToUserTrackingWithTheDevice() {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class))
                    .findViewById(R.id.btn_forgot).performClick();
            waitUntil(() -> console.toString().contains("[backend] usertrack"));
        } finally {
            System.setOut(out);
        }
        String tracked = console.toString().replaceAll("(?s).*\\[backend] usertrack \\{([^\n]*)}.*", "$1");
        for (String part : new String[]{"screenname=Login Splus", "category=Click Forgot Password", "label=,", "channel=mobile",
                "systemversion=android_splus", "appid=" + RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id)}) {
            assertTrue(tracked, tracked.contains(part));
        }
    }
}
