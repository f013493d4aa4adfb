/*
 * Exposes UtilModule.provideDialogApp as a Provider; each get() yields a new DialogApp on the
 * module's Activity, built with both boolean flags false.
 */
package com.pelleren.seg.di.module;

import com.pelleren.seg.ui.dialog.DialogApp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideDialogAppFactory implements Provider {
  private final UtilModule module;

  public UtilModule_ProvideDialogAppFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public DialogApp get() {
    return provideDialogApp(module);
  }

  public static DialogApp provideDialogApp(UtilModule module) {
    DialogApp provided = module.provideDialogApp();
    // Cannot fail for the shown module, since a constructor result is never null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
