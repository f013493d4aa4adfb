/*
 * Writes the injected Gson and Dialog straight into a MarketDetailNewsFragment's fields, so those
 * fields must stay non-private and in this package.
 */
package com.pelleren.seg.ui.market_detail.fragment;

import android.app.Dialog;

import com.google.gson.Gson;

public final class MarketDetailNewsFragment_MembersInjector {
  public static void injectProgress(MarketDetailNewsFragment instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectGson(MarketDetailNewsFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
