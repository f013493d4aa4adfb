/*
 * Exposes UtilAppModule.provideGson as a Provider; each get() calls the module again, which
 * constructs a new Gson instance every time.
 */
package com.pelleren.seg.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilAppModule_ProvideGsonFactory implements Provider {
  private final UtilAppModule module;

  public UtilAppModule_ProvideGsonFactory(UtilAppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static UtilAppModule_ProvideGsonFactory create(UtilAppModule module) {
    return new UtilAppModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(UtilAppModule module) {
    Gson provided = module.provideGson();
    // The module returns a newly constructed Gson, so this check cannot fail for the shown module.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
