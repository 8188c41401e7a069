/*
 * Supplies a GetScheduleFromRemoteUseCase by handing an implementation taken from a Provider to
 * ScheduleActivityModule.provideRefreshScheduleUseCase. get() delegates to the static
 * provideInstance, which fetches the implementation and passes it to
 * proxyProvideRefreshScheduleUseCase, where the module's result is null-checked. create builds an
 * instance that holds the module and provider for as long as the factory lives.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory implements Factory<GetScheduleFromRemoteUseCase> {
  private final ScheduleActivityModule module;

  /**
   * Queried once per get() call; this class keeps no copy of what it returns, so any reuse depends
   * on the provider itself.
   */
  private final Provider<GetScheduleFromRemoteUseCaseImpl> fromRemoteUseCaseProvider;

  public ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory(ScheduleActivityModule module,
      Provider<GetScheduleFromRemoteUseCaseImpl> fromRemoteUseCaseProvider) {
    this.module = module;
    this.fromRemoteUseCaseProvider = fromRemoteUseCaseProvider;
  }

  @Override
  public GetScheduleFromRemoteUseCase get() {
    return provideInstance(module, fromRemoteUseCaseProvider);
  }

  public static GetScheduleFromRemoteUseCase provideInstance(ScheduleActivityModule module,
      Provider<GetScheduleFromRemoteUseCaseImpl> fromRemoteUseCaseProvider) {
    return proxyProvideRefreshScheduleUseCase(module, fromRemoteUseCaseProvider.get());
  }

  public static ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory create(
      ScheduleActivityModule module,
      Provider<GetScheduleFromRemoteUseCaseImpl> fromRemoteUseCaseProvider) {
    return new ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory(module, fromRemoteUseCaseProvider);
  }

  public static GetScheduleFromRemoteUseCase proxyProvideRefreshScheduleUseCase(
      ScheduleActivityModule instance, GetScheduleFromRemoteUseCaseImpl fromRemoteUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideRefreshScheduleUseCase(fromRemoteUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
