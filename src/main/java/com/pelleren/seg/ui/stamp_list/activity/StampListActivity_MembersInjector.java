/*
 * Static helpers that write a Dialog and a Gson into the activity's package-visible injected
 * fields, one field per method.
 */
package com.pelleren.seg.ui.stamp_list.activity;

import android.app.Dialog;

import com.google.gson.Gson;

public final class StampListActivity_MembersInjector {

    public static void injectProgress(StampListActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectGson(StampListActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
