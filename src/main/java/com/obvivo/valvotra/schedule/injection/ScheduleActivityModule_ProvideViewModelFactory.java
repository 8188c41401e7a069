/*
 * Supplies a ScheduleViewModel by passing the ScheduleActivity and a ScheduleViewModelFactory,
 * each obtained from its own Provider, to ScheduleActivityModule.provideViewModel. get() forwards
 * to provideInstance, which resolves both providers and calls proxyProvideViewModel to invoke the
 * module and reject a null result. create and the constructor only store the module and the two
 * providers.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.view.ScheduleActivity;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideViewModelFactory implements Factory<ScheduleViewModel> {
  private final ScheduleActivityModule module;

  private final Provider<ScheduleActivity> activityProvider;

  private final Provider<ScheduleViewModelFactory> factoryProvider;

  public ScheduleActivityModule_ProvideViewModelFactory(ScheduleActivityModule module,
      Provider<ScheduleActivity> activityProvider,
      Provider<ScheduleViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static ScheduleViewModel provideInstance(ScheduleActivityModule module,
      Provider<ScheduleActivity> activityProvider,
      Provider<ScheduleViewModelFactory> factoryProvider) {
    // Java evaluates arguments left to right, so the activity provider is resolved before the
    // factory provider, and both are fetched afresh on every call.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static ScheduleActivityModule_ProvideViewModelFactory create(
      ScheduleActivityModule module, Provider<ScheduleActivity> activityProvider,
      Provider<ScheduleViewModelFactory> factoryProvider) {
    return new ScheduleActivityModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static ScheduleViewModel proxyProvideViewModel(ScheduleActivityModule instance,
      ScheduleActivity activity, ScheduleViewModelFactory factory) {
    // A null from provideViewModel raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
