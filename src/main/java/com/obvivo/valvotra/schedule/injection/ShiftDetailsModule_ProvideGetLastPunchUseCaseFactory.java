/*
 * Supplies a GetLastPunchTimeUseCase by passing the GetLastPunchTimeTimeUseCaseImpl from
 * timeUseCaseProvider to ShiftDetailsModule.provideGetLastPunchUseCase. The instance method get()
 * and the static provideInstance share one path: resolve the provider, then call
 * proxyProvideGetLastPunchUseCase to invoke the module and reject null. create and the constructor
 * store the module and provider and do no other work.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory implements Factory<GetLastPunchTimeUseCase> {
  private final ShiftDetailsModule module;

  /**
   * Typed to the implementation class; the module method decides what value of the interface type
   * is returned.
   */
  private final Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider;

  public ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory(ShiftDetailsModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    this.module = module;
    this.timeUseCaseProvider = timeUseCaseProvider;
  }

  @Override
  public GetLastPunchTimeUseCase get() {
    return provideInstance(module, timeUseCaseProvider);
  }

  public static GetLastPunchTimeUseCase provideInstance(ShiftDetailsModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    return proxyProvideGetLastPunchUseCase(module, timeUseCaseProvider.get());
  }

  public static ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory create(
      ShiftDetailsModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    return new ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory(module, timeUseCaseProvider);
  }

  public static GetLastPunchTimeUseCase proxyProvideGetLastPunchUseCase(
      ShiftDetailsModule instance, GetLastPunchTimeTimeUseCaseImpl timeUseCase) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetLastPunchUseCase(timeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
