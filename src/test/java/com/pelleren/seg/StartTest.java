package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelleren.seg.ui.intro.activity.IntroActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void firstRunRoutesToIntro() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idleFor(1.5);
        assertEquals(IntroActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
