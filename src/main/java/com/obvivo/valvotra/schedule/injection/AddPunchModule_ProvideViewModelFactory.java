/*
 * Yields the UnscheduledPunchViewModel by calling AddPunchModule.provideViewModel with the
 * activity and an UnscheduledPunchViewModelFactory. Both inputs come from Providers resolved on
 * each request, so the module method gets the activity and factory current at that moment. The
 * result must not be null.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPunchModule_ProvideViewModelFactory
    implements Factory<UnscheduledPunchViewModel> {
  private final AddPunchModule module;

  /**
   * The screen the view model belongs to, passed as the first argument to the module method.
   */
  private final Provider<UnscheduledPunchActivity> activityProvider;

  /**
   * Factory for view model objects; the module decides how it is combined with the activity.
   */
  private final Provider<UnscheduledPunchViewModelFactory> factoryProvider;

  public AddPunchModule_ProvideViewModelFactory(
      AddPunchModule module,
      Provider<UnscheduledPunchActivity> activityProvider,
      Provider<UnscheduledPunchViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UnscheduledPunchViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static UnscheduledPunchViewModel provideInstance(
      AddPunchModule module,
      Provider<UnscheduledPunchActivity> activityProvider,
      Provider<UnscheduledPunchViewModelFactory> factoryProvider) {
    // The activity is resolved before the factory, matching the parameter order of
    // provideViewModel.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static AddPunchModule_ProvideViewModelFactory create(
      AddPunchModule module,
      Provider<UnscheduledPunchActivity> activityProvider,
      Provider<UnscheduledPunchViewModelFactory> factoryProvider) {
    return new AddPunchModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static UnscheduledPunchViewModel proxyProvideViewModel(
      AddPunchModule instance,
      UnscheduledPunchActivity activity,
      UnscheduledPunchViewModelFactory factory) {
    // A null from provideViewModel becomes an immediate NullPointerException here, carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
