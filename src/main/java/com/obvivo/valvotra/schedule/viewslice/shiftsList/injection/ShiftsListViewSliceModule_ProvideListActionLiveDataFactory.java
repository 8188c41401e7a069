/*
 * Supplies the MutableLiveData of ShiftsListSlice actions from the module's
 * provideListActionLiveData, which takes no arguments. The same LiveData type is requested by both
 * ShiftsListSliceImpl_Factory and ShiftListAdapterImpl_Factory. Whether the slice and the adapter
 * share one stream therefore depends on this binding's scope, not on this factory.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShiftsListViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<ShiftsListSlice.Action>> {
  private final ShiftsListViewSliceModule module;

  public ShiftsListViewSliceModule_ProvideListActionLiveDataFactory(
      ShiftsListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ShiftsListSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<ShiftsListSlice.Action> provideInstance(ShiftsListViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static ShiftsListViewSliceModule_ProvideListActionLiveDataFactory create(
      ShiftsListViewSliceModule module) {
    return new ShiftsListViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<ShiftsListSlice.Action> proxyProvideListActionLiveData(
      ShiftsListViewSliceModule instance) {
    // Null results are rejected with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
