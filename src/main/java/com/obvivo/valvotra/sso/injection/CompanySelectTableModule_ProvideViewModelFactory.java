/*
 * Supplies a CompanySelectViewModel by resolving the CompanySelectTableActivity and the
 * CompanySelectViewModelFactory from their providers and passing both to the module's
 * provideViewModel. The two providers are fixed at construction but queried only inside
 * provideInstance. Every get() therefore resolves both again and calls the module again, and no
 * view model is stored here.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel;
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanySelectTableModule_ProvideViewModelFactory implements Factory<CompanySelectViewModel> {
  private final CompanySelectTableModule module;

  private final Provider<CompanySelectTableActivity> activityProvider;

  private final Provider<CompanySelectViewModelFactory> factoryProvider;

  public CompanySelectTableModule_ProvideViewModelFactory(CompanySelectTableModule module,
      Provider<CompanySelectTableActivity> activityProvider,
      Provider<CompanySelectViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CompanySelectViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static CompanySelectViewModel provideInstance(CompanySelectTableModule module,
      Provider<CompanySelectTableActivity> activityProvider,
      Provider<CompanySelectViewModelFactory> factoryProvider) {
    // Arguments are evaluated left to right, so the activity is obtained before the view-model
    // factory. If the activity provider throws, the factory provider is not reached.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static CompanySelectTableModule_ProvideViewModelFactory create(
      CompanySelectTableModule module, Provider<CompanySelectTableActivity> activityProvider,
      Provider<CompanySelectViewModelFactory> factoryProvider) {
    return new CompanySelectTableModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  /**
   * Static so callers that already hold an activity and a factory can reach the module binding
   * directly, without providers.
   */
  public static CompanySelectViewModel proxyProvideViewModel(CompanySelectTableModule module,
      CompanySelectTableActivity activity, CompanySelectViewModelFactory factory) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // injection fails here rather than later in a consumer.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
