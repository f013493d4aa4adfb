/*
 * Exposes ActivityModule.provideDialog as a Provider; get() calls the static provideDialog, so
 * each request goes back to the module and nothing is cached here.
 */
package com.pelleren.seg.di.module;

import android.app.Dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDialogFactory implements Provider {
  private final ActivityModule module;

  public ActivityModule_ProvideDialogFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return provideDialog(module);
  }

  public static ActivityModule_ProvideDialogFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDialogFactory(module);
  }

  public static Dialog provideDialog(ActivityModule module) {
    Dialog provided = module.provideDialog();
    // Null from the module ends in a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
