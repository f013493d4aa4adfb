/*
 * Exposes PresenterModule.providePurchaseUsed as a Provider; the static method can also be called
 * directly with a module, bypassing any Provider instance.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePurchaseUsedFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvidePurchaseUsedFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PurchaseUsedMVP.Presenter get() {
    return providePurchaseUsed(module);
  }

  public static PurchaseUsedMVP.Presenter providePurchaseUsed(PresenterModule module) {
    // Each call creates a new PurchaseUsedPresenter, never null for the shown module.
    PurchaseUsedMVP.Presenter provided = module.providePurchaseUsed();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
