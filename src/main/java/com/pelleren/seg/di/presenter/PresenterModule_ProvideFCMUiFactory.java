/*
 * Exposes PresenterModule.provideFCMUi as a Provider of the FCM UI presenter, returning a new
 * FCMPresenterUi on each get().
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.seg.fcm_mvp.FCMMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFCMUiFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvideFCMUiFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FCMMVP.PresenterUi get() {
    return provideFCMUi(module);
  }

  public static FCMMVP.PresenterUi provideFCMUi(PresenterModule module) {
    FCMMVP.PresenterUi provided = module.provideFCMUi();
    // Guards the non-null contract; the shown module cannot return null here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
