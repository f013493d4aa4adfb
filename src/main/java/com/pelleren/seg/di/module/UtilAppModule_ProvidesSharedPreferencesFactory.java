/*
 * Exposes UtilAppModule.providesSharedPreferences as a Provider; every get() reaches
 * PreferenceManager.getDefaultSharedPreferences through the module, with no caching in this class.
 */
package com.pelleren.seg.di.module;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilAppModule_ProvidesSharedPreferencesFactory implements Provider {
  private final UtilAppModule module;

  public UtilAppModule_ProvidesSharedPreferencesFactory(UtilAppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module);
  }

  public static UtilAppModule_ProvidesSharedPreferencesFactory create(UtilAppModule module) {
    return new UtilAppModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPreferences providesSharedPreferences(UtilAppModule module) {
    SharedPreferences provided = module.providesSharedPreferences();
    // Null from the module would throw NullPointerException with this message rather than be
    // returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
