/*
 * Sets MarketDetailActivity's three @Inject fields, gson, progress and flowLayoutUtils, from
 * caller-supplied values by direct assignment, so those fields must stay non-private.
 */
package com.pelleren.seg.ui.market_detail.activity;

import android.app.Dialog;

import com.pelleren.seg.utils.FlowLayoutUtils;
import com.google.gson.Gson;

public final class MarketDetailActivity_MembersInjector {
    public static void injectGson(MarketDetailActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectProgress(MarketDetailActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectFlowLayoutUtils(MarketDetailActivity instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
