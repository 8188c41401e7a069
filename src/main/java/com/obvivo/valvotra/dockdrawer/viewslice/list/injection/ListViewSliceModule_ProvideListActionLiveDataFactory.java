/*
 * Supplies the MutableLiveData of list actions by calling
 * ListViewSliceModule.provideListActionLiveData on the stored module, with no other inputs.
 * Whether one LiveData is shared or a new one is made on each call depends on the module method
 * and on any scoping around this factory, not on this code.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<ListViewSlice.Action>> {
  private final ListViewSliceModule module;

  public ListViewSliceModule_ProvideListActionLiveDataFactory(ListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<ListViewSlice.Action> provideInstance(ListViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static ListViewSliceModule_ProvideListActionLiveDataFactory create(
      ListViewSliceModule module) {
    return new ListViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<ListViewSlice.Action> proxyProvideListActionLiveData(ListViewSliceModule instance) {
    // If the module returns null, this fails at once with NullPointerException.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
