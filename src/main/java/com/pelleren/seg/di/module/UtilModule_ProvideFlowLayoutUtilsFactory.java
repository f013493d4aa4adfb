/*
 * Exposes UtilModule.provideFlowLayoutUtils as a Provider; each get() constructs a fresh
 * FlowLayoutUtils for the module's Activity, so instances are not shared between callers.
 */
package com.pelleren.seg.di.module;

import com.pelleren.seg.utils.FlowLayoutUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideFlowLayoutUtilsFactory implements Provider {
  private final UtilModule module;

  public UtilModule_ProvideFlowLayoutUtilsFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public FlowLayoutUtils get() {
    return provideFlowLayoutUtils(module);
  }

  public static FlowLayoutUtils provideFlowLayoutUtils(UtilModule module) {
    FlowLayoutUtils provided = module.provideFlowLayoutUtils();
    // A just-constructed object is never null, so this check passes for the shown module.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
