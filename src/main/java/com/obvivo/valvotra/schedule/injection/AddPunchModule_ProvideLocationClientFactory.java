/*
 * Obtains a FusedLocationProviderClient for the unscheduled-punch screen by delegating to
 * AddPunchModule.provideLocationClient with an UnscheduledPunchActivity. The activity comes from a
 * Provider and is fetched at request time. The module's result is checked for null before it is
 * returned.
 */
package com.obvivo.valvotra.schedule.injection;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** @see com.obvivo.valvotra.schedule.injection.AddPunchModule#provideLocationClient */
public final class AddPunchModule_ProvideLocationClientFactory
    implements Factory<FusedLocationProviderClient> {
  /**
   * Module instance whose provideLocationClient method does the actual creation.
   */
  private final AddPunchModule module;

  private final Provider<UnscheduledPunchActivity> activityProvider;

  public AddPunchModule_ProvideLocationClientFactory(
      AddPunchModule module, Provider<UnscheduledPunchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, activityProvider);
  }

  public static FusedLocationProviderClient provideInstance(
      AddPunchModule module, Provider<UnscheduledPunchActivity> activityProvider) {
    // The activity is resolved on each call, so each get() passes whatever activity the provider
    // yields at that moment.
    return proxyProvideLocationClient(module, activityProvider.get());
  }

  public static AddPunchModule_ProvideLocationClientFactory create(
      AddPunchModule module, Provider<UnscheduledPunchActivity> activityProvider) {
    return new AddPunchModule_ProvideLocationClientFactory(module, activityProvider);
  }

  public static FusedLocationProviderClient proxyProvideLocationClient(
      AddPunchModule instance, UnscheduledPunchActivity activity) {
    // checkNotNull throws a NullPointerException with the given message if the module method
    // returns null, so callers never receive a null client.
    return Preconditions.checkNotNull(
        instance.provideLocationClient(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
