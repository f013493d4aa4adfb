/*
 * Exposes ActivityModule.provideActivity as a Provider: get() routes to the static
 * provideActivity, which asks the module again on every call, and create() is a static way to
 * build the factory.
 */
package com.pelleren.seg.di.module;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityFactory implements Provider {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ActivityModule module) {
    Activity provided = module.provideActivity();
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
