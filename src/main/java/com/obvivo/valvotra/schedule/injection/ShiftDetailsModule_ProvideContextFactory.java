/*
 * Exposes a Context for injection by passing the ShiftDetailsActivity from activityProvider to
 * ShiftDetailsModule.provideContext. get() runs provideInstance, which resolves the activity and
 * hands it to proxyProvideContext, where the module result is null-checked. Only the module and
 * the activity provider are held, and nothing is cached between calls.
 */
package com.obvivo.valvotra.schedule.injection;

import android.content.Context;

import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideContextFactory implements Factory<Context> {
  private final ShiftDetailsModule module;

  private final Provider<ShiftDetailsActivity> activityProvider;

  public ShiftDetailsModule_ProvideContextFactory(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    return proxyProvideContext(module, activityProvider.get());
  }

  public static ShiftDetailsModule_ProvideContextFactory create(ShiftDetailsModule module,
      Provider<ShiftDetailsActivity> activityProvider) {
    return new ShiftDetailsModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(ShiftDetailsModule instance,
      ShiftDetailsActivity activity) {
    // A null Context from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
