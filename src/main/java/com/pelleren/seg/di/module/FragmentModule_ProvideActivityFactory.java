/*
 * Exposes FragmentModule.provideActivity as a Provider, reading the fragment's activity anew on
 * each get().
 */
package com.pelleren.seg.di.module;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideActivityFactory implements Provider {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static FragmentModule_ProvideActivityFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(FragmentModule module) {
    Activity provided = module.provideActivity();
    // Fragment.getActivity gives null for a detached fragment, so requesting the Activity before
    // attachment or after detachment throws NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
