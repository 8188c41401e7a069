/*
 * Builds ScheduleRemoteImpl objects for Dagger from three providers: the API interface, a schedule
 * model mapper and a punch model mapper. The providers are stored once, when the factory is
 * constructed. Each get() call hands them to provideInstance, which pulls one value from each and
 * calls the ScheduleRemoteImpl constructor, so every get() returns a new ScheduleRemoteImpl.
 * create() wraps the providers in a new factory. newScheduleRemoteImpl skips providers for callers
 * that already hold the three values.
 */
package com.obvivo.valvotra.schedule.remote;

import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.schedule.remote.mapper.PunchModelMapper;
import com.obvivo.valvotra.schedule.remote.mapper.ScheduleModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRemoteImpl_Factory implements Factory<ScheduleRemoteImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<ScheduleModelMapper> scheduleModelMapperProvider;

  private final Provider<PunchModelMapper> punchModelMapperProvider;

  public ScheduleRemoteImpl_Factory(Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ScheduleModelMapper> scheduleModelMapperProvider,
      Provider<PunchModelMapper> punchModelMapperProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.scheduleModelMapperProvider = scheduleModelMapperProvider;
    this.punchModelMapperProvider = punchModelMapperProvider;
  }

  @Override
  public ScheduleRemoteImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, scheduleModelMapperProvider, punchModelMapperProvider);
  }

  public static ScheduleRemoteImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ScheduleModelMapper> scheduleModelMapperProvider,
      Provider<PunchModelMapper> punchModelMapperProvider) {
    // Values are pulled in constructor order: API, schedule mapper, then punch mapper. Whether a
    // provider hands back a shared object or a fresh one is decided by that provider, not here.
    return new ScheduleRemoteImpl(obvivoApiInterfaceProvider.get(), scheduleModelMapperProvider.get(), punchModelMapperProvider.get());
  }

  public static ScheduleRemoteImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ScheduleModelMapper> scheduleModelMapperProvider,
      Provider<PunchModelMapper> punchModelMapperProvider) {
    return new ScheduleRemoteImpl_Factory(obvivoApiInterfaceProvider, scheduleModelMapperProvider, punchModelMapperProvider);
  }

  /**
   * Takes ready values instead of providers, so no provider lookup happens.
   */
  public static ScheduleRemoteImpl newScheduleRemoteImpl(ObvivoApiInterface obvivoApiInterface,
      ScheduleModelMapper scheduleModelMapper, PunchModelMapper punchModelMapper) {
    return new ScheduleRemoteImpl(obvivoApiInterface, scheduleModelMapper, punchModelMapper);
  }
}
