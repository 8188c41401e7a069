/*
 * Supplies an android Context by resolving the CompanySelectTableActivity from its provider and
 * passing it to the module's provideContext. get() delegates to provideInstance, which resolves
 * the activity, and then to the proxy method, which calls the module and rejects null. The
 * provider and the module run again on each get().
 */
package com.obvivo.valvotra.sso.injection;

import android.content.Context;

import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanySelectTableModule_ProvideContextFactory implements Factory<Context> {
  private final CompanySelectTableModule module;

  private final Provider<CompanySelectTableActivity> activityProvider;

  public CompanySelectTableModule_ProvideContextFactory(CompanySelectTableModule module,
      Provider<CompanySelectTableActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(CompanySelectTableModule module,
      Provider<CompanySelectTableActivity> activityProvider) {
    // The activity is looked up per call, so the factory can be built before any activity exists.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static CompanySelectTableModule_ProvideContextFactory create(
      CompanySelectTableModule module, Provider<CompanySelectTableActivity> activityProvider) {
    return new CompanySelectTableModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(CompanySelectTableModule module,
      CompanySelectTableActivity activity) {
    // A null result from the module throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
