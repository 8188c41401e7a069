/*
 * Supplies a location SettingsClient by passing the ShiftDetailsActivity from activityProvider to
 * ShiftDetailsModule.provideLocationSettingsClient. get() goes through provideInstance, which
 * resolves the activity, and then through proxyProvideLocationSettingsClient, which calls the
 * module and checks its result for null. Nothing is cached, so every get() repeats both the
 * provider lookup and the module call.
 */
package com.obvivo.valvotra.schedule.injection;

import com.google.android.gms.location.SettingsClient;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideLocationSettingsClientFactory implements Factory<SettingsClient> {
  private final ShiftDetailsModule module;

  private final Provider<ShiftDetailsActivity> activityProvider;

  public ShiftDetailsModule_ProvideLocationSettingsClientFactory(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsClient get() {
    return provideInstance(module, activityProvider);
  }

  public static SettingsClient provideInstance(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    return proxyProvideLocationSettingsClient(module, activityProvider.get());
  }

  public static ShiftDetailsModule_ProvideLocationSettingsClientFactory create(
      ShiftDetailsModule module, Provider<ShiftDetailsActivity> activityProvider) {
    return new ShiftDetailsModule_ProvideLocationSettingsClientFactory(module, activityProvider);
  }

  public static SettingsClient proxyProvideLocationSettingsClient(ShiftDetailsModule instance,
      ShiftDetailsActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null client never reaches the caller.
    return Preconditions.checkNotNull(instance.provideLocationSettingsClient(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
