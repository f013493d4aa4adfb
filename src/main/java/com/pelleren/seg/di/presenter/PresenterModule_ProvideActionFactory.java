/*
 * Exposes PresenterModule.provideAction as a Provider; each get() builds a new ActionPresenter
 * through the module, so two injections receive two presenters.
 */
package com.pelleren.seg.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActionFactory implements Provider {
  private final PresenterModule module;

  public PresenterModule_ProvideActionFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ActionMVP.Presenter get() {
    return provideAction(module);
  }

  public static ActionMVP.Presenter provideAction(PresenterModule module) {
    ActionMVP.Presenter provided = module.provideAction();
    // Always passes for the shown module, since it returns a freshly constructed presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
