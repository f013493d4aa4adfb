/*
 * Exposes PresenterModule.providePurchaseVerify as a Provider, typed by the PurchaseVerifySubmit
 * contract; each get() returns a distinct PurchaseVerifySubmitPresenter.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePurchaseVerifyFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvidePurchaseVerifyFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PurchaseVerifySubmitMVP.Presenter get() {
    return providePurchaseVerify(module);
  }

  public static PurchaseVerifySubmitMVP.Presenter providePurchaseVerify(PresenterModule module) {
    PurchaseVerifySubmitMVP.Presenter provided = module.providePurchaseVerify();
    // Throws NullPointerException with this message on null; the shown module's constructor call
    // rules that out.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
