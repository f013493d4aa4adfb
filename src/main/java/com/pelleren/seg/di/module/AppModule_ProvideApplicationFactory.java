/*
 * Provider that gets the Application from an AppModule: get and the static provideApplication both
 * call module.provideApplication and reject a null result.
 */
package com.pelleren.seg.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AppModule module) {
    Application provided = module.provideApplication();
    // A null from the module makes checkNotNull throw NullPointerException with this message
    // instead of returning null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
