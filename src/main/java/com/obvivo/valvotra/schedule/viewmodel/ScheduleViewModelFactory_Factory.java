/*
 * Builds ScheduleViewModelFactory objects from four use-case Providers. The Providers are stored
 * once, by the constructor or by create. Every get call goes through provideInstance, which
 * resolves each Provider and passes the four results to the ScheduleViewModelFactory constructor
 * in a fixed order. newScheduleViewModelFactory is the path for callers that already hold resolved
 * use cases.
 */
package com.obvivo.valvotra.schedule.viewmodel;

import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModelFactory_Factory implements Factory<ScheduleViewModelFactory> {
  private final Provider<GetScheduleFromDbUseCase> getScheduleFromDbUseCaseProvider;

  private final Provider<GetScheduleFromRemoteUseCase> geScheduleFromRemoteUseCaseProvider;

  private final Provider<ClearScheduleUseCase> clearScheduleUseCaseProvider;

  private final Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider;

  /**
   * Keeps the providers only and resolves none of them here, so building this object creates no
   * use case.
   */
  public ScheduleViewModelFactory_Factory(
      Provider<GetScheduleFromDbUseCase> getScheduleFromDbUseCaseProvider,
      Provider<GetScheduleFromRemoteUseCase> geScheduleFromRemoteUseCaseProvider,
      Provider<ClearScheduleUseCase> clearScheduleUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider) {
    this.getScheduleFromDbUseCaseProvider = getScheduleFromDbUseCaseProvider;
    this.geScheduleFromRemoteUseCaseProvider = geScheduleFromRemoteUseCaseProvider;
    this.clearScheduleUseCaseProvider = clearScheduleUseCaseProvider;
    this.getLastPunchTimeUseCaseProvider = getLastPunchTimeUseCaseProvider;
  }

  /**
   * Returns a new ScheduleViewModelFactory on every call, because provideInstance always runs the
   * constructor. Whether the use cases inside are shared between those factories depends on the
   * providers.
   */
  @Override
  public ScheduleViewModelFactory get() {
    return provideInstance(getScheduleFromDbUseCaseProvider, geScheduleFromRemoteUseCaseProvider, clearScheduleUseCaseProvider, getLastPunchTimeUseCaseProvider);
  }

  /**
   * Calls get on the providers left to right: database, remote, clear, then last punch time. This
   * argument order must match the ScheduleViewModelFactory constructor, and if any get throws, no
   * factory is built.
   */
  public static ScheduleViewModelFactory provideInstance(
      Provider<GetScheduleFromDbUseCase> getScheduleFromDbUseCaseProvider,
      Provider<GetScheduleFromRemoteUseCase> geScheduleFromRemoteUseCaseProvider,
      Provider<ClearScheduleUseCase> clearScheduleUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider) {
    return new ScheduleViewModelFactory(getScheduleFromDbUseCaseProvider.get(), geScheduleFromRemoteUseCaseProvider.get(), clearScheduleUseCaseProvider.get(), getLastPunchTimeUseCaseProvider.get());
  }

  public static ScheduleViewModelFactory_Factory create(
      Provider<GetScheduleFromDbUseCase> getScheduleFromDbUseCaseProvider,
      Provider<GetScheduleFromRemoteUseCase> geScheduleFromRemoteUseCaseProvider,
      Provider<ClearScheduleUseCase> clearScheduleUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider) {
    return new ScheduleViewModelFactory_Factory(getScheduleFromDbUseCaseProvider, geScheduleFromRemoteUseCaseProvider, clearScheduleUseCaseProvider, getLastPunchTimeUseCaseProvider);
  }

  /**
   * Skips the providers and wires the given instances straight in, with no null checks.
   */
  public static ScheduleViewModelFactory newScheduleViewModelFactory(
      GetScheduleFromDbUseCase gsfduc, GetScheduleFromRemoteUseCase gsfruc,
      ClearScheduleUseCase csuc, GetLastPunchTimeUseCase glptuc) {
    return new ScheduleViewModelFactory(gsfduc, gsfruc, csuc, glptuc);
  }
}
