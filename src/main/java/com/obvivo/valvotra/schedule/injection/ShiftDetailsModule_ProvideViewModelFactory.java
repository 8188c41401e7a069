/*
 * Supplies a ShiftDetailsViewModel by passing the ShiftDetailsActivity and a
 * ShiftDetailsViewModelFactory, each from its own Provider, to
 * ShiftDetailsModule.provideViewModel. get() calls the static provideInstance, which resolves both
 * providers and passes the results to proxyProvideViewModel, where the module is invoked and a
 * null result is rejected. create and the constructor store the module and both providers without
 * calling them.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideViewModelFactory implements Factory<ShiftDetailsViewModel> {
  private final ShiftDetailsModule module;

  private final Provider<ShiftDetailsActivity> activityProvider;

  private final Provider<ShiftDetailsViewModelFactory> factoryProvider;

  public ShiftDetailsModule_ProvideViewModelFactory(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider,
      Provider<ShiftDetailsViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ShiftDetailsViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static ShiftDetailsViewModel provideInstance(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider,
      Provider<ShiftDetailsViewModelFactory> factoryProvider) {
    // Java evaluates the arguments left to right, so the activity is fetched before the factory,
    // and both are fetched on every call.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static ShiftDetailsModule_ProvideViewModelFactory create(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider,
      Provider<ShiftDetailsViewModelFactory> factoryProvider) {
    return new ShiftDetailsModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static ShiftDetailsViewModel proxyProvideViewModel(ShiftDetailsModule instance,
      ShiftDetailsActivity activity, ShiftDetailsViewModelFactory factory) {
    // A null view model from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
