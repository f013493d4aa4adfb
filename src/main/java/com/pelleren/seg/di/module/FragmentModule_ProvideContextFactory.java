/*
 * Provider that gets a Context from a FragmentModule: get and the static provideContext both call
 * module.provideContext and reject a null result.
 */
package com.pelleren.seg.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideContextFactory implements Provider {
  private final FragmentModule module;

  public FragmentModule_ProvideContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FragmentModule_ProvideContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvideContextFactory(module);
  }

  public static Context provideContext(FragmentModule module) {
    Context provided = module.provideContext();
    // A null from the module makes checkNotNull throw NullPointerException with this message
    // instead of returning null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
