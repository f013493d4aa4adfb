package com.pelleren.seg.ui.main.activity;

import com.pelleren.seg.ui.main.adapter.DrawerMenuExpandAdapter;

/**
 * Holds MainActivity for the drawer adapter's language callback and forwards it to
 * onChangeNotification.
 */
public final class MainActivityCallbackLanguage implements DrawerMenuExpandAdapter.CallbackLanguage {
  public final MainActivity activity;

  public MainActivityCallbackLanguage(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCallbackLanguage(boolean isEnable) {
    activity.onChangeNotification(isEnable);
  }
}
