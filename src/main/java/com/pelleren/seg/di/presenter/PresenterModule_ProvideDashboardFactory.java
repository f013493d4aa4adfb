/*
 * Exposes PresenterModule.provideDashboard as a Provider; each get() creates another
 * DashboardPresenter, so state kept in one presenter is not seen through a later get().
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideDashboardFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvideDashboardFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DashboardMVP.Presenter get() {
    return provideDashboard(module);
  }

  public static DashboardMVP.Presenter provideDashboard(PresenterModule module) {
    DashboardMVP.Presenter provided = module.provideDashboard();
    // Passes for the shown module; a null would throw NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
