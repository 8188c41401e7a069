/*
 * Exposes PunchListViewSliceImpl to Dagger as the PunchListViewSlice interface by passing an impl
 * from implProvider to the module's provideViewSlice method. The impl needs an action LiveData, a
 * layout manager and an adapter, so a single get here can set off that whole chain of providers.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.injection;

import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PunchListViewSliceModule_ProvideViewSliceFactory implements Factory<PunchListViewSlice> {
  private final PunchListViewSliceModule module;

  private final Provider<PunchListViewSliceImpl> implProvider;

  public PunchListViewSliceModule_ProvideViewSliceFactory(PunchListViewSliceModule module,
      Provider<PunchListViewSliceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PunchListViewSlice get() {
    return provideInstance(module, implProvider);
  }

  public static PunchListViewSlice provideInstance(PunchListViewSliceModule module,
      Provider<PunchListViewSliceImpl> implProvider) {
    // The impl is fetched before the module method runs, so any failure while building it surfaces
    // here first.
    return proxyProvideViewSlice(module, implProvider.get());
  }

  public static PunchListViewSliceModule_ProvideViewSliceFactory create(
      PunchListViewSliceModule module, Provider<PunchListViewSliceImpl> implProvider) {
    return new PunchListViewSliceModule_ProvideViewSliceFactory(module, implProvider);
  }

  public static PunchListViewSlice proxyProvideViewSlice(PunchListViewSliceModule instance,
      PunchListViewSliceImpl impl) {
    // A null return from provideViewSlice throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewSlice(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
