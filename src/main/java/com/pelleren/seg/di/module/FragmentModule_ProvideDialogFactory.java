/*
 * Exposes FragmentModule.provideDialog as a Provider; each get() asks DialogUtils again for a
 * progress dialog tied to the fragment's current activity.
 */
package com.pelleren.seg.di.module;

import android.app.Dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideDialogFactory implements Provider {
  private final FragmentModule module;

  public FragmentModule_ProvideDialogFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return provideDialog(module);
  }

  public static FragmentModule_ProvideDialogFactory create(FragmentModule module) {
    return new FragmentModule_ProvideDialogFactory(module);
  }

  public static Dialog provideDialog(FragmentModule module) {
    Dialog provided = module.provideDialog();
    // A null from DialogUtils is rejected with NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
