package com.pelleren.seg.ui.main.activity;

import com.pelleren.seg.ui.main.adapter.DrawerMenuExpandAdapter;

/**
 * Holds MainActivity for the drawer adapter's language callback and declares no methods of its
 * own.
 */
public final class MainActivityCallbackLanguage implements DrawerMenuExpandAdapter.CallbackLanguage {
  public final MainActivity activity;

  public MainActivityCallbackLanguage(MainActivity activity) {
    this.activity = activity;
  }
}
