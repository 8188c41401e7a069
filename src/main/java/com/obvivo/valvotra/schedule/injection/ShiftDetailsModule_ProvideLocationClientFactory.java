/*
 * Supplies a FusedLocationProviderClient by passing the ShiftDetailsActivity from activityProvider
 * to ShiftDetailsModule.provideLocationClient. get() forwards to provideInstance, which resolves
 * the activity and calls proxyProvideLocationClient to invoke the module and null-check the client
 * it returns. The factory keeps only the module and provider, so each get() resolves the activity
 * and calls the module again.
 */
package com.obvivo.valvotra.schedule.injection;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideLocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final ShiftDetailsModule module;

  private final Provider<ShiftDetailsActivity> activityProvider;

  public ShiftDetailsModule_ProvideLocationClientFactory(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, activityProvider);
  }

  public static FusedLocationProviderClient provideInstance(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    return proxyProvideLocationClient(module, activityProvider.get());
  }

  public static ShiftDetailsModule_ProvideLocationClientFactory create(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    return new ShiftDetailsModule_ProvideLocationClientFactory(module, activityProvider);
  }

  public static FusedLocationProviderClient proxyProvideLocationClient(ShiftDetailsModule instance,
      ShiftDetailsActivity activity) {
    // A null client from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationClient(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
