/*
 * Supplies a GetShiftUseCase by handing the GetShiftUseCaseImpl from useCaseProvider to
 * ShiftDetailsModule.provideGetShiftUseCase. get() delegates to the static provideInstance, which
 * resolves the implementation and passes it to proxyProvideGetShiftUseCase, where the module's
 * return value is null-checked before it leaves the factory.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftDetailsModule_ProvideGetShiftUseCaseFactory implements Factory<GetShiftUseCase> {
  private final ShiftDetailsModule module;

  private final Provider<GetShiftUseCaseImpl> useCaseProvider;

  public ShiftDetailsModule_ProvideGetShiftUseCaseFactory(ShiftDetailsModule module,
      Provider<GetShiftUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetShiftUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GetShiftUseCase provideInstance(ShiftDetailsModule module,
      Provider<GetShiftUseCaseImpl> useCaseProvider) {
    // The provider is resolved once per call, and its result is not stored here.
    return proxyProvideGetShiftUseCase(module, useCaseProvider.get());
  }

  public static ShiftDetailsModule_ProvideGetShiftUseCaseFactory create(ShiftDetailsModule module,
      Provider<GetShiftUseCaseImpl> useCaseProvider) {
    return new ShiftDetailsModule_ProvideGetShiftUseCaseFactory(module, useCaseProvider);
  }

  public static GetShiftUseCase proxyProvideGetShiftUseCase(ShiftDetailsModule instance,
      GetShiftUseCaseImpl useCase) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideGetShiftUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
