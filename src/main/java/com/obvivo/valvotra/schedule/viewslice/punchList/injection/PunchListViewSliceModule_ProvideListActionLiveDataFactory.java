/*
 * Supplies the MutableLiveData that carries PunchListViewSlice.Action values, taking it straight
 * from the module's provideListActionLiveData method with no other dependencies.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchListViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<PunchListViewSlice.Action>> {
  private final PunchListViewSliceModule module;

  public PunchListViewSliceModule_ProvideListActionLiveDataFactory(PunchListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<PunchListViewSlice.Action> get() {
    // Every get calls the module method again. PunchListViewSliceImpl_Factory and
    // PunchListAdapterImpl_Factory both take this type, so slice and adapter share one stream only
    // if that method or its scoping returns one instance.
    return provideInstance(module);
  }

  public static MutableLiveData<PunchListViewSlice.Action> provideInstance(
      PunchListViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static PunchListViewSliceModule_ProvideListActionLiveDataFactory create(
      PunchListViewSliceModule module) {
    return new PunchListViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<PunchListViewSlice.Action> proxyProvideListActionLiveData(
      PunchListViewSliceModule instance) {
    // A null return from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
