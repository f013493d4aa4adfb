/*
 * Supplies a cached Gson through getGson(), built from the UtilAppModule that the Builder requires
 * alongside an AppModule. The Builder rejects null modules at once and missing ones at build().
 * Initialization wraps the Gson factory in DoubleCheck, so the first getGson() asks the module and
 * later calls return that same instance.
 */
package com.pelleren.seg.di.component;

import com.pelleren.seg.di.module.AppModule;
import com.pelleren.seg.di.module.AppModule_ProvideApplicationContextFactory;
import com.pelleren.seg.di.module.AppModule_ProvideApplicationFactory;
import com.pelleren.seg.di.module.UtilAppModule;
import com.pelleren.seg.di.module.UtilAppModule_ProvideGsonFactory;
import com.pelleren.seg.di.module.UtilAppModule_ProvidesSharedPreferencesFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every getGson() on this component returns this provider's single Gson, so activities injected
   * through components built on it share one Gson.
   */
  private Provider<Gson> provideGsonProvider;

  private DaggerAppComponent(AppModule appModuleParam, UtilAppModule utilAppModuleParam) {
    initialize(appModuleParam, utilAppModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final UtilAppModule utilAppModuleParam) {
    DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    DoubleCheck.provider(UtilAppModule_ProvidesSharedPreferencesFactory.create(utilAppModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(UtilAppModule_ProvideGsonFactory.create(utilAppModuleParam));
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private UtilAppModule utilAppModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder utilAppModule(UtilAppModule utilAppModule) {
      this.utilAppModule = Preconditions.checkNotNull(utilAppModule);
      return this;
    }

    /**
     * Both modules are required; for example, builder().utilAppModule(u).build() throws
     * IllegalStateException for AppModule before the constructor runs.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(utilAppModule, UtilAppModule.class);
      return new DaggerAppComponent(appModule, utilAppModule);
    }
  }
}
