/*
 * Builds ShiftDetailsViewModelFactory objects from five Providers: a String uid, three use cases
 * and a SimpleDateFormat. The constructor and create only keep the Providers. Each get delegates
 * to provideInstance, which resolves all five and constructs a new factory.
 * newShiftDetailsViewModelFactory takes values that are already resolved.
 */
package com.obvivo.valvotra.schedule.viewmodel;

import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class ShiftDetailsViewModelFactory_Factory implements Factory<ShiftDetailsViewModelFactory> {
  /**
   * The uid comes from a plain Provider<String>, so the factory receives whatever that binding
   * yields at the moment get runs, not at the moment this object was built.
   */
  private final Provider<String> uidProvider;

  private final Provider<GetShiftUseCase> getShiftUseCaseProvider;

  private final Provider<PerformPunchUseCase> performPunchUseCaseProvider;

  private final Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider;

  private final Provider<SimpleDateFormat> dateFormatProvider;

  public ShiftDetailsViewModelFactory_Factory(Provider<String> uidProvider,
      Provider<GetShiftUseCase> getShiftUseCaseProvider,
      Provider<PerformPunchUseCase> performPunchUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.uidProvider = uidProvider;
    this.getShiftUseCaseProvider = getShiftUseCaseProvider;
    this.performPunchUseCaseProvider = performPunchUseCaseProvider;
    this.getLastPunchTimeUseCaseProvider = getLastPunchTimeUseCaseProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * Each call resolves all five providers again and builds a new factory.
   */
  @Override
  public ShiftDetailsViewModelFactory get() {
    return provideInstance(uidProvider, getShiftUseCaseProvider, performPunchUseCaseProvider, getLastPunchTimeUseCaseProvider, dateFormatProvider);
  }

  /**
   * The five get calls run in parameter order, and their results go to the constructor in that
   * same order. If one of them throws, no factory is built.
   */
  public static ShiftDetailsViewModelFactory provideInstance(Provider<String> uidProvider,
      Provider<GetShiftUseCase> getShiftUseCaseProvider,
      Provider<PerformPunchUseCase> performPunchUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new ShiftDetailsViewModelFactory(uidProvider.get(), getShiftUseCaseProvider.get(), performPunchUseCaseProvider.get(), getLastPunchTimeUseCaseProvider.get(), dateFormatProvider.get());
  }

  public static ShiftDetailsViewModelFactory_Factory create(Provider<String> uidProvider,
      Provider<GetShiftUseCase> getShiftUseCaseProvider,
      Provider<PerformPunchUseCase> performPunchUseCaseProvider,
      Provider<GetLastPunchTimeUseCase> getLastPunchTimeUseCaseProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new ShiftDetailsViewModelFactory_Factory(uidProvider, getShiftUseCaseProvider, performPunchUseCaseProvider, getLastPunchTimeUseCaseProvider, dateFormatProvider);
  }

  /**
   * Calls the constructor directly with values the caller supplies, so the date format passed in
   * is the very instance the factory receives.
   */
  public static ShiftDetailsViewModelFactory newShiftDetailsViewModelFactory(String uid,
      GetShiftUseCase gsuc, PerformPunchUseCase ppuc, GetLastPunchTimeUseCase glptuc,
      SimpleDateFormat format) {
    return new ShiftDetailsViewModelFactory(uid, gsuc, ppuc, glptuc, format);
  }
}
