/*
 * Supplies an Android Context by passing the ScheduleActivity from its provider to
 * ScheduleActivityModule.provideContext and rejecting a null result.
 */
package com.obvivo.valvotra.schedule.injection;

import android.content.Context;

import com.obvivo.valvotra.schedule.view.ScheduleActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideContextFactory implements Factory<Context> {
  private final ScheduleActivityModule module;

  /**
   * Source of the activity; get() is called on it again for every Context request.
   */
  private final Provider<ScheduleActivity> activityProvider;

  public ScheduleActivityModule_ProvideContextFactory(
      ScheduleActivityModule module, Provider<ScheduleActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(
      ScheduleActivityModule module, Provider<ScheduleActivity> activityProvider) {
    return proxyProvideContext(module, activityProvider.get());
  }

  public static ScheduleActivityModule_ProvideContextFactory create(
      ScheduleActivityModule module, Provider<ScheduleActivity> activityProvider) {
    return new ScheduleActivityModule_ProvideContextFactory(module, activityProvider);
  }

  /**
   * Whether the returned Context is the activity itself or something derived from it is up to
   * provideContext. This method only enforces that the result is non-null, throwing a
   * NullPointerException otherwise.
   */
  public static Context proxyProvideContext(
      ScheduleActivityModule instance, ScheduleActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideContext(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
