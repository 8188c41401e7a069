/*
 * Supplies the MutableLiveData of ShiftViewSlice actions by calling the module's
 * provideListActionLiveData. get, provideInstance and the proxy method form a chain that ends in
 * that one module call, and the call repeats on every get. Whether callers share one LiveData is
 * therefore decided by the module or the binding's scope, not here.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShiftViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<ShiftViewSlice.Action>> {
  private final ShiftViewSliceModule module;

  public ShiftViewSliceModule_ProvideListActionLiveDataFactory(ShiftViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ShiftViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<ShiftViewSlice.Action> provideInstance(ShiftViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static ShiftViewSliceModule_ProvideListActionLiveDataFactory create(
      ShiftViewSliceModule module) {
    return new ShiftViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<ShiftViewSlice.Action> proxyProvideListActionLiveData(ShiftViewSliceModule instance) {
    // A null from the module throws a NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
