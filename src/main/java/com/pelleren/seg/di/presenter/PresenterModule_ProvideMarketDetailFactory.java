/*
 * Exposes PresenterModule.provideMarketDetail as a Provider; get() and the static
 * provideMarketDetail both end in a new MarketDetailPresenter built on the module's Context.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMarketDetailFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvideMarketDetailFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MarketDetailMVP.Presenter get() {
    return provideMarketDetail(module);
  }

  public static MarketDetailMVP.Presenter provideMarketDetail(PresenterModule module) {
    MarketDetailMVP.Presenter provided = module.provideMarketDetail();
    // Rejects null with NullPointerException, though the shown module always constructs a
    // presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
