/*
 * Sets the injected Gson and Dialog directly on a MarketDetailProductFragment, so its fields must
 * stay package-visible.
 */
package com.pelleren.seg.ui.market_detail.fragment;

import android.app.Dialog;

import com.google.gson.Gson;

public final class MarketDetailProductFragment_MembersInjector {
  public static void injectProgress(MarketDetailProductFragment instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectGson(MarketDetailProductFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
