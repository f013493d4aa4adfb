/*
 * Assigns the injected Gson and Dialog directly to the package-visible fields of
 * MarketDetailAdsFragment, one static method per field.
 */
package com.pelleren.seg.ui.market_detail.fragment;

import android.app.Dialog;

import com.google.gson.Gson;

public final class MarketDetailAdsFragment_MembersInjector {
  public static void injectGson(MarketDetailAdsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(MarketDetailAdsFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
