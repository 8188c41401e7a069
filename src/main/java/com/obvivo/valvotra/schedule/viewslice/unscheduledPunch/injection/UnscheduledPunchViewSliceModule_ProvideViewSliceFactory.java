/*
 * Binds UnscheduledPunchViewSliceImpl to the UnscheduledPunchViewSlice interface through the
 * module's provideViewSlice method. Each get first draws an implementation from implProvider. It
 * then passes the module and that implementation to proxyProvideViewSlice, which returns the
 * module's answer after a null check. create and the constructor only store the two references, so
 * nothing is built until get runs.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection;

import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnscheduledPunchViewSliceModule_ProvideViewSliceFactory implements Factory<UnscheduledPunchViewSlice> {
  private final UnscheduledPunchViewSliceModule module;

  /**
   * Source of implementations, consulted once per get call.
   */
  private final Provider<UnscheduledPunchViewSliceImpl> implProvider;

  public UnscheduledPunchViewSliceModule_ProvideViewSliceFactory(
      UnscheduledPunchViewSliceModule module,
      Provider<UnscheduledPunchViewSliceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UnscheduledPunchViewSlice get() {
    return provideInstance(module, implProvider);
  }

  public static UnscheduledPunchViewSlice provideInstance(
      UnscheduledPunchViewSliceModule module,
      Provider<UnscheduledPunchViewSliceImpl> implProvider) {
    return proxyProvideViewSlice(module, implProvider.get());
  }

  public static UnscheduledPunchViewSliceModule_ProvideViewSliceFactory create(
      UnscheduledPunchViewSliceModule module,
      Provider<UnscheduledPunchViewSliceImpl> implProvider) {
    return new UnscheduledPunchViewSliceModule_ProvideViewSliceFactory(module, implProvider);
  }

  public static UnscheduledPunchViewSlice proxyProvideViewSlice(
      UnscheduledPunchViewSliceModule instance, UnscheduledPunchViewSliceImpl impl) {
    // A null answer from provideViewSlice throws a NullPointerException with the fixed message
    // below.
    return Preconditions.checkNotNull(
        instance.provideViewSlice(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
