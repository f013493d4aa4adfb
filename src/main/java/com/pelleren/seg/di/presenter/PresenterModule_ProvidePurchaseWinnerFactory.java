/*
 * Exposes PresenterModule.providePurchaseWinner as a Provider; each get() returns a new
 * PurchaseWinnerPresenter built on the module's Context, never a shared one.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePurchaseWinnerFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvidePurchaseWinnerFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PurchaseWinnerMVP.Presenter get() {
    return providePurchaseWinner(module);
  }

  public static PurchaseWinnerMVP.Presenter providePurchaseWinner(PresenterModule module) {
    PurchaseWinnerMVP.Presenter provided = module.providePurchaseWinner();
    // A null here would throw NullPointerException with this message; the shown module always
    // returns a constructed presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
