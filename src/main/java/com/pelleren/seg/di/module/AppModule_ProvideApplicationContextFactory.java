/*
 * Exposes AppModule.provideApplicationContext as a Provider of App; the result is simply the App
 * passed to the AppModule constructor.
 */
package com.pelleren.seg.di.module;

import com.pelleren.seg.App;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static App provideApplicationContext(AppModule module) {
    App provided = module.provideApplicationContext();
    // If the AppModule was built with a null App, this check throws NullPointerException with the
    // message below.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
