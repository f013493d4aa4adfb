/*
 * Exposes PresenterModule.provideBadge as a Provider; every get() produces a separate
 * BadgePresenter sharing the module's Context.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.add_fund.BadgeMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideBadgeFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvideBadgeFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BadgeMVP.Presenter get() {
    return provideBadge(module);
  }

  public static BadgeMVP.Presenter provideBadge(PresenterModule module) {
    BadgeMVP.Presenter provided = module.provideBadge();
    // The module's constructor call never yields null, so this NullPointerException path is not
    // reached.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
